/*
 * Checks that the launcher activity starts the login screen and finishes itself, and that the
 * login screen opens showing its account field.
 */
package com.fa.CloudSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherEndsOnLoginScreen() {
		JVCloudSeeClientActivity start = Robolectric.buildActivity(JVCloudSeeClientActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(start);
		Intent[] next = new Intent[1];
		// The login screen is started by later work rather than during setup, so the test polls
		// for it; the array lets the lambda keep the intent it found.
		Waits.until(() -> (next[0] = shadow.getNextStartedActivity()) != null);
		assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(start.isFinishing());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
		assertTrue(login.accountField.isShown());
	}
}
