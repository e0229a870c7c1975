/*
 * Dispatches messages by their what code. Code 225 passes the HostEntry in message.obj to
 * JVMatrixFourFlingActivity.readRecord, 291 only logs, and 292 and all other codes have no visible
 * effect.
 */
package com.fa.CloudSee;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class MainHandler extends Handler {
	final JVMatrixFourFlingActivity activity;

	MainHandler(JVMatrixFourFlingActivity jvmatrixfourflingactivity) {
		super();
		activity = jvmatrixfourflingactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {

		case 225:
			JVMatrixFourFlingActivity.readRecord((HostEntry) message.obj);

			break;

		case 291:
			Log.e("tags", "search end");
			break;

		case 292:
			synchronized (this) {
				Object obj = message.obj;
			}
			break;
		default:
			break;
		}

	}
}
