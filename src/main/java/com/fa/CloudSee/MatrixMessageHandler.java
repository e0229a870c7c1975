/*
 * Handles messages for the matrix activity, driving the LAN device search and the screen changes
 * around it. Message 2 shows a loading dialog and starts a repeating search task; messages 291 and
 * 293 stop that timer, reload the saved devices and expand the group that matches the current
 * device, and 293 first saves the current device and releases channel 5. Message 4 opens the
 * four-view screen and message 3 finishes the activity. The activity's timer, timerTask, groups
 * and dialogs are shared state that these cases create and clear.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.test.JVSUDT;
import android.util.Log;

import java.util.Timer;

final class MatrixMessageHandler extends Handler {
	final JVMatrixActivity activity;

    MatrixMessageHandler(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 3:
                activity.finish();
                break;

            case 291:
            	Log.e("tags","MSG_SEARCH_DEVICE");
            	
            	// The timer and the task are cancelled and nulled together, so a later message 2
            	// starts fresh. Checking only timer relies on timerTask being set whenever timer
            	// is.
            	if(activity.timer != null) {
            		activity.timer.cancel();
            		activity.timerTask.cancel();
            		
            		activity.timer = null;
            		activity.timerTask = null;
            	}
            	
            	activity.groups = BaseApp.loadDevices();
            	
            	// With no saved devices nothing is rebuilt and the loading dialog stays on screen.
            	if(activity.groups != null && activity.groups.size() > 0) {
            		int index = 0;
            		
            		// Picks the group whose YST number matches the current device; if none
            		// matches, the first group is used.
            		for(int i = 0; i < activity.groups.size(); i++) {
            			DeviceConfig config = (DeviceConfig) activity.groups.get(i);
            			if(config.getYstNo() == BaseApp.getCurrentDevice().getYstNo()) {
            				index = i;
            				break;
            			}
            		}
            		
            		// The matched index is both stored as the page index and expanded; for
            		// example, a match at position 2 opens the third group.
            		BaseApp.setPageIndex(index);
            		
            		activity.expandAdapter = new GroupListAdapter(activity, activity, activity.groups);
            		activity.expandList.setAdapter(activity.expandAdapter);
            		
            		activity.expandList.expandGroup(index);
            		
            		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            			activity.loadingDialog.dismiss();
            		}
            	}
                break;

            // Search end: the current device is saved with channel count and real channel count 4 and status 0
            // before channel 5 is released.
            case 293:
            	Log.e("tags", "MSG_SEARCH_DEVICE_END");
            	
            	DeviceConfig config = BaseApp.getCurrentDevice();
            	config.setYstNo(BaseApp.getCurrentDevice().getYstNo());
            	config.setChannelCount(4);
            	config.setRealChannelCount(4);
            	config.setStatus(0);
            	
            	BaseApp.insertDevice(config);
            	
            	activity.releaseChannel(5);
            	
            	// The reload runs after insertDevice, so the list is read after the save.
            	activity.groups = BaseApp.loadDevices();
            	
            	if(activity.timer != null) {
            		activity.timer.cancel();
            		activity.timerTask.cancel();
            		
            		activity.timer = null;
            		activity.timerTask = null;
            	}
            	
            	// Unlike the 291 case, groups isn't null-checked here, so loadDevices must return
            	// a list; an empty list skips the rebuild.
            	if(activity.groups.size() > 0) {
            		int groupIndex = 0;
            		for(int i = 0; i < activity.groups.size(); i++) {
            			config = (DeviceConfig)activity.groups.get(i);
            			if(config.getYstNo() == BaseApp.getCurrentDevice().getYstNo()) {
            				groupIndex = i;
            				break;
            			}
            		}
            		
            		BaseApp.setPageIndex(groupIndex);
            		
            		activity.expandAdapter = new GroupListAdapter(activity, activity, activity.groups);
            		activity.expandList.setAdapter(activity.expandAdapter);
            		activity.expandAdapter.notifyDataSetChanged();
            		activity.expandList.expandGroup(groupIndex);
            		
            		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            			activity.loadingDialog.dismiss();
            		}
            	}
            	
                break;

            // Message 4 closes the wait dialog and opens the four-view matrix screen with view mode 1.
            case 4:
                // The null and isShowing checks let this run whether or not a wait dialog was ever
                // created or is still up.
                if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
                    activity.waitDialog.dismiss();
                }
                
                BaseApp.setViewMode(1);
                Intent intent = new Intent(activity, JVMatrixFourFlingActivity.class);
                activity.startActivity(intent);
                
                break;

            // Message 2 resets retryCount, starts the LAN search server and sends one search for
            // the current device's group and YST number before handing repeats to SearchTimerTask.
            case 2:
            	activity.loadingDialog = BaseApp.createProgressDialog(activity);
            	activity.loadingDialog.show();
            	activity.retryCount = 0;
            	
            	JVSUDT.JVC_StartLANSerchServer(9400, 6666);
                JVSUDT.JVC_LANSerchDevice(BaseApp.getCurrentDevice().getGroupName(), BaseApp.getCurrentDevice().getYstNo(), 0, 0, "", 2000);
                
                // Timer(true) runs its task on a daemon thread, starting right away (delay 0)
                // until message 291 or 293 cancels it.
                activity.timer = new Timer(true);
                activity.timerTask = new SearchTimerTask(activity, BaseApp.getCurrentDevice());
                // 每隔两秒执行一次搜索任务
                activity.timer.schedule(activity.timerTask, 0, 2000);
            	
            	break;
            default:
                break;
        }
    }
}
