/*
 * Arms a burst of snapshot saves on the channel behind the selected matrix cell, but only when
 * external storage is mounted. It reads a stored capture choice from preferences, turns it into a
 * pending save count on the channel, and writes the channel back into the shared channel map.
 */
package com.fa.CloudSee;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class CaptureModeClickListener implements View.OnClickListener {

	final JVMatrixActivity activity;
	CaptureModeClickListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());   //判断sd卡是否存在

			if (!sdCardExist) {
				Toast.makeText(activity, activity.getResources().getString(R.string.str_out_memery), Toast.LENGTH_SHORT)
				.show();
			}else{
				CaptureChannel device = (CaptureChannel) JVMatrixActivity.channelStates.get(activity.matrixView.selectedIndex);
				if(device != null && device.connected){
					// A nonzero count means a burst is still pending, so a second click cannot
					// restart or extend it.
					if(device.pendingSaves == 0){
						// Index 0, 1 and 2 give 1, 3 and 5 saves; any other index leaves the count
						// at 0, so nothing is armed.
						int captureSelectIndex = activity.preferences.getInt("capture_select_index", 0);
						if (captureSelectIndex == 0)
						{
							device.pendingSaves = 1;
						}
						else if (captureSelectIndex == 1)
						{
							device.pendingSaves = 3;
						}
						else if (captureSelectIndex == 2)
						{
							device.pendingSaves = 5;
						}
						JVMatrixActivity.channelStates.put(activity.matrixView.selectedIndex, device);
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
