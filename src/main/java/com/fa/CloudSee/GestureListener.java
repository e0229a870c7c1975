/*
 * Handles gestures on the current page's four-cell matrix view. A single tap selects the quadrant
 * under the finger and moves the highlight there. A double tap toggles full screen for the
 * selected cell when that cell has a channel, then repaints borders and status labels. Pages come
 * from activity.matrixViews at guidePager's current item, and channels come from the static
 * channelMap keyed by cell index. Flings report consumed, down and long press defer to the base
 * class, and exceptions during tap handling are swallowed.
 */
package com.fa.CloudSee;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final JVMatrixFourFlingActivity activity;

    private GestureListener(JVMatrixFourFlingActivity jvmatrixfourflingactivity) {
        super();
        activity = jvmatrixfourflingactivity;
    }

    /**
     * The byte argument is unused. It only gives this package-visible constructor a different
     * signature from the private one.
     */
    GestureListener(JVMatrixFourFlingActivity jvmatrixfourflingactivity, byte byte0) {
        this(jvmatrixfourflingactivity);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionevent) {
        try {
            JVMatrixView jvmatrixview = activity.matrixViews.get(activity.guidePager.getCurrentItem());
            NetChannel netchannel = (NetChannel) JVMatrixFourFlingActivity.channelMap.get(jvmatrixview.selectedIndex);
            // With no channel in the selected cell, a double tap changes nothing.
            if (netchannel != null) {
                // Leaving full screen redraws all cells, while entering it draws only the selected
                // cell.
                if (jvmatrixview.fullScreen) {
                    jvmatrixview.setFullScreen(false);
                    jvmatrixview.redraw(jvmatrixview.getCellCount());
                } else {
                    jvmatrixview.setFullScreen(true);
                    jvmatrixview.drawSelected(jvmatrixview.selectedIndex);
                }
                // Repaints each cell's status. A connecting channel gets the connecting1 label,
                // and a channel that is present but not connected gets the closed label. A
                // connected channel is left untouched, and an unselected cell without a channel
                // gets only a blank background.
                for (int i = 0; i < jvmatrixview.cellCount; i++) {
                    NetChannel netchannel1 = (NetChannel) JVMatrixFourFlingActivity.channelMap.get(i);
                    if (jvmatrixview.selectedIndex == i) {
                        jvmatrixview.drawBorder(jvmatrixview.cells.get(i).bounds, true, i);
                        if (netchannel1 != null && netchannel1.connecting) {
                            jvmatrixview.drawBackground("", i);
                            jvmatrixview.drawLabel(netchannel1.getConnectionId(), i, activity.getString(R.string.connecting1));
                            continue;
                        }
                        // This condition reduces to a channel that is present but not connected.
                        if ((netchannel1 == null || !netchannel1.connected) && netchannel1 != null) {
                            jvmatrixview.drawBackground("", i);
                            jvmatrixview.drawLabel(netchannel1.getConnectionId(), i, activity.getString(R.string.closed));
                        }
                        continue;
                    }
                    jvmatrixview.drawBorder(jvmatrixview.cells.get(i).bounds, false, i);
                    if (netchannel1 != null && netchannel1.connecting) {
                        jvmatrixview.drawBackground("", i);
                        jvmatrixview.drawLabel(netchannel1.getConnectionId(), i, activity.getString(R.string.connecting1));
                        continue;
                    }
                    if (netchannel1 != null && netchannel1.connected) {
                        continue;
                    }
                    if (netchannel1 != null) {
                        jvmatrixview.drawBackground("", i);
                        jvmatrixview.drawLabel(netchannel1.getConnectionId(), i, activity.getString(R.string.closed));
                        continue;
                    }
                    if (netchannel1 == null) {
                        jvmatrixview.drawBackground("", i);
                    }
                }
                // The selected cell is painted once more after the loop, so its highlight and
                // label are the last ones drawn.
                int i = jvmatrixview.selectedIndex;
                jvmatrixview.drawBorder(jvmatrixview.cells.get(i).bounds, true, i);
                if (netchannel != null && netchannel.connecting) {
                    jvmatrixview.drawBackground("", i);
                    jvmatrixview.drawLabel(netchannel.getConnectionId(), i, activity.getString(R.string.connecting1));
                    return false;
                } else if (netchannel != null && netchannel.connected) {
                    return false;
                } else {
                    jvmatrixview.drawBackground("", i);
                    // netchannel cannot be null here because the outer check required it.
                    jvmatrixview.drawLabel(netchannel.getConnectionId(), i, activity.getString(R.string.closed));
                }
                return false;
            }
        } catch (Exception exception1) {
        }
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent) {
        return super.onDown(motionevent);
    }


    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f1, float f2) {
        super.onFling(motionevent, motionevent1, f1, f2);
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionevent) {
        super.onLongPress(motionevent);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionevent) {

        super.onSingleTapUp(motionevent);
        // Single taps change the selection only outside full-screen mode.
        boolean flag = activity.matrixViews.get(activity.guidePager.getCurrentItem()).fullScreen;
        try {
            if (!flag) {
                // Quadrants map to cells 0 top-left, 1 top-right, 2 bottom-left and 3
                // bottom-right. For example, on an 800 by 600 view a tap at (500, 100) has x > 400
                // and y < 300, which gives cell 1. Sizes are halved with integer division. A tap
                // exactly on a midline matches no branch, so the selection stays as it was.
                if (motionevent.getX() < (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getWidth() / 2) && motionevent.getY() < (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getHeight() / 2)) {
                    // Each branch sets selectedIndex first, then clears the other three borders
                    // and draws the chosen highlight last.
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).selectedIndex = 0;
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(1).bounds, false, 1);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(2).bounds, false, 2);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(3).bounds, false, 3);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(0).bounds, true, 0);
                } else if (motionevent.getX() > (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getWidth() / 2) && motionevent.getY() < (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getHeight() / 2)) {
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).selectedIndex = 1;
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(0).bounds, false, 0);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(2).bounds, false, 2);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(3).bounds, false, 3);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(1).bounds, true, 1);
                } else if (motionevent.getX() < (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getWidth() / 2) && motionevent.getY() > (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getHeight() / 2)) {
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).selectedIndex = 2;
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(0).bounds, false, 0);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(1).bounds, false, 1);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(3).bounds, false, 3);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(2).bounds, true, 2);
                } else if (motionevent.getX() > (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getWidth() / 2) && motionevent.getY() > (float) (activity.matrixViews.get(activity.guidePager.getCurrentItem()).getHeight() / 2)) {
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).selectedIndex = 3;
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(0).bounds, false, 0);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(1).bounds, false, 1);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(2).bounds, false, 2);
                    activity.matrixViews.get(activity.guidePager.getCurrentItem()).drawBorder(activity.matrixViews.get(activity.guidePager.getCurrentItem()).cells.get(3).bounds, true, 3);
                }
            }
        } catch (Exception exception) {
        }
        // Always returns false, whether or not a quadrant was selected.
        return false;
    }
}
