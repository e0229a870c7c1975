package com.fa.CloudSee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the phone would, under Robolectric: the launcher, then the screen it hands on
 * to, and prints what that screen shows. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		// setup() runs the launcher through create, start and resume, so its redirect thread is
		// already started when get() returns.
		Activity launcher = Robolectric.buildActivity(JVCloudSeeClientActivity.class).setup().get();
		System.out.println("started: " + launcher.getClass().getSimpleName());
		Intent[] next = new Intent[1];
		// The launcher hands on from its own thread, so the next started intent is polled for. The
		// one-element array lets the lambda store what it found.
		Waits.until(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
		System.out.println("now showing: " + login.getClass().getSimpleName());
		for (TextView field : new TextView[] {login.accountField, login.usernameField,
				login.passwordField, login.rememberBox, login.loginButton}) {
			// Each field prints its hint, or its text when it has no hint.
			System.out.println("  " + login.getResources().getResourceEntryName(field.getId())
					+ ": " + (field.getHint() != null ? field.getHint() : field.getText()));
		}
	}
}
