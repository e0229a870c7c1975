/*
 * Gallery that answers a fling with a single D-pad key press, so each swipe steps the selection by
 * one item in the direction of the swipe.
 */
package com.fa.CloudSee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 
 * <p>Key Event override</p>
 *
 */
public class UGallery extends Gallery {  
     
 
	public UGallery(Context context, AttributeSet attrs) { 
        super(context, attrs); 
    } 
     
    @Override 
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {  
        // A finger moving right sends DPAD_LEFT, moving the selection one item left.
        boolean leftscroll = e2.getX() > e1.getX();
        onKeyDown(leftscroll ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null); 
        return true; 
    } 
}
