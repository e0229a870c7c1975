/*
 * Background thread that disconnects each channel in the shared static map that is connected or
 * connecting. It works through them one at a time, pausing half a second after each. Once every
 * key has been visited, it posts message 2 to the activity's handler.
 */
package com.fa.CloudSee;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Iterator;

final class DisconnectAllThread extends Thread {

    final JVMatrixFourFlingActivity activity;

    public DisconnectAllThread(JVMatrixFourFlingActivity flingActivity) {
        super();
        this.activity = flingActivity;
    }

    @Override
    public final void run() {
        super.run();
        Iterator<Integer> iterator = JVMatrixFourFlingActivity.channelMap.keySet().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Integer i = (Integer)iterator.next();
            CaptureChannel channel = JVMatrixFourFlingActivity.channelMap.get(i);
            // Null entries and idle channels are skipped without any pause.
            if(channel != null && (channel.connected || channel.connecting))
            {
                Log.e("tags", "channel: " + channel.getConnectionId() + ", connected: " + channel.connected + ", index: " + i);
                JVMatrixFourFlingActivity.disconnectChannel(i);
                try
                {
                    // The 500 ms pause spaces the disconnects apart; an interrupt is only logged,
                    // and the loop moves on to the next key.
                    Thread.sleep(500L);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        } while(true);
        // Message 2 is posted even if no channel needed disconnecting; JVMatrixFourFlingHandler's
        // case 2 dismisses the exit dialog and finishes the activity.
        Handler handler = this.activity.handler;
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.sendEmptyMessage(2);
    }
}
