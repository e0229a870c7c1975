/*
 * Background thread that walks the shared static channel map and disconnects every channel that is
 * connected or connecting, passing the map key as the cell index; idle channels are skipped.
 */
package com.fa.CloudSee;

import java.util.Map;

final class ChannelRefreshThread extends Thread {

    final JVMatrixFourFlingActivity activity;

    ChannelRefreshThread(JVMatrixFourFlingActivity flingActivity) {
        super();
        activity = flingActivity;
    }

    @Override
    public final void run() {
        super.run();
        for (Map.Entry<Integer, CaptureChannel> entry : JVMatrixFourFlingActivity.channelMap.entrySet()) {
            int i = entry.getKey().intValue();
            CaptureChannel channel = entry.getValue();
            if (!channel.connected && !channel.connecting) {
                continue;
            }
            channel.disconnect(i);
        }
    }
}
