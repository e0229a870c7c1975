package com.fa.CloudSee;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The launcher: a plain start screen that hands on to the login screen.
 */
public class JVCloudSeeClientActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(R.string.app_name);
		setContentView(title);
		// The hand-off to login runs on its own thread, so onCreate returns without waiting for
		// it.
		new LoginRedirectThread(this).start();
	}
}
