package com.fa.CloudSee;

import android.os.Handler;

/**
 * Background thread that releases all channels, waits 2 s, then posts message 4 to the activity
 * handler.
 */
final class ReleaseChannelsThread extends Thread {

    final JVMatrixActivity activity;

    ReleaseChannelsThread(JVMatrixActivity matrixActivity) {
        super();
        activity = matrixActivity;
    }

    @Override
    public final void run() {
        super.run();
        JVMatrixActivity.releaseAllChannels();
        try {
            sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Handler handler = activity.handler;
        // This sets what on a message that is never sent; only sendEmptyMessage(4) reaches the
        // handler.
        activity.handler.obtainMessage().what = 4;
        handler.sendEmptyMessage(4);
    }
}
