/*
 * On each page switch, restarts the periodic reconnect task for the new page, marks that page's
 * four cells as connecting, and moves the page-indicator highlight. The timer and task are stored
 * on the activity, so each switch cancels the previous pair before scheduling a new one.
 */
package com.fa.CloudSee;

import android.support.v4.view.ViewPager;

import java.util.Timer;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final JVMatrixFourFlingActivity activity;

	private PageChangeListener(JVMatrixFourFlingActivity jvmatrixfourflingactivity) {
		super();
		activity = jvmatrixfourflingactivity;
	}

	PageChangeListener(JVMatrixFourFlingActivity jvmatrixfourflingactivity, byte byte0) {
		this(jvmatrixfourflingactivity);
	}

	// Called with the newly selected page.
	@Override
	public final void onPageSelected(int i1) {

		// The refresh thread starts only while visible is true. The flag is then flipped to false,
		// so later switches skip the thread until something sets the flag again.
		if (activity.visible) {
			(new ChannelRefreshThread(activity)).start();
			activity.visible = !activity.visible;
		}

		if (activity.refreshTimer != null) {
			activity.refreshTimer.cancel();
			activity.refreshTimer = null;
			// A cancelled java.util.Timer cannot schedule again, so a new daemon timer is created.
			activity.refreshTimer = new Timer(true);
		} else {
			activity.refreshTimer = new Timer(true);
		}

		if (activity.refreshTask != null) {
			activity.refreshTask.cancel();
			activity.refreshTask = null;
			// A cancelled TimerTask cannot be rescheduled, so a new task is built for page i1.
			activity.refreshTask = new ChannelReconnectTask(activity, i1);
		} else {
			activity.refreshTask = new ChannelReconnectTask(activity, i1);
		}

		// The task runs immediately and then every 2000 ms.
		activity.refreshTimer.schedule(activity.refreshTask, 0L, 2000L);
		activity.currentPage = i1;
		JVMatrixView jvmatrixview = activity.matrixViews.get(i1);
		// Exactly four cells are reset here, one for each quadrant of the page.
		for (int j1 = 0; j1 < 4; j1++) {
			jvmatrixview.drawBackground("", j1);
			jvmatrixview.drawCaption(j1, activity.getString(R.string.connecting1));
		}

		for (int k1 = 0; k1 < activity.m_PageIndicateImage.length; k1++) {
			// The selected indicator is set to focused on every pass, and each other indicator is
			// reset to plain.
			activity.m_PageIndicateImage[i1].setBackgroundResource(R.drawable.page_indicator_focused);
			if (i1 != k1) {
				activity.m_PageIndicateImage[k1].setBackgroundResource(R.drawable.page_indicator);
			}
		}
	}

	@Override
	public final void onPageScrollStateChanged(int i1) {

	}

	@Override
	public final void onPageScrolled(int i1, float f1, int i2) {
	}
}
