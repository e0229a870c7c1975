/*
 * Handles messages for JVMatrixFourFlingActivity on the thread that created it. Code 4 cancels and
 * clears the refresh timer and its task. Code 2 dismisses any showing exit dialog and finishes the
 * activity. Code 1 connects up to four channels from the start of the channel list into the first
 * page's matrix view.
 */
package com.fa.CloudSee;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class JVMatrixFourFlingHandler extends Handler {

    final JVMatrixFourFlingActivity activity;

    JVMatrixFourFlingHandler(JVMatrixFourFlingActivity flingActivity) {
        super();
        activity = flingActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 4:
                Log.e("tags-----------", "jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
                // Both fields are set to null after cancel, so later null checks see no live timer
                // or task and a second code 4 does nothing.
                if ( activity.refreshTimer != null ) {
                    activity.refreshTimer.cancel();
                    activity.refreshTimer = null;

                }
                if ( activity.refreshTask != null ) {
                    activity.refreshTask.cancel();
                    activity.refreshTask = null;
                }
                break;

            case 2:
                // The exit dialog is dismissed before finish so that a showing dialog doesn't
                // outlive the activity's window.
                if ( activity.exitDialog != null && activity.exitDialog.isShowing() ) {
                    activity.exitDialog.dismiss();
                }
                activity.finish();
                break;

            case 1:
                // One to three channels are all connected on the first page. Otherwise the first
                // four are taken, and an empty list connects none.
                if ( activity.channelList.size() < 4 && activity.channelList.size() > 0  ) {
                    JVMatrixFourFlingActivity.connectChannels(activity, activity.channelList, activity.matrixViews.get(0));
                } else {
                    // A list of 10 gives entries 0 to 3; a list of exactly 4 also comes here and
                    // takes all four.
                    List<DeviceConfig> ll = new ArrayList<DeviceConfig>();
                    for ( int i = 0; i < 4 && i < activity.channelList.size(); i++ ) {
                        ll.add(activity.channelList.get(i));
                    }
                    // With an empty channel list nothing is connected.
                    if ( ll.size() > 0 ) {
                        JVMatrixFourFlingActivity.connectChannels(activity, ll, activity.matrixViews.get(0));
                    }
                }

                break;


        }
    }
}
