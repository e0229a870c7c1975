/*
 * Requests still-image saves on the video channel under the selected cell when clicked. It checks
 * external storage first, then finds the channel through the current pager page's matrix view and
 * the shared static channel map. Finally it sets how many saves are pending from a stored
 * preference.
 */
package com.fa.CloudSee;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class CaptureClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;
    CaptureClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception thrown along the way is caught and ignored, so the click simply has no
        // effect.
        try {
            String state = Environment.getExternalStorageState();
            // Without mounted external storage only a toast is shown and no save is requested.
            if (!Environment.MEDIA_MOUNTED.equals(state) ) {
                Toast.makeText(activity, activity.getResources().getString(R.string.str_out_memery), Toast.LENGTH_SHORT).show();
            }else {
                // The selected cell index of the matrix view on the current pager page is the key
                // into the static channel map, which holds one entry per cell.
                int selectedIndex = activity.matrixViews.get( activity.guidePager.getCurrentItem() ).getSelectedIndex();
                CaptureChannel channel =  JVMatrixFourFlingActivity.channelMap.get(selectedIndex);
                if (channel != null) {
                    if (channel.connected) {
                        // A new request is set only when no saves are pending, so repeated clicks
                        // don't reset a count that is still running down.
                        if (channel.pendingSaves == 0) {
                            // The preference maps 0, 1 and 2 to 1, 3 and 5 pending saves; any
                            // other stored value leaves the count at 0.
                            int captureSelectIndex = activity.prefs.getInt("capture_select_index", 0);
                            if ( captureSelectIndex == 0 ) {
                                channel.pendingSaves = 1;
                            } else if ( captureSelectIndex == 1 ) {
                                channel.pendingSaves = 3;
                            }else if ( captureSelectIndex == 2 ) {
                                channel.pendingSaves = 5;
                            }
                        }
                    }
                }
            }
        } catch ( Exception e) {
        }

    }
}
