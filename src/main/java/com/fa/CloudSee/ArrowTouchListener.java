/*
 * Turns touches on the arrow, zoom, scale and auto controls into device command codes for the
 * selected cell of the current pager page. It sends each code through that cell's NetChannel while
 * the channel is connected, and repaints the command icon and the cell borders. The channel comes
 * from the static channelMap, keyed by the selected cell index. A missing or unconnected channel
 * sends nothing. Every touch ends in return false, so the event is not consumed.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class ArrowTouchListener implements android.view.View.OnTouchListener {
	final JVMatrixFourFlingActivity activity;

	ArrowTouchListener(JVMatrixFourFlingActivity jvmatrixfourflingactivity) {
		activity = jvmatrixfourflingactivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// The view shown on the pager's current page. Its selected cell decides which channel
		// receives the command.
		JVMatrixView jvmatrixview = activity.matrixViews
				.get(activity.guidePager.getCurrentItem());
		// channelMap is keyed by cell index, not by page, and may hold no channel for a cell, in
		// which case netchannel is null.
		NetChannel netchannel = (NetChannel) JVMatrixFourFlingActivity.channelMap
				.get(jvmatrixview.getSelectedIndex());
		int i = 0;

		// Map the touched control to the command code sent to the device.
		switch (view.getId()) {
		// Codes are: up 1, down 2, left 3, right 4, scale add 8, scale small 9, zoom out 10, zoom
		// in 11. A view id matching no case leaves i at 0.
		case R.id.upArrow:
			i = 1;
			break;
		case R.id.leftArrow:
			i = 3;
			break;
		case R.id.rightArrow:
			i = 4;
			break;
		case R.id.downArrow:
			i = 2;
			break;
		case R.id.autoimage:
			// The cell's selected flag toggles between code 5 and code 25 on each press that a
			// connected channel gets.
			if (motionevent.getAction() == MotionEvent.ACTION_DOWN && netchannel != null && netchannel.connected)
				if ((jvmatrixview.getSelectedCell()).selected) {
					// 25 equals 5 plus the offset of 20 that DualSendThread adds to release codes.
					i = 25;
					(jvmatrixview.getSelectedCell()).selected = false;
				} else {
					i = 5;
					(jvmatrixview.getSelectedCell()).selected = true;
				}
			break;
		case R.id.zoomin:
			i = 11;
			break;
		case R.id.zoomout:
			i = 10;
			break;
		case R.id.scaleSmallImage:
			i = 9;
			break;
		case R.id.scaleAddImage:
			i = 8;
			break;
		}

		try {

			// The auto control sends one command on press only; the other controls send on press
			// and again on release.
			if (view.getId() == R.id.autoimage) {
				// sendCommand sends one packet with no release pair, so releasing the auto control
				// sends nothing.
				if (netchannel != null && netchannel.connected
						&& motionevent.getAction() == MotionEvent.ACTION_DOWN) {
					jvmatrixview.drawIcon(i, jvmatrixview.selectedIndex);
					netchannel.sendCommand(i);
				}

			} else {
				if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
					if (netchannel != null && netchannel.connected) {
						jvmatrixview.drawIcon(i, jvmatrixview.selectedIndex);
						// On press the code goes out once, for example 1 for the up arrow.
						netchannel.sendCommandWithRelease(i, true);
					}

				} else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
					if (netchannel != null && netchannel.connected) {
						jvmatrixview.drawIcon(i, jvmatrixview.selectedIndex);
						// On release DualSendThread sends the code and then code + 20, so
						// releasing up sends 1 and then 21.
						netchannel.sendCommandWithRelease(i, false);
					}
				}
			}

			// Borders are redrawn after every touch event, even when nothing was sent. Only the
			// selected cell (0 to 3) ends highlighted, and any other index leaves the borders as
			// they were.
			if (jvmatrixview.selectedIndex == 0) {
				jvmatrixview.drawBorder(jvmatrixview.cells.get(1).bounds,
						false, 1);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(2).bounds,
						false, 2);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(3).bounds,
						false, 3);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(0).bounds,
						true, 0);

			} else if (jvmatrixview.selectedIndex == 1) {

				jvmatrixview.drawBorder(jvmatrixview.cells.get(1).bounds,
						true, 1);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(2).bounds,
						false, 2);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(3).bounds,
						false, 3);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(0).bounds,
						false, 0);

			} else if (jvmatrixview.selectedIndex == 2) {

				jvmatrixview.drawBorder(jvmatrixview.cells.get(1).bounds,
						false, 1);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(2).bounds,
						true, 2);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(3).bounds,
						false, 3);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(0).bounds,
						false, 0);

			} else if (jvmatrixview.selectedIndex == 3) {

				jvmatrixview.drawBorder(jvmatrixview.cells.get(1).bounds,
						false, 1);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(2).bounds,
						false, 2);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(3).bounds, true,
						3);
				jvmatrixview.drawBorder(jvmatrixview.cells.get(0).bounds,
						false, 0);
			}
		} catch (Exception exception1) {
		}
		return false;
	}
}
