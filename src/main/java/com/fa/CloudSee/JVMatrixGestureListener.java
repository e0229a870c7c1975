/*
 * Turns touch gestures on JVMatrixActivity's matrix view into channel actions. A double tap
 * toggles full screen for the selected cell and redraws each cell's border and status from the
 * static channel states. A fling first picks the touched quadrant when not in full screen. A long
 * downward drag on the selected channel disconnects it. In full screen, a horizontal fling
 * switches the selected cell to the previous or next channel of its device. A single tap selects
 * and highlights the touched quadrant. Every handler reads or writes matrixView.selectedIndex,
 * which the others then treat as the current cell.
 */
package com.fa.CloudSee;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

final class JVMatrixGestureListener extends GestureDetector.SimpleOnGestureListener {

    final JVMatrixActivity activity;

    /**
     * Stores the activity whose matrix view, groups and channel states every gesture handler
     * reads.
     */
    private JVMatrixGestureListener(JVMatrixActivity matrixActivity) {
        super();
        activity = matrixActivity;
    }

    /**
     * Package-visible constructor that sets the listener up through the private one with the same
     * activity.
     */
    JVMatrixGestureListener(JVMatrixActivity matrixActivity, byte marker) {
        this(matrixActivity);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // Nothing happens unless the selected cell has a channel state, and any exception while
        // drawing is caught; the tap returns false either way.
        try{
            CaptureChannel selectedChannel = (CaptureChannel) JVMatrixActivity.channelStates.get( activity.matrixView.selectedIndex );
            if (selectedChannel != null) {
                // Leaving full screen redraws the whole grid of getCellCount() cells; entering it
                // draws only the selected cell.
                if (activity.matrixView.fullScreen){
                    activity.matrixView.setFullScreen(false);
                    activity.matrixView.redraw(activity.matrixView.getCellCount());
                }else {
                    activity.matrixView.setFullScreen(true);
                    activity.matrixView.drawSelected( activity.matrixView.selectedIndex );
                }
                // Each cell in cellCount gets a border, highlighted only for the selected one, and
                // a status overlay. A connecting cell shows the connecting label and a connected
                // cell keeps its video. Any other state shows the closed label, and an empty cell
                // that isn't selected gets a blank background.
                for (int count = 0; count <  activity.matrixView.cellCount; count++) {
                    CaptureChannel cellChannel = (CaptureChannel) JVMatrixActivity.channelStates.get( count );
                    if ( activity.matrixView.selectedIndex == count ){

                        activity.matrixView.drawBorder(( activity.matrixView.cells.get(count)).bounds, true, count);

                        if ((cellChannel != null) && (cellChannel.connecting)) {
                            activity.matrixView.drawBackground("", count);
                            activity.matrixView.drawLabel(count, count, activity.getString(R.string.connecting1));
                        } else if (((cellChannel != null) && (cellChannel.connected))) {
                        }else if (cellChannel != null){
                            activity.matrixView.drawBackground("", count);
                            activity.matrixView.drawLabel(count, count, activity.getString(R.string.closed));
                        }

                    }else {
                        activity.matrixView.drawBorder(( activity.matrixView.cells.get(count)).bounds, false, count);

                        if ((cellChannel != null) && (cellChannel.connecting)) {
                            activity.matrixView.drawBackground("", count);
                            activity.matrixView.drawLabel(count, count, activity.getString(R.string.connecting1));
                        } else if (((cellChannel != null) && (cellChannel.connected))) {
                        }else if (cellChannel != null){
                            activity.matrixView.drawBackground("", count);
                            activity.matrixView.drawLabel(count, count, activity.getString(R.string.closed));
                        }else if (cellChannel == null){
                            activity.matrixView.drawBackground("", count);
                        }

                    }
                }
                // The selected cell is drawn again after the loop, so its highlighted border and
                // label are what remain on top.
                int selectedIndex = activity.matrixView.selectedIndex;
                activity.matrixView.drawBorder(( activity.matrixView.cells.get(selectedIndex)).bounds, true, selectedIndex);
                if ((selectedChannel != null) && (selectedChannel.connecting)) {
                    // 正在连接提示信息
                    activity.matrixView.drawBackground("", selectedIndex);
                    activity.matrixView.drawLabel(selectedIndex, selectedIndex, activity.getString(R.string.connecting1));
                } else if (((selectedChannel != null) && (selectedChannel.connected))) {
                    // 已连接画面
                }else{
                    activity.matrixView.drawBackground("", selectedIndex);
                    activity.matrixView.drawLabel(selectedIndex, selectedIndex, activity.getString(R.string.closed));

                }
            }
        }catch ( Exception e){}


        // Returning false reports the double tap as not consumed by this listener.
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Keeps the default behaviour, which returns false for a down event.
        return super.onDown(motionEvent);
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        super.onFling(motionEvent, motionEvent1, v, v1);

        try {
            // Outside full screen, the fling's start point picks the cell by its quadrant of the
            // view. Left or right of half width and above or below half height give 0 top-left, 1
            // top-right, 2 bottom-left and 3 bottom-right. A start exactly on a midline leaves the
            // selection unchanged.
            if (!this.activity.matrixView.fullScreen) {
                if (motionEvent.getX() < this.activity.matrixView.getWidth()/2 && motionEvent.getY() < this.activity.matrixView.getHeight()/2) {
                    this.activity.matrixView.selectedIndex = 0;
                } else if (motionEvent.getX() > this.activity.matrixView.getWidth()/2 && motionEvent.getY() < this.activity.matrixView.getHeight()/2) {
                    this.activity.matrixView.selectedIndex = 1;
                } else if (motionEvent.getX() < this.activity.matrixView.getWidth()/2 && motionEvent.getY() > this.activity.matrixView.getHeight()/2) {
                    this.activity.matrixView.selectedIndex = 2;
                } else if (motionEvent.getX() > this.activity.matrixView.getWidth()/2 && motionEvent.getY() > this.activity.matrixView.getHeight()/2) {
                    this.activity.matrixView.selectedIndex = 3;
                }
            }

            // A drag of more than 70 pixels toward larger Y, with positive Y velocity, disconnects
            // the selected channel if it is connected or connecting; a failed disconnect is only
            // logged.
            if (v1 > 0 && (motionEvent1.getY() - motionEvent.getY() > 70)) {
                //Y轴上滑
                CaptureChannel channel = (CaptureChannel) JVMatrixActivity.channelStates.get(this.activity.matrixView.getSelectedIndex());
                if (channel != null) {
                    if (channel.connected || channel.connecting) {
                        try {
                            channel.disconnect(this.activity.matrixView.selectedIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            // The selected cell's channel is read again here, after any disconnect above, for the
            // group matching and channel switch below.
            CaptureChannel channel = (CaptureChannel) JVMatrixActivity.channelStates.get(this.activity.matrixView.getSelectedIndex());

            // With no groups loaded, the fling ends after the selection and vertical handling
            // above.
            if (this.activity.groups != null) {
                if (this.activity.groups.size() > 0) {
                    DeviceConfig device = null;
                    Iterator<DeviceConfig> iterator = this.activity.groups.iterator();
                    while (true) {
                        if (!iterator.hasNext())
                            break;
                        DeviceConfig dc = (DeviceConfig) iterator.next();
                        // A group entry matches the channel's device by YST number and group name;
                        // its item list is copied onto that device.
                        if ( channel.device.getYstNo() == dc.getYstNo() && channel.device.getGroupName().equals(dc.getGroupName())) {
                            device = channel.device;
                            device.setItems(dc.getItems());
                            break;
                        }
                    }

                    if (device != null) {
                        if (channel != null) {
                            // A horizontal switch needs more than 100 pixels of X travel and full
                            // screen. Positive X velocity steps to the previous channel, negative
                            // to the next, and a fling with no channel found there falls through
                            // to return true.
                            if (v > 0 && Math.abs(motionEvent1.getX() - motionEvent.getX()) > 100) {
                                //X轴右滑
                                if (this.activity.matrixView.fullScreen) {
                                    // The connection id is 1-based, so 1 is subtracted before the
                                    // lookup; the channel is then set to the found channel plus
                                    // 1.
                                    ChannelInfo ci = JVMatrixActivity.findPrevChannel(device, (channel.getConnectionId() - 1));
                                    if (ci != null) {
                                        // The cell is released before the device is pointed at the
                                        // new channel and reconnected into the same cell;
                                        // returning true ends the fling.
                                        JVMatrixActivity.releaseChannel(this.activity.matrixView.getSelectedIndex());
                                        device.setChannel(ci.getChannel() + 1);
                                        this.activity.connectChannel(device, this.activity.matrixView.getSelectedIndex());
                                        return true;
                                    }

                                }

                            } else if (v < 0 && (Math.abs(motionEvent1.getX() - motionEvent.getX())) > 100) {
                                //X轴左滑
                                if (this.activity.matrixView.fullScreen) {
                                    // For example, connection id 3 searches from index 2; if the
                                    // channel found is numbered 3, the device is set to channel 4.
                                    ChannelInfo ci = JVMatrixActivity.findNextChannel(device, (channel.getConnectionId() - 1));
                                    if (ci != null) {
                                        JVMatrixActivity.releaseChannel(this.activity.matrixView.getSelectedIndex());
                                        device.setChannel(ci.getChannel() + 1);
                                        this.activity.connectChannel(device, this.activity.matrixView.getSelectedIndex());
                                        return true;
                                    }

                                }
                            }
                        }

                    } else {
                        // No group entry matched the channel's device, so no channel switch is
                        // attempted.
                        Log.e("tags", "null" );
                    }
                }
            }
        } catch (Exception e) {
            // An exception anywhere in the fling is caught and the event is still reported as
            // consumed, as on every other path.
            return true;
        }

        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        super.onSingleTapUp(motionEvent);

        //判断屏幕被触摸的区域
        if ( !activity.matrixView.fullScreen ) {
            // Any exception while drawing borders is caught and ignored.
            try {
                // The same quadrant rule as onFling picks the cell. The three other borders are
                // drawn plain first and the chosen one is highlighted last; for example, a tap
                // right of half width and below half height selects cell 3.
                if (motionEvent.getX() < activity.matrixView.getWidth()/2 && motionEvent.getY() < activity.matrixView.getHeight()/2) {
                    activity.matrixView.selectedIndex = 0;
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(1)).bounds, false, 1);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(2)).bounds, false, 2);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(3)).bounds, false, 3);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(0)).bounds, true, 0);
                } else if (motionEvent.getX() > activity.matrixView.getWidth()/2 && motionEvent.getY() < activity.matrixView.getHeight()/2) {
                    activity.matrixView.selectedIndex = 1;
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(0)).bounds, false, 0);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(2)).bounds, false, 2);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(3)).bounds, false, 3);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(1)).bounds, true, 1);
                } else if (motionEvent.getX() < activity.matrixView.getWidth()/2 && motionEvent.getY() > activity.matrixView.getHeight()/2) {
                    activity.matrixView.selectedIndex = 2;
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(0)).bounds, false, 0);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(1)).bounds, false, 1);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(3)).bounds, false, 3);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(2)).bounds, true, 2);
                } else if (motionEvent.getX() > activity.matrixView.getWidth()/2 && motionEvent.getY() > activity.matrixView.getHeight()/2) {
                    activity.matrixView.selectedIndex = 3;
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(0)).bounds, false, 0);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(1)).bounds, false, 1);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(2)).bounds, false, 2);
                    activity.matrixView.drawBorder(( activity.matrixView.cells.get(3)).bounds, true, 3);
                }
            } catch (Exception e) {
            }
        }
        // Returning false reports the tap as not consumed.
        return false;
    }
}
