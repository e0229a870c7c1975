/*
 * Gesture callbacks for the feature-introduction screen: a fling flips its pages and every other
 * gesture is logged. The current page lives in the static NewFeature.startPage, which runs from 1
 * to the number of featureImages and moves in step with the flipper's showPrevious and showNext. A
 * leftward fling on the last page asks whether to leave, and separate listeners handle the confirm
 * and cancel buttons.
 */
package com.fa.CloudSee;

import android.app.AlertDialog;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class NewFeatureGestureListener extends GestureDetector.SimpleOnGestureListener {
	final NewFeature feature;

    NewFeatureGestureListener(NewFeature newFeature) {
        this.feature = newFeature;
    }

    public final boolean onDoubleTap(MotionEvent motionevent) {
        Log.i("TEST", "onDoubleTap");
        return super.onDoubleTap(motionevent);
    }

    /**
     * Returning true claims the gesture, so the detector goes on to report flings; without it
     * onFling would not be called.
     */
    public final boolean onDown(MotionEvent motionevent) {
        Log.i("TEST", "onDown");
        return true;
    }

    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
    	Log.i("TEST", (new StringBuilder("onFling:")).append("velocityX = ").append(f).append(" velocityY").append(f1).toString());
    	
        // Only the sign of the horizontal velocity counts: speed and vertical motion are ignored,
        // and a zero velocity is treated as leftward.
        if(f > 0) {	//往右滑
        	// On page 1 a rightward fling changes nothing.
        	if(NewFeature.startPage > 1) {
        		NewFeature.startPage--;
        		
        		feature.flipper.setInAnimation(feature.getApplicationContext(), R.anim.push_right_in);
        		feature.flipper.setOutAnimation(feature.getApplicationContext(), R.anim.push_right_out);
        		
        		feature.flipper.showPrevious();	//调用View上一个子View
        	}
        	
        } else {	//往左滑
        	// For example, with 4 images a fling on pages 1 to 3 advances, while on page 4 the
        	// leave dialog appears instead.
        	if(NewFeature.startPage < NewFeature.featureImages.length) {
        		NewFeature.startPage++;
        		
        		feature.flipper.setInAnimation(feature.getApplicationContext(), R.anim.push_left_in);
        		feature.flipper.setOutAnimation(feature.getApplicationContext(), R.anim.push_left_out);
        		
        		feature.flipper.showNext();	//调用View下一个子View
        	} else {
        		/* 提示离开帮助 */
        		Log.e("tags", "exit?");
        		
        		AlertDialog.Builder builder = new AlertDialog.Builder(feature);
            	builder.setMessage(R.string.str_leave_help);
            	builder.setPositiveButton(R.string.str_ok, new LeaveConfirmListener(this));
            	builder.setNegativeButton(R.string.str_cancel, new LeaveCancelListener(this));
            	
            	builder.create().show();
        	}
        }
        // The fling is reported as consumed even when no page changed.
        return true;
    }

    public final void onLongPress(MotionEvent motionevent) {
    	Log.i("TEST", "onLongPress");
        super.onLongPress(motionevent);
    }

    public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
    	Log.i("TEST", (new StringBuilder("onScroll:")).append("distanceX = ").append(f).append(" distanceY = ").append(f1).toString());
        return super.onScroll(motionevent, motionevent1, f, f1);
    }

    public final boolean onSingleTapUp(MotionEvent motionevent) {
    	Log.i("TEST", "onSingleTapUp");
        return super.onSingleTapUp(motionevent);
    }
}
