/*
 * Turns touches on the PTZ and zoom controls into commands for the channel behind the selected
 * matrix cell. Each view id maps to a command value. Arrows, zoom and scale send their value on
 * press and again on release, each time with a flag, while the auto button sends one command per
 * press. Only connected channels get commands. After every touch the four cell borders are redrawn
 * so that the selected cell stands out.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class PtzTouchListener implements View.OnTouchListener {

	final JVMatrixActivity activity;
	PtzTouchListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		// This can be null when the selected cell has no channel yet; every send below checks for
		// that.
		CaptureChannel tempChannel = (CaptureChannel) JVMatrixActivity.channelStates.get(this.activity.matrixView.selectedIndex);
		// Stays 0 for unknown ids, and for the auto button on anything other than a press to a
		// connected channel.
		int value = 0;
		switch (view.getId()) {
		default:
			break;
		case R.id.upArrow:
			// Every control except auto marks the selected cell on each event, press or release,
			// whether or not the channel is connected.
			this.activity.matrixView.getSelectedCell().selected = true;
			value = 1;
			break;
		case R.id.leftArrow:
			this.activity.matrixView.getSelectedCell().selected = true;
			value = 3;
			break;
		// The auto button toggles on a press that a connected channel gets: the first sends 5, the
		// next sends 25.
		case R.id.autoimage:
			if (action == MotionEvent.ACTION_DOWN && tempChannel != null && tempChannel.connected) {
				if (this.activity.matrixView.getSelectedCell().selected) {
					this.activity.matrixView.getSelectedCell().selected = false;
					value = 25;
				} else {
					value = 5;
					this.activity.matrixView.getSelectedCell().selected = true;
				}
			}
			break;
		case R.id.rightArrow:
			value = 4;
			this.activity.matrixView.getSelectedCell().selected = true;
			break;
		case R.id.downArrow:
			this.activity.matrixView.getSelectedCell().selected = true;
			value = 2;
			break;
		case R.id.zoomin:
			value = 11;
			this.activity.matrixView.getSelectedCell().selected = true;
			break;
		case R.id.zoomout:
			value = 10;
			this.activity.matrixView.getSelectedCell().selected = true;
			break;
		case R.id.scaleSmallImage:
			value = 9;
			this.activity.matrixView.getSelectedCell().selected = true;
			break;
		case R.id.scaleAddImage:
			value = 8;
			this.activity.matrixView.getSelectedCell().selected = true;
			break;
		}
		try{
			// For the auto button, value is only 5 or 25 under the same press-and-connected checks
			// used in the switch, so a 0 is never sent.
			if(view.getId() == R.id.autoimage){
				if(tempChannel != null && tempChannel.connected){
					if(action == MotionEvent.ACTION_DOWN){
						this.activity.matrixView.drawIcon(value,this.activity.matrixView.selectedIndex);
						tempChannel.sendCommand(value);
					}
				}
			}else{
				// Only press and release send anything; move and cancel events send no command.
				if (action == MotionEvent.ACTION_DOWN) {
					if(tempChannel != null && tempChannel.connected){
						this.activity.matrixView.drawIcon(value,this.activity.matrixView.selectedIndex);
						// The same value is sent with true on press and with false on release; for
						// example, holding left sends 3 with true, then 3 with false when the
						// finger lifts.
						tempChannel.sendCommandWithRelease(value, true);
					}
				} else if(action == MotionEvent.ACTION_UP){
					if(tempChannel != null && tempChannel.connected){
						this.activity.matrixView.drawIcon(value,this.activity.matrixView.selectedIndex);
						tempChannel.sendCommandWithRelease(value, false);
					}
				}
			}

			// Exactly one of cells 0 to 3 gets the true border; for example, index 2 draws cell 2
			// highlighted and cells 0, 1 and 3 plain. An index outside 0 to 3 redraws no border.
			if(activity.matrixView.selectedIndex == 0)
			{
				activity.matrixView.drawBorder(activity.matrixView.cells.get(1).bounds, false, 1);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(2).bounds, false, 2);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(3).bounds, false, 3);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(0).bounds, true, 0);
			} else if (activity.matrixView.selectedIndex == 1) {
				activity.matrixView.drawBorder(activity.matrixView.cells.get(1).bounds, true, 1);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(2).bounds, false, 2);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(3).bounds, false, 3);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(0).bounds, false, 0);
			} else if (activity.matrixView.selectedIndex == 2) {
				activity.matrixView.drawBorder(activity.matrixView.cells.get(1).bounds, false, 1);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(2).bounds, true, 2);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(3).bounds, false, 3);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(0).bounds, false, 0);
			} else if (activity.matrixView.selectedIndex == 3) {
				activity.matrixView.drawBorder(activity.matrixView.cells.get(1).bounds, false, 1);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(2).bounds, false, 2);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(3).bounds, true, 3);
				activity.matrixView.drawBorder(activity.matrixView.cells.get(0).bounds, false, 0);
			}
		}catch(Exception e){

		}
		// false leaves the touch unconsumed, so the view's own click handling can still run.
		return false;
	}
}
