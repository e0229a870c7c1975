/*
 * Feeds activity.matrixViews to a ViewPager. The page count is the list size, and each position
 * adds or removes the same view object, which is also returned as the page key.
 */
package com.fa.CloudSee;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

// Pages are the matrix views held by the activity.
final class MatrixPagerAdapter extends PagerAdapter {
	final JVMatrixFourFlingActivity activity;

	private MatrixPagerAdapter(JVMatrixFourFlingActivity jvmatrixfourflingactivity) {
		super();
		activity = jvmatrixfourflingactivity;
	}

	/**
	 * The byte argument is unused. It only gives this constructor a different signature from the
	 * private one.
	 */
	MatrixPagerAdapter(JVMatrixFourFlingActivity jvmatrixfourflingactivity, byte byte0) {
		this(jvmatrixfourflingactivity);
	}

	@Override
	public final int getCount() {
		return activity.matrixViews.size();
	}

	@Override
	public final int getItemPosition(Object obj) {
		// The base PagerAdapter returns POSITION_UNCHANGED, so pages already shown are kept in
		// place.
		return super.getItemPosition(obj);
	}

	@Override
	public final Object instantiateItem(View view, int i1) {
		((ViewPager) view).addView((View) activity.matrixViews.get(i1));
		return activity.matrixViews.get(i1);
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		// Identity comparison works because instantiateItem returns the page view itself as its
		// key.
		return view == obj;
	}

	@Override
	public final void destroyItem(View view, int i1, Object obj) {
		((ViewPager) view).removeView((View) activity.matrixViews.get(i1));
	}
}
