/*
 * Shows the configured device channels as pages of four video cells in a ViewPager and connects
 * each cell through the JVSUDT SDK. onCreate sets up the SDK, expands the devices into a flat list
 * with one config per channel, builds one JVMatrixView per group of four, adds the page indicators
 * and listeners, and then starts a PageLoadThread. connectChannel and disconnectChannel work on a
 * slot 0–3 in the static channelMap, and the SDK window number is always that slot plus one. The
 * static instance, connectionManager and channelMap are shared with other classes; onCreate
 * replaces them and onDestroy releases them.
 */
package com.fa.CloudSee;

import android.app.Activity;
import android.app.BaseApp;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.test.JVSUDT;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JVMatrixFourFlingActivity extends Activity implements
		View.OnTouchListener {
	/**
	 * Set in onCreate; onDestroy clears it only while it still points at the instance being
	 * destroyed.
	 */
	private static JVMatrixFourFlingActivity instance = null;
	public static MainHandler connectionManager = null;
	/**
	 * Keyed by cell slot 0 to 3, never by channel list position; connectChannel fills it with
	 * MatrixViewItem entries. onCreate and onDestroy replace it with a new empty map.
	 */
	public static HashMap<Integer, CaptureChannel> channelMap = null;
	ViewPager guidePager;
	int currentPage;
	ImageView[] m_PageIndicateImage = null;
	private ImageView imageView = null;
	private ViewGroup group = null;
	public SharedPreferences prefs = null;
	private DatabaseHelper dbHelper = null;
	private ProgressDialog progressDialog = null;
	ProgressDialog exitDialog = null;
	private ImageView backButton = null;
	private ImageView captureButton = null;
	private ImageView ptzButton = null;
	private ImageView settingButton = null;
	private ImageView pictureButton = null;
	PopupWindow popupWindow = null;
	private GestureDetector m_gestureDetector;
	private ImageView autoImage = null;
	private RelativeLayout rl = null;
	ArrayList<JVMatrixView> matrixViews = null;
	private LayoutInflater mInflater = null;
	private List devices = null;
	List<DeviceConfig> channelList = null;
	public boolean enabled = true;
	/**
	 * Guards connectChannels: it is cleared while the connect loop runs and set again after it, so
	 * a call that finds it false does nothing.
	 */
	boolean updating = true;
	private boolean ready = false;
	Timer refreshTimer = null;
	TimerTask refreshTask = null;
	boolean visible = true;
	Handler handler = new JVMatrixFourFlingHandler(this);
	/**
	 * Holds the last created activity, until it is destroyed.
	 */
	public static JVMatrixFourFlingActivity getInstance() {
		return JVMatrixFourFlingActivity.instance;
	}

	/**
	 * index is the cell slot; the SDK window used is index + 1, the same numbering connectChannel
	 * uses. A slot with no entry is only logged. Exceptions are printed and swallowed, so callers
	 * never see a failure.
	 */
	static void disconnectChannel(final int index) {
		try {
			final CaptureChannel captureChannel = channelMap
					.get(index);
			if (captureChannel == null) {
				Log.e("tags", "disconn null index: " + index);
			} else {
				Log.e("tags tttttttttttttttttttttttttttttttttt",
						"disconn index: " + index);
				// A connected slot is sent the command before disconnect; a slot still connecting
				// is only disconnected; a slot that is neither is left as is.
				if (captureChannel.connected) {
					// 117 is the disconnect command sent to the device
					JVSUDT.JVC_SendData(index + 1, (byte) 117, new byte[0], 0);
					captureChannel.disconnect(index);
				} else if (captureChannel.connecting) {
					captureChannel.disconnect(index);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * For each list entry i, the background and caption for cell i on the first page view are
	 * reset, and then connectChannel is called with i. Because connectChannel folds i into a slot
	 * with i % 4, entries 4 and 5 target slots 0 and 1 again and are skipped while those slots are
	 * busy.
	 */
	static void connectChannels(final JVMatrixFourFlingActivity activity,
			final List list, final JVMatrixView matrixView) {
		if (activity.updating) {
			activity.updating = false;
			final JVMatrixView firstView = (JVMatrixView) activity.matrixViews
					.get(0);
			for (int i = 0; i < list.size(); i++) {
				firstView.drawBackground("", i);
				firstView.drawCaption(i,
						activity.getString(R.string.connecting1));
				connectChannel((DeviceConfig) list.get(i), matrixView, i + 0);
			}
			activity.updating = true;
		}
	}

	public static void readRecord(final HostEntry entry) {
		final int maximum_urlLength = entry.maxLength;
	}

	/**
	 * Example: i = 6 gives k = 2, so the item goes into channelMap slot 2, cell 2 and SDK window
	 * 3. A slot whose item is connected or connecting makes this return without changes.
	 */
	static void connectChannel(final DeviceConfig config, final JVMatrixView matrixView,
			final int i) {
		final int k = i % 4;
		final CaptureChannel captureChannel = channelMap
				.get(k);
		if (captureChannel != null
				&& (captureChannel.connected || captureChannel.connecting)) {
			return;
		}
		// Only configs with connect type 1 are connected here; any other type leaves the slot empty and
		// the cell without a source.
		if (config.getConnectType() == 1) {
			final String ytUrl = "http://www.video-sdk.example/down/YST/"
					+ config.getGroupName() + "/yst.txt";
			final MatrixViewItem viewItem = new MatrixViewItem(matrixView, k,
					config);
			// The item is marked connecting and stored before the connect call, so a second call
			// for the same slot returns early.
			viewItem.connecting = true;
			viewItem.setConnectionId(config.getChannel());
			channelMap.put(k, viewItem);
			// The cell records its source config, which ties the drawn cell to the device and
			// channel being connected.
			matrixView.cells.get(k).source = config;
			JVSUDT.JVC_Connect(k + 1, config.getChannel(), "", 9101,
					config.getUsername(), config.getPassword(),
					config.getYstNo(), config.getGroupName().toUpperCase(),
					config.isLocalTry(), 1, true);
		}
	}

	/**
	 * Builds a new, non-focusable 200 by 350 pixel PopupWindow each time it is called and stores
	 * it in popupWindow, which replaces any earlier one. It is shown at the left of the bottom
	 * layout, so rl must already have been set by onCreate. Each of the nine images gets a new
	 * ArrowTouchListener and its own click listener; the auto image is also kept in a field.
	 */
	public final void showPopupControls() {
		final LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupView = layoutInflater.inflate(
				R.layout.yt_pop_layout, null);
		// Alpha 80 out of 255 makes the popup background mostly transparent, matching the bottom
		// bar set up in onCreate.
		popupView.getBackground().setAlpha(80);
		this.popupWindow = new PopupWindow(popupView, 200, 350, false);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setTouchable(true);
		this.popupWindow.showAtLocation(rl, Gravity.LEFT, 0, 0);
		final ImageView zoomInImage = (ImageView) popupView
				.findViewById(R.id.zoomin);
		zoomInImage.setOnTouchListener(new ArrowTouchListener(this));
		zoomInImage.setOnClickListener(
				new ArrowZoomInClickListener(this));
		final ImageView zoomOutImage = (ImageView) popupView
				.findViewById(R.id.zoomout);
		zoomOutImage.setOnTouchListener(new ArrowTouchListener(this));
		zoomOutImage.setOnClickListener(
				new ArrowZoomOutClickListener(this));
		final ImageView scaleSmallImage = (ImageView) popupView
				.findViewById(R.id.scaleSmallImage);
		scaleSmallImage.setOnTouchListener(new ArrowTouchListener(this));
		scaleSmallImage.setOnClickListener(
				new ArrowScaleSmallClickListener(this));
		final ImageView scaleAddImage = (ImageView) popupView
				.findViewById(R.id.scaleAddImage);
		scaleAddImage.setOnTouchListener(new ArrowTouchListener(this));
		scaleAddImage.setOnClickListener(
				new ArrowScaleAddClickListener(this));
		final ImageView upArrowImage = (ImageView) popupView
				.findViewById(R.id.upArrow);
		upArrowImage.setOnTouchListener(new ArrowTouchListener(this));
		upArrowImage.setOnClickListener(
				new ArrowUpClickListener(this));
		final ImageView downArrowImage = (ImageView) popupView
				.findViewById(R.id.downArrow);
		downArrowImage
				.setOnTouchListener(new ArrowTouchListener(this));
		downArrowImage.setOnClickListener(
				new ArrowDownClickListener(this));
		final ImageView leftArrowImage = (ImageView) popupView
				.findViewById(R.id.leftArrow);
		leftArrowImage.setOnTouchListener(new ArrowTouchListener(this));
		leftArrowImage.setOnClickListener(
				new ArrowLeftClickListener(this));
		final ImageView rightArrowImage = (ImageView) popupView
				.findViewById(R.id.rightArrow);
		rightArrowImage.setOnTouchListener(new ArrowTouchListener(this));
		rightArrowImage.setOnClickListener(
				new ArrowRightClickListener(
						this));
		this.autoImage = (ImageView) popupView
				.findViewById(R.id.autoimage);
		this.autoImage
				.setOnTouchListener(new ArrowTouchListener(
						this));
		this.autoImage.setOnClickListener(
				new ArrowAutoClickListener(this));
	}

	protected void onActivityResult(final int n, final int n2,
			final Intent intent) {
		super.onActivityResult(n, n2, intent);
	}

	public void onConfigurationChanged(final Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	/**
	 * The order matters: the instance and layout come first, the SDK and the static maps before
	 * the views, and the PageLoadThread only after all the views, the adapter and the listeners
	 * are ready.
	 */
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApp.setViewMode(1);
		JVMatrixFourFlingActivity.instance = this;
		this.setContentView(R.layout.fourfling_view);
		this.m_gestureDetector = new GestureDetector(
				new GestureListener(this, (byte) 0));
		this.prefs = this.getSharedPreferences("JVN_RPEF_FA", Context.MODE_PRIVATE);
		// The isEdit flag is reset to false each time the screen is created.
		this.prefs.edit().putBoolean("isEdit", false).commit();
		this.backButton = (ImageView) this
				.findViewById(R.id.btn_wheel_back);
		this.captureButton = (ImageView) this
				.findViewById(R.id.btn_wheel_capture);
		this.pictureButton = (ImageView) this
				.findViewById(R.id.btn_wheel_pic);
		this.ptzButton = (ImageView) this
				.findViewById(R.id.btn_wheel_yt);
		this.settingButton = (ImageView) this
				.findViewById(R.id.btn_wheel_setting);
		this.rl = (RelativeLayout) this.findViewById(R.id.bottomLayout);
		this.rl.getBackground().setAlpha(80);
		this.dbHelper = BaseApp.getDbHelper();
		// The SDK is set up once per process. BaseApp.updating is set only when JVC_InitSDK
		// succeeds, so a failed init is tried again the next time the screen is created, and
		// callbacks are registered only after a successful init.
		if (!BaseApp.updating) {
			final boolean initSDK = JVSUDT.JVC_InitSDK(9200);
			if (initSDK) {
				Log.e("init", "\u521d\u59cb\u5316\u6210\u529f");
				BaseApp.setUpdating(true);
				JVSUDT.JVC_RegisterCallBack("android/test/JVSUDT",
						"ConnectChange", "NormalData", "CheckResult",
						"ChatData", "TextData", "DownLoad", "PlayData",
						"m_pfLANSData");
				JVSUDT.JVC_SetDomainName("relay.example",
						"/yst.txt");
				JVSUDT.JVC_EnableHelp(true, 3);
			}
		}
		// Replaced on every creation, so entries left by an earlier instance are dropped and not
		// reused.
		JVMatrixFourFlingActivity.channelMap = new HashMap();
		JVMatrixFourFlingActivity.connectionManager = new MainHandler(
				this);
		this.devices = BaseApp.loadDevices();
		this.channelList = new ArrayList();
		// Each device is expanded into one cloned config per channel item, with its channel set
		// to the channel number plus one, so channelList holds one entry per channel and not per
		// device.
		for (int i = 0; i < this.devices.size(); ++i) {
			final DeviceConfig deviceConfig = (DeviceConfig) this.devices.get(i);
			final List list = ((DeviceConfig) this.devices.get(i)).getItems();
			for (int j = 0; j < list.size(); ++j) {
				// Example: a device whose items hold channels 0 and 1 adds two clones with
				// channels 1 and 2.
				final DeviceConfig deviceConfig2 = (DeviceConfig) deviceConfig
						.clone();
				deviceConfig2
						.setChannel(((ChannelInfo) list.get(j)).getChannel() + 1);
				this.channelList.add(deviceConfig2);
			}
		}
		this.mInflater = this.getLayoutInflater();
		this.guidePager = (ViewPager) this.findViewById(R.id.guidePages);
		int i;
		// Page count is the channel count divided by four, rounded up: 9 channels give 3 pages, 8
		// give 2, and 0 gives no pages and no indicators.
		if (this.channelList.size() % 4 > 0) {
			i = this.channelList.size() / 4 + 1;
		} else {
			i = this.channelList.size() / 4;
		}
		Log.e("tags", "num: " + i);
		this.matrixViews = new ArrayList();
		for (int j = 0; j < i; ++j) {
			final JVMatrixView jvMatrixView = new JVMatrixView(this);
			jvMatrixView.setOnTouchListener(this);
			this.matrixViews.add(jvMatrixView);
		}
		this.group = (ViewGroup) this.findViewById(R.id.viewGroup);
		this.m_PageIndicateImage = new ImageView[this.matrixViews.size()];
		// One indicator per page; only the first starts with the focused drawable, and
		// PageChangeListener is handed this activity.
		for (int k = 0; k < this.matrixViews.size(); ++k) {
			this.imageView = new ImageView(this);
			this.imageView.setLayoutParams(new FrameLayout.LayoutParams(
					-2, -2));
			(this.m_PageIndicateImage[k] = this.imageView)
					.setBackgroundResource((k == 0) ? R.drawable.page_indicator_focused
							: R.drawable.page_indicator);
			this.group.addView(this.m_PageIndicateImage[k]);
		}
		this.guidePager.setAdapter(new MatrixPagerAdapter(this, (byte) 0));
		this.guidePager.setOnPageChangeListener(new PageChangeListener(this,
				(byte) 0));
		this.backButton.setOnClickListener(new StopStreamClickListener(this));
		this.captureButton.setOnClickListener(new CaptureClickListener(
				this));
		this.pictureButton.setOnClickListener(new OpenBrowserClickListener(
				this));
		this.ptzButton.setOnClickListener(new DismissOrCancelClickListener(
				this));
		this.settingButton.setOnClickListener(new OpenSettingsClickListener(
				this));
		// Each page view also keeps the touch listener set above, which sends its touches to the
		// gesture detector.
		for (int l = 0; l < i; ++l) {
			this.matrixViews.get(l)
					.setOnClickListener(new MatrixViewClickListener(
							this));
		}
		new PageLoadThread(this).start();
	}

	protected void onDestroy() {
		super.onDestroy();
		try {
			Log.e("tags", "destroy");
			// Selection and page index in BaseApp go back to 0, so the next screen starts from the
			// first cell and page.
			BaseApp.setSelectedIndex(0);
			BaseApp.setPageIndex(0);
			if (this.popupWindow != null && this.popupWindow.isShowing()) {
				this.popupWindow.dismiss();
			}
			this.popupWindow = null;
			if (this.exitDialog != null && this.exitDialog.isShowing()) {
				this.exitDialog.dismiss();
			}
			this.exitDialog = null;
			if (this.progressDialog != null && this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
			this.progressDialog = null;
			// The statics let go of this screen, unless a newer one already holds them.
			if (JVMatrixFourFlingActivity.instance == this) {
				JVMatrixFourFlingActivity.instance = null;
				JVMatrixFourFlingActivity.connectionManager = null;
				JVMatrixFourFlingActivity.channelMap = new HashMap();
			}
			System.gc();
		} catch (Exception ex) {
		}
	}

	/**
	 * Key code 4 is the Back key and it is always consumed here. An open popup is only dismissed;
	 * otherwise the exit dialog is created once and reused, and a DisconnectAllThread is started.
	 */
	public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
		boolean b;
		if (n == 4) {
			if (this.popupWindow != null && this.popupWindow.isShowing()) {
				this.popupWindow.dismiss();
			} else {
				if (this.exitDialog == null) {
					this.exitDialog = BaseApp.createProgressDialog(this);
					this.exitDialog
							.setMessage(this
									.getString(R.string.str_exitingfromwheel));
				}
				new DisconnectAllThread(this).start();
			}
			b = true;
		} else {
			b = super.onKeyDown(n, keyEvent);
		}
		return b;
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
		// The view mode is set again on every resume, as it is in onCreate.
		BaseApp.setViewMode(1);
	}

	/**
	 * The gesture detector's result decides whether the touch on a page view is consumed.
	 */
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		return this.m_gestureDetector.onTouchEvent(motionEvent);
	}
}
