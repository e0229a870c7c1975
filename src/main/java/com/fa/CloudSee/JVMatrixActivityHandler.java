/*
 * Routes messages to JVMatrixActivity by their what code. Two codes shift channel numbers, one way
 * or the other, using an Integer payload. One code passes a HostEntry to handleEvent, one logs the
 * end of a search, and every other code is ignored.
 */
package com.fa.CloudSee;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class JVMatrixActivityHandler extends Handler {

    final JVMatrixActivity activity;

    JVMatrixActivityHandler(JVMatrixActivity matrixActivity) {
        super();
        activity = matrixActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // The Handler is built with no looper argument, so messages run on the thread that created
        // it.
        super.handleMessage(message);
        switch (message.what) {
            case 8742:
                // message.obj must be an Integer for codes 8742 and 8743, or the cast throws; the
                // boolean picks the direction of the shift.
                activity.shiftChannelNumbers(true, ((Integer)message.obj).intValue());
                break;

            case 8743:
                activity.shiftChannelNumbers(false, ((Integer)message.obj).intValue());
                break;

            case 291:
                Log.e("tags", "search end");
                break;

            case 225:
                // message.obj must be a HostEntry here.
                JVMatrixActivity.handleEvent((HostEntry)message.obj);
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
