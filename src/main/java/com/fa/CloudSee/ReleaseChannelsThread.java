/*
 * Releases every channel of JVMatrixActivity off the main thread, waits two seconds, then posts
 * message 4 to the activity's handler.
 */
package com.fa.CloudSee;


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
            // An interrupt during the wait is logged and message 4 is still sent.
            sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.handler.sendEmptyMessage(4);
    }
}
