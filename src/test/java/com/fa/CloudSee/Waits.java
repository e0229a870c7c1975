package com.fa.CloudSee;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/** Lets the app's own threads and timers run, passing their messages to the main looper. */
final class Waits {

	/** Presses a button of the dialog shown last, and lets its click through. */
	static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles the main looper, then sleeps 20 ms so the app's threads can post. This repeats until
	 * the condition holds, and the test fails after 20 s.
	 */
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condition not met in 20 s");
	}
}
