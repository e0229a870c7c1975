/*
 * Help screen that adds one ImageView page with a background image to a ViewFlipper for each id
 * from BaseApp.getHelpImageIds, and sends touches on the flipper to a GestureDetector driven by
 * NewFeatureGestureListener. The static startPage is set back to 1 when the activity is destroyed.
 */
package com.fa.CloudSee;

import android.app.Activity;
import android.app.BaseApp;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

public class NewFeature extends Activity implements View.OnTouchListener,ViewSwitcher.ViewFactory
{
	/**
	 * Filled once, when the class is first loaded, and shared by every instance.
	 */
	static final Integer[] featureImages = BaseApp.getHelpImageIds();
	static int startPage = 1;
	ViewFlipper flipper;
	GestureDetector gestureDetector = null;
	 

	public View makeView()
	{
		ImageView	view = new ImageView(this);
		view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));  
		
		return view;
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newfeature);
		flipper = (ViewFlipper)findViewById(R.id.switcher);
		 
		for(int i = 0;i<featureImages.length;i++)
		{
			ImageView	imageView1 = new ImageView(this);
			imageView1.setBackgroundResource(featureImages[i]);
			flipper.addView(imageView1);
		}

		flipper.setOnTouchListener(this);
		
		gestureDetector = new GestureDetector(this,
				new NewFeatureGestureListener(this));
	         
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		NewFeature.startPage = 1;
	}
	/**
	 * Only touches on the flipper reach the detector; returns true when the detector consumed the
	 * event and false otherwise, including for any other view.
	 */
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		
		 boolean update = false;
		switch (arg0.getId()) {
			case R.id.switcher:
				
				System.out.println("this is the gesture");
				if (gestureDetector.onTouchEvent(arg1))
					return true;
				else
					update = false; 

				break;
		}

		return update;
	}

	 
}
