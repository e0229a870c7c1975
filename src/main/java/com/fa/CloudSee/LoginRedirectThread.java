/*
 * When run, starts the login activity and finishes the client activity, making both calls on the
 * thread it runs on.
 */
package com.fa.CloudSee;

import android.content.Intent;

final class LoginRedirectThread extends Thread {
	final JVCloudSeeClientActivity activity;
	LoginRedirectThread(JVCloudSeeClientActivity activity2) {
		activity = activity2;
	}

	public final void run() {
		Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
