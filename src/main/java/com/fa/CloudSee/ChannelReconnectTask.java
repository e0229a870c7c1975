/*
 * Timer task that reconnects one page of up to four channels, and only while no channel in the
 * shared static map is connected or connecting. For page group it walks the channel list from
 * index group*4. Along the way it sends data on channels that are already connected, skips those
 * that are connecting and connects the rest into that page's matrix view. Afterwards it marks the
 * activity visible and posts message 4 to the activity's handler.
 */
package com.fa.CloudSee;

import android.os.Message;
import android.test.JVSUDT;

import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

final class ChannelReconnectTask extends TimerTask {

    final JVMatrixFourFlingActivity activity;
    private int group;

    public ChannelReconnectTask(JVMatrixFourFlingActivity flingActivity, int group) {
        super();
        this.activity = flingActivity;
        this.group = group;
    }

    @Override
    public final void run() {

        // The scan stops at the first channel found connected or connecting; if any is found, this
        // run does nothing.
        boolean connectedOrConnecting = false;
        Iterator<Map.Entry<Integer, CaptureChannel>> iterator = JVMatrixFourFlingActivity.channelMap.entrySet().iterator();
        while (true) {
            if ( !iterator.hasNext() ) {
                break;
            }
            Map.Entry<Integer, CaptureChannel> entry = iterator.next();
            Integer k = entry.getKey();
            CaptureChannel v = entry.getValue();
            if ( v.connected || v.connecting ) {
                connectedOrConnecting = true;
                break;
            }
        }

        if ( !connectedOrConnecting ) {
            int count;
            int size;
            // The page ends at group*4+4, and on a short last page it shrinks to the leftover
            // count. For example, 10 channels with group 2 gives 12, trimmed to 12-4+2=10, so
            // indices 8 and 9.
            size = group * 4 + 4;
            if (size > this.activity.channelList.size()) {
                int sub = this.activity.channelList.size() % 4;
                size = size - 4 + sub;
            }

            for (count = group * 4; count < size; count++) {
                // Map keys are cell positions within a page, so list index count uses cell count %
                // 4, e.g. index 9 uses cell 1.
                CaptureChannel channel = JVMatrixFourFlingActivity.channelMap.get(count % 4);
                if (channel != null) {
                    if (channel.connected) {
                        // A connected cell is not reconnected; data is sent on connection number
                        // count + 1 instead.
                        JVSUDT.JVC_SendData(count + 1, (byte) 112, new byte[0], 0);
                        continue;
                    } else if (channel.connecting) {
                        continue;
                    }

                }

                // A missing or idle cell is connected from the list entry at count into this
                // page's matrix view, passing count as its index.
                JVMatrixFourFlingActivity.connectChannel(this.activity.channelList.get(count),
                        this.activity.matrixViews.get(group), count);
            }

            // This step runs after the loop whether or not any channel was connected.
            this.activity.visible = true;
            Message message = this.activity.handler.obtainMessage();
            message.what = 4;
            this.activity.handler.sendEmptyMessage(4);

        }
    }
}
