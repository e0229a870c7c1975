/*
 * Runs a camera viewer with a left expandable device list, a matrix view of up to four video
 * slots, and a native SDK reached through JVSUDT. onCreate initialises the SDK once, guarded by
 * BaseApp.updating, and registers its callbacks. It then sends every device to the SDK as a
 * 528-byte record, fills the list, and starts a background thread picked by the intent's
 * "intentType". connectChannel stores a MatrixViewItem per slot in the static channelStates map
 * before calling JVC_Connect, and releaseChannel reads the same map to disconnect. The static
 * instance and uiHandler let other classes reach the activity, and onActivityResult dispatches
 * menu result codes.
 */
package com.fa.CloudSee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.BaseApp;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.test.JVSUDT;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class JVMatrixActivity extends Activity implements
		View.OnTouchListener {

	/**
	 * Set at the start of onCreate and returned by getInstance, so it is null until the first
	 * onCreate.
	 */
	private static JVMatrixActivity instance;

	/**
	 * Created in onCreate; postMessage dereferences it, so posting earlier throws a
	 * NullPointerException.
	 */
	public static JVMatrixActivityHandler uiHandler = null;
	/**
	 * Keyed by slot index 0-3 (autoboxed Integer) with CaptureChannel values, and replaced by a
	 * new map on each onCreate.
	 */
	public static HashMap channelStates = null; // 记录各通道摄像机连接状态
	
	
	private Locale locale = null;
	private Bundle extras;
	public static JVMatrixView showImageView;
	public JVMatrixView matrixView = null;
	ProgressDialog	loadingDialog,connectDialog,waitDialog;
	public static JVMatrixActivity getInstance() {
		return instance;
	}

	
	/**
	 * Returns the item with the smallest channel strictly greater than curIndex, or null if there
	 * is none. For example, channels 2, 5, 3 with curIndex 2 keep 5 and 3 and return 3. On ties
	 * the earlier item wins because the comparison is strict.
	 */
	public static ChannelInfo findNextChannel(DeviceConfig items, int curIndex) {
		List ds = items.getItems();
		List temps = new ArrayList();
		ChannelInfo returnObject = null;
		for (int i = 0; i < ds.size(); i++) {
			ChannelInfo tem = (ChannelInfo) ds.get(i);
			if (tem.getChannel() > curIndex)
				temps.add(tem);
		}
		if (temps.size() > 0) {
			int curValue = ((ChannelInfo) temps.get(0)).getChannel();
			returnObject = (ChannelInfo) temps.get(0);
			for (int i = 0; i < temps.size(); i++) {
				ChannelInfo tem = (ChannelInfo) temps.get(i);
				if (curValue > tem.getChannel()) {
					curValue = tem.getChannel();
					returnObject = tem;
				}
			}
			return returnObject;
		}
		return null;
	}
	public static void postMessage(Message msg) {
		uiHandler.sendMessage(msg);
	}

	/**
	 * 连接监控组中的通道，单画面时只连接第一个通道，否则最多连接4个
	 */
	static void connectGroup(JVMatrixActivity activity, int groupIndex) {
		int i = 0;
		// busy means free: it is cleared while a group connects and set back afterwards, so a call
		// that arrives meanwhile does nothing.
		if (activity.busy) {
			List ds = ((DeviceConfig) activity.groups.get(groupIndex)).getItems();
			DeviceConfig device = (DeviceConfig) activity.groups.get(groupIndex);
			activity.busy = false;
			// Full screen connects only the first item, into slot 0, and an empty item list throws
			// here. The device channel is set one above the item's channel, so item channel 0
			// becomes 1.
			if (activity.matrixView.fullScreen) {
				device.setChannel(((ChannelInfo) ds.get(0)).getChannel() + 1);
				activity.connectChannel(device, 0);
			} else {
				// At most four items fill slots 0-3; the one DeviceConfig is updated before each
				// connectChannel call.
				int count = ds.size() >= 4 ? 4 : ds.size();
				for (; i < count; i++) {
					ChannelInfo item = (ChannelInfo) ds.get(i);
					Log.e("tags", "child=" + i + ",channel=" + item.getChannel());
					device.setChannel(item.getChannel() + 1);
					activity.connectChannel(device, i);
					try {
						// Waits 500 ms between connects, so four channels block the calling thread
						// for about two seconds.
						Thread.sleep(500L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			activity.busy = true;
		}
	}

	/**
	 * Confirms removal; the positive button hands the device to RemoveGroupListener and the
	 * negative one only closes the dialog.
	 */
	static void showRemoveDialog(JVMatrixActivity activity, DeviceConfig device) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(null);
		builder.setMessage(activity.getResources().getString(R.string.str_dele_message));
		builder.setPositiveButton(activity.getResources().getString(R.string.str_ok),
				new RemoveGroupListener(activity, device));
		builder.setNegativeButton(activity.getResources().getString(R.string.str_cancel),
				new CancelDialogListener(activity));
		builder.show();
	}

	public static void handleEvent(HostEntry entry) {
		int length = entry.maxLength;
	}

	/**
	 * Mirror of findNextChannel: returns the item with the largest channel strictly below
	 * curIndex, or null. For example, channels 1, 4, 2 with curIndex 4 keep 1 and 2 and return 2.
	 */
	public static ChannelInfo findPrevChannel(DeviceConfig tmpDevice,
			int curIndex) {
		List ds = tmpDevice.getItems();
		List temps = new ArrayList();
		ChannelInfo returnObject = null;
		for (int i = 0; i < ds.size(); i++) {
			ChannelInfo tem = (ChannelInfo) ds.get(i);
			if (tem.getChannel() < curIndex)
				temps.add(tem);
		}
		if (temps.size() > 0) {
			int curValue = ((ChannelInfo) temps.get(0)).getChannel();
			returnObject = (ChannelInfo) temps.get(0);
			for (int i = 0; i < temps.size(); i++) {
				ChannelInfo tem = (ChannelInfo) temps.get(i);
				if (curValue < tem.getChannel()) {
					curValue = tem.getChannel();
					returnObject = tem;
				}
			}
			return returnObject;
		}
		return null;
	}
	
	/**
	 * 释放通道
	 * 
	 * @param index
	 */
	static void releaseChannel(int index) {
		try {
			// The int index autoboxes to match the Integer keys stored by connectChannel. Any
			// exception, including a null map before onCreate, is printed and swallowed.
			CaptureChannel ch = (CaptureChannel) channelStates.get(index);
			if (ch != null) {
				ch.disconnect(index);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same confirmation text as showRemoveDialog, but the positive button goes to
	 * ReloadListClickListener.
	 */
	static void showItemDeleteDialog(JVMatrixActivity activity, DeviceConfig device) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(null);
		builder.setMessage(activity.getResources().getString(R.string.str_dele_message));
		builder.setPositiveButton(activity.getResources().getString(R.string.str_ok),
				new ReloadListClickListener(activity, device));
		builder.setNegativeButton(activity.getResources().getString(R.string.str_cancel),
				new DismissDialogListener(activity));
		builder.show();
	}

	/**
	 * 释放所有通道
	 */
	static void releaseAllChannels() {
		// Covers the fixed slots 0-3 that connectChannel and connectGroup use.
		for (int i = 0; i < 4; i++) {
			releaseChannel(i);
		}
	}

	// 对监控组内的通道进行重排序
	public final void shiftChannelNumbers(final boolean check, final int base) {
		// Values are renumbered in place through the entries. With check true, values above base
		// are incremented: base 1 with 0, 2, 3 gives 0, 3, 4. Otherwise values at or above base
		// are decremented, and the entry equal to base first has its slot released. For example,
		// base 1 with 0, 1, 3 releases the key holding 1 and gives 0, 0, 2. Values must be
		// Integers for the casts to work.
		Iterator iter = groupCounts.entrySet().iterator(); 
		Map.Entry entry = null; 
		Object val = null; 
		if (check) {
			while (iter.hasNext()) {
				entry = (Map.Entry) iter.next(); 
				val = entry.getValue(); 
				int vals = (Integer) val;
				if (base < vals) {
					vals++;
					entry.setValue(vals);
				}
			}
		} else {
			while (iter.hasNext()) {
				entry = (Map.Entry) iter.next(); 
				val = entry.getValue(); 
				int vals = (Integer) val;
				if (base <= vals) {
					if (vals == base) {
						// The entry's key is used as the slot index into channelStates and
						// releaseChannel.
						final CaptureChannel ch = (CaptureChannel) channelStates
								.get(entry.getKey());
						if (ch != null) {
							releaseChannel((Integer) entry.getKey());
						}
					}
					// Keeps a value from dropping below 0; only base 0 can reach this case.
					vals = (vals == 0) ? 0 : vals - 1;
					entry.setValue(vals);
				}
			}
		}
	}

	/**
	 * 提示声
	 */
	public final void playBeep() {
		// mediaPlayer and assetManager are set in onCreate and the player is released in
		// onDestroy, so beeps only work between them. A missing asset or a failed prepare is
		// printed and no sound plays.
		try {
			// reset is needed before setDataSource so the shared player can be reused for each
			// beep. The player keeps its own copy of the descriptor, so this one is closed.
			final AssetFileDescriptor afd = assetManager.openFd("aaa.wav");
			mediaPlayer.reset();
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 连接具体某个通道
	 * 
	 * @param csNumber
	 *            摄像机参数
	 * @param channel
	 *            具体第几个通道0-3
	 */
	public final void connectChannel(final DeviceConfig csNumber,
			final int channel) {
		// A slot already connected or connecting is left alone. Only connect type 1 is handled;
		// any other type does nothing.
		CaptureChannel ch = (CaptureChannel) channelStates.get(channel);
		if (!((ch != null) && ((ch.connected) || (ch.connecting)))) {
			if (csNumber.getConnectType() == 1) {
				// The slot's MatrixViewItem is built from this clone, while the SDK call below
				// reads csNumber itself.
				DeviceConfig mCSNumber = (DeviceConfig) csNumber
						.clone();
				String SubDomain = "http://www.vendor.example/down/YST/"+csNumber.getGroupName()+"/yst.txt";
				
				JVMatrixView theView = showImageView;
				MatrixViewItem view = new MatrixViewItem(theView, channel,
						mCSNumber);
				// Marking the item as connecting and storing it before JVC_Connect makes a second
				// call for the same slot skip it at the check above.
				view.connecting = true;
				view.setConnectionId(csNumber.getChannel());
				channelStates.put(channel, view);

				// A channel of -1 skips drawing the connecting background and label but still
				// attempts the connect.
				if (csNumber.getChannel() != -1) {
					showImageView.drawBackground("", channel);
					showImageView.drawLabel(channel, channel, getString(R.string.connecting1));
				}
				Log.e("tags", "csNumber="+csNumber.getYstNo()+",channel="+csNumber.getChannel());
				// The SDK slot is channel + 1, so slots 0-3 are passed as 1-4; the device's own
				// channel is the remote channel.
				JVSUDT.JVC_Connect(channel + 1, csNumber.getChannel(),
						"", 9101,
						csNumber.getUsername(), // 用户名
						csNumber.getPassword(), // 密码
						csNumber.getYstNo(),
						csNumber.getGroupName().toUpperCase(),
						csNumber.isLocalTry(),
						1,
						true);
				// The password is masked in this log line.
				Log.e("tags", "channel: "+csNumber.getChannel()+",yst: "+csNumber.getYstNo()+",userName: "+csNumber.getUsername()+", pwd: ****," +
								" group: "+csNumber.getGroupName());
			}
		}
	}
	RelativeLayout.LayoutParams leftLayoutParams, rightLayoutParams,
			centerLayoutParams;
	ExpandableListView expandList;
	RelativeLayout leftPanel;

	FrameLayout rightPanel;
	public SharedPreferences preferences; //SharedPreferences对象
	private RelativeLayout centerPanel;
	Button addButton, backButton, editButton;
	private Button helpButton, captureButton, alternateButton;
	ImageView menuArrow, smallArrow;
	private ImageView autoImage;
	GroupListAdapter expandAdapter;

	/**
	 * Quarter of the screen width plus 10, set in onCreate and shared by the left and center
	 * panels.
	 */
	int leftPanelWidth;

	private int itemHeight;
	PopupWindow popupWindow;
	List groups = null;

	private DatabaseHelper dbHelper;

	TimerTask timerTask;
	int status;
	int retryCount;
	/**
	 * Keys are passed to releaseChannel as slot indices; values are positions renumbered by
	 * shiftChannelNumbers.
	 */
	public HashMap groupCounts = new HashMap();
	public boolean singleMode = true;
	/**
	 * Reentry gate for connectGroup: true means no group connection is in progress.
	 */
	boolean busy = true;
	private boolean hasLoaded = false;
	private boolean dirty = false;
	/**
	 * A daemon timer, so it does not keep the process alive; the LAN search replaces it with a new
	 * one.
	 */
	Timer timer = new Timer(true);
	private GestureDetector gestureDetector;
	private EmptyPlaceholder lastTask = null;
	/**
	 * Placeholders only; onCreate replaces all three using the music stream's maximum.
	 */
	private int maxVolume=50,volume=20,volumeStep=0;
	private MediaPlayer mediaPlayer = null;
	private AudioManager audioManager = null;
	private AssetManager assetManager = null;

	Handler handler = new MatrixMessageHandler(this);

	/**
	 * Only requestCode 3 is handled. resultCode selects a menu action, and after any case,
	 * including default, the menu arrow is shown again.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3) {
			switch (resultCode) {
			
			case 261: {// 云台控制弹层
				// A second 261 closes the open popup instead of opening another, and the break
				// still reaches the menu arrow line.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					break;
				}
				LayoutInflater inflater = (LayoutInflater) JVMatrixActivity.this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.yt_pop_layout, null);
				view.getBackground().setAlpha(80);//设置弹层背景透明度
				// The popup is as wide as the left panel and one ninth shorter than it, using
				// integer division: height 900 gives 800.
				popupWindow = new PopupWindow(view, leftPanel.getWidth(), leftPanel.getHeight()-leftPanel.getHeight()/9,false);
	            popupWindow.setOutsideTouchable(true);
	            popupWindow.setTouchable(true);
	            popupWindow.showAsDropDown(centerPanel, 0,0);
	            ImageView zoomin=(ImageView)view.findViewById(R.id.zoomin);
	            // Every PTZ image shares the same touch listener type and gets its own click
	            // listener.
	            zoomin.setOnTouchListener(new PtzTouchListener(this));
	            zoomin.setOnClickListener(new PtzZoomInClickListener(this));
	            
	            ImageView zoomout=(ImageView)view.findViewById(R.id.zoomout);
	            zoomout.setOnTouchListener(new PtzTouchListener(this));
	            zoomout.setOnClickListener(new PtzZoomOutClickListener(this));
	            
	            ImageView smallImage=(ImageView)view.findViewById(R.id.scaleSmallImage);
	            smallImage.setOnTouchListener(new PtzTouchListener(this));
	            smallImage.setOnClickListener(new PtzScaleSmallClickListener(this));
	            
	            ImageView bigImage=(ImageView)view.findViewById(R.id.scaleAddImage);
	            bigImage.setOnTouchListener(new PtzTouchListener(this));
	            bigImage.setOnClickListener(new PtzScaleAddClickListener(this));
	            
	            ImageView upImage=(ImageView)view.findViewById(R.id.upArrow);
	            upImage.setOnTouchListener(new PtzTouchListener(this));
	            upImage.setOnClickListener(new PtzUpClickListener(this));
	            
	            ImageView downImage=(ImageView)view.findViewById(R.id.downArrow);
	            downImage.setOnTouchListener(new PtzTouchListener(this));
	            downImage.setOnClickListener(new PtzDownClickListener(this));
	            
	            ImageView leftImage=(ImageView)view.findViewById(R.id.leftArrow);
	            leftImage.setOnTouchListener(new PtzTouchListener(this));
	            leftImage.setOnClickListener(new PtzLeftClickListener(this));
	            
	            
	            ImageView rightImage=(ImageView)view.findViewById(R.id.rightArrow);
	            rightImage.setOnTouchListener(new PtzTouchListener(this));
	            rightImage.setOnClickListener(new PtzRightClickListener(this));
	            
	            autoImage=(ImageView)view.findViewById(R.id.autoimage);
	            autoImage.setOnTouchListener(new PtzTouchListener(this));
	            autoImage.setOnClickListener(new PtzAutoClickListener(this));
				break;
			}
			case 257: {// 设置
				startActivity(new Intent(this, JVSettingActivity.class));
				break;
			}
			case 260: {// 图片浏览
				startActivity(new Intent(this, JVBrowerActivity.class));
				break;
			}
			case 258: {// 关于
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						this);
				final LinearLayout linear = (LinearLayout) View.inflate(this,
						R.layout.about_layout, null);
				builder.setView(linear);
				final TextView version = (TextView) linear
						.findViewById(R.id.about_tv_ver);
				version.setText(getString(R.string.txtVersion));
				CheckBox cb = (CheckBox) linear
						.findViewById(R.id.about_cb_update);
				cb.setChecked(true);
				cb.setOnCheckedChangeListener(new NoOpCheckedChangeListener(this));// 选中状态改变是监听
				builder.setTitle(getString(R.string.app_name));
				builder.setNegativeButton(getString(R.string.btOK),
						new AboutOkListener(this));// 监听取消
				builder.setOnKeyListener(new KeyIgnoreListener(this));
				builder.show();
				break;
			}
			case 264: {// 重新加载设备列表
				// If the reload returns null or an empty list, the old adapter stays in place.
				groups = BaseApp.loadDevices();
				if (groups != null && groups.size() > 0) {
					expandAdapter = new GroupListAdapter(
							JVMatrixActivity.this,
							JVMatrixActivity.this, groups);
					expandList.setAdapter(expandAdapter);

				}
				break;
			}
			case 265: {// 局域网搜索
				// The progress dialog stays up while SearchTimerTask checks results every 2000 ms,
				// starting at once; retryCount is reset for that task.
				loadingDialog = BaseApp.createProgressDialog(this);
		        loadingDialog.show();
				retryCount = 0;
				JVSUDT.JVC_StartLANSerchServer(9400, 6666);// 开始本地局域网搜索
				JVSUDT.JVC_LANSerchDevice(BaseApp.getCurrentDevice().getGroupName(), BaseApp.getCurrentDevice().getYstNo(), 0, 0, "", 2000);

				timer = new Timer(true);// 定时检查搜索结果
				timerTask = new SearchTimerTask(this, BaseApp.getCurrentDevice());
				timer.schedule(timerTask, 0, 2000L);
				Log.e("tags", " no datas");
				break;
			}
			
			case 259: {
				// Disconnects all four video slots.
				releaseAllChannels();// 释放所有在线页面的视频通道
				
				break;
			}
			default:
				break;
			}
			menuArrow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 创建
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else so getInstance works during the rest of creation.
		instance = this;
		setContentView(R.layout.matrixview);
        gestureDetector = new GestureDetector(
                new JVMatrixGestureListener(this, (byte) 0));

		// isEdit is reset to false on every creation; onRestart reads it back.
		preferences=getSharedPreferences("JVN_RPEF_FA", MODE_PRIVATE);
		
		preferences.edit().putBoolean("isEdit", false).commit();

		
		expandList = (ExpandableListView) this
				.findViewById(R.id.mediaExpandListView);
		leftPanel = (RelativeLayout) findViewById(R.id.layout_6);

		rightPanel = (FrameLayout) findViewById(R.id.layout_2);
		
		// On a 1280-pixel-wide screen, leftPanelWidth is 330 and the right panel gets the
		// remaining 950. itemHeight is a ninth of the screen height.
		leftPanelWidth = getWindowManager().getDefaultDisplay().getWidth() / 4+10;
		itemHeight = (getWindowManager().getDefaultDisplay().getHeight()) / 9;
		leftLayoutParams = new RelativeLayout.LayoutParams(leftPanelWidth,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		leftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		leftLayoutParams.addRule(RelativeLayout.BELOW, R.id.layout_4);
		rightLayoutParams = new RelativeLayout.LayoutParams(getWindowManager()
				.getDefaultDisplay().getWidth()
				- leftPanelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rightLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.layout_6);
		rightLayoutParams.addRule(RelativeLayout.BELOW, R.id.layout_4);

		leftPanel.setLayoutParams(leftLayoutParams);
		rightPanel.setLayoutParams(rightLayoutParams);
		
		
		centerPanel=(RelativeLayout)findViewById(R.id.layout_3_1);
		centerLayoutParams=new  RelativeLayout.LayoutParams(leftPanelWidth,RelativeLayout.LayoutParams.MATCH_PARENT);
		centerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		centerPanel.setLayoutParams(centerLayoutParams);

		// The static showImageView and the instance field matrixView hold the same view, so
		// connectChannel draws into the same view that connectGroup checks for full screen.
		showImageView=(JVMatrixView)this.findViewById(R.id.showImageOne);
		showImageView.setOnTouchListener(this);
		matrixView=showImageView;
		addButton = (Button) this.findViewById(R.id.btn_add);//新增
		backButton = (Button) this.findViewById(R.id.btn_back);//退出
		helpButton = (Button) this.findViewById(R.id.btn_help);//帮助
		captureButton = (Button) this.findViewById(R.id.btn_capture);//图片捉
		editButton = (Button) this.findViewById(R.id.btn_Edit);// 管理
		alternateButton = (Button) this.findViewById(R.id.btn_Alternate);
		menuArrow = (ImageView) this.findViewById(R.id.btn_menu_arrow);
		smallArrow = (ImageView) this.findViewById(R.id.btn_small_arrow);
		
		expandList.setOnChildClickListener(new ChildClickListener(this));
		expandList.setOnGroupClickListener(new GroupClickListener(this));
		
		showImageView.setOnClickListener(new ShowImageClickListener(this));
		addButton.setOnClickListener(new OpenLoginClickListener(this));
		backButton.setOnClickListener(new LoginToggleClickListener(this));
		helpButton.setOnClickListener(new OpenNewFeatureListener(this));
		editButton.setOnClickListener(new EditToggleListener(this));
		captureButton.setOnClickListener(new CaptureModeClickListener(this));
		alternateButton.setOnClickListener(new SearchClickListener(this));
		menuArrow.setOnClickListener(new MenuClickListener(this));
		smallArrow.setOnClickListener(new ShowPanelListener(this));
		//初始化音频设备
		audioManager= (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Volume starts at half the maximum, with a step of one sixth: a maximum of 15 gives
		// volume 7 and step 2. It is applied at once with FLAG_PLAY_SOUND.
		maxVolume= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//得到最大音量
		volume=maxVolume/2;
		volumeStep=maxVolume/6;
		Log.e("tags", "curVolume"+volume);
		//初始化创建资源
		mediaPlayer = new MediaPlayer();
		assetManager = this.getAssets();
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
		dbHelper = BaseApp.getDbHelper();
        extras = getIntent().getExtras();
        // The SDK is initialised only while BaseApp.updating is false. The flag is set on success
        // and cleared in onDestroy after JVC_ReleaseSDK, so a later creation initialises again.
        if (!BaseApp.updating) {
			if (JVSUDT.JVC_InitSDK(9200)) {
				Log.e("init", "初始化成功");
				BaseApp.setUpdating(true);
				JVSUDT.JVC_SetDomainName("domain.client.example", "/yst.txt");
				// 注册回调事件
				JVSUDT.JVC_RegisterCallBack("android/test/JVSUDT", "ConnectChange",
						"NormalData", "CheckResult", "ChatData",
						"TextData", "DownLoad", "PlayData", "m_pfLANSData");
				JVSUDT.JVC_EnableHelp(true, 3);
			}
		}
        channelStates = new HashMap();
        uiHandler = new JVMatrixActivityHandler(this);

        
        // extras must carry "intentType". Any value other than "1" or "0" leaves the list empty
        // and starts no background thread.
        if ("1".equals(extras.getString("intentType"))) {
        	
			groups = BaseApp.loadDevices();
			int index=0;
	        // Finds the list position of the current device by YST number, default 0.
	        for(int i=0;groups!=null&&i<groups.size();i++){
	        	DeviceConfig cu=(DeviceConfig)groups.get(i);
	        	if(cu.getYstNo()==BaseApp.getCurrentDevice().getYstNo()){
	        		 index = i;
	        		 break;
	        	}
	        }
			if (groups != null && groups.size() > 0) {
				int size=groups.size();
				// Each device gets a 528-byte record at offset i*528; for example, three devices
				// make a 1584-byte buffer, with the third at 1056.
				byte bytes[] = new  byte[528*size];// 将所有设备列表传给SDK
				for(int i=0;i<size;i++){
					DeviceConfig cu = (DeviceConfig) groups.get(i);
					 RequestPacket packet = new  RequestPacket((byte) 0);
						packet.setGroupName(cu.getGroupName());
						packet.setYstNo(cu.getYstNo());
						packet.enableFlag();
						packet.setUsername(cu.getUsername());
						packet.setPassword(cu.getPassword());
						packet.resetCode();
						System.arraycopy(packet.encode().data, 0, bytes, i*528, packet.getSize());
				}
				JVSUDT.JVC_SetHelpYSTNO(bytes, bytes.length);
			}
			// Stores the matched position so onRestart can expand or collapse the same group.
			BaseApp.setPageIndex(index);
			if (groups != null && groups.size() > 0) {
				expandAdapter = new GroupListAdapter(
						JVMatrixActivity.this,
						JVMatrixActivity.this, groups);
				expandList.setAdapter(expandAdapter);
				expandList.expandGroup(index);
			}
			// The thread works from that index, and reports an empty list as message 0.
			new ListCheckThread(JVMatrixActivity.this,index).start();
		} else if ("0".equals(extras.getString("intentType"))) {
			Log.e("tags", "no data");
			groups = BaseApp.loadDevices();

			if (groups != null && groups.size() > 0) {
				int size=groups.size();
				byte bytes[] = new byte[528*size];// 将所有设备列表传给SDK
				for(int i=0;i<size;i++){
					DeviceConfig cu = (DeviceConfig) groups.get(i);
					RequestPacket packet = new  RequestPacket((byte) 0);
					packet.setGroupName(cu.getGroupName());
					packet.setYstNo(cu.getYstNo());
					packet.enableFlag();
					packet.setUsername(cu.getUsername());
					packet.setPassword(cu.getPassword());
					packet.resetCode();
					System.arraycopy(packet.encode().data, 0, bytes, i*528, packet.getSize());
				}
				JVSUDT.JVC_SetHelpYSTNO(bytes, bytes.length);
			}
			
	         if (groups != null && groups.size() > 0) {//重新加载左边列表
					expandAdapter = new GroupListAdapter(
							JVMatrixActivity.this,
							JVMatrixActivity.this, groups);
					expandList.setAdapter(expandAdapter);

				}
	         
			
			 new DelayedMessageThread(JVMatrixActivity.this).start();
		} 
	    // Keeps the screen on while this activity is visible.
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置程序不休眠
		BaseApp.setViewMode(0);
	}

	@Override
	protected void onDestroy() {
		// Frees the player and the SDK, clears the updating flag, resets the list indices, and
		// closes the popup and dialogs. Any exception is swallowed silently.
		super.onDestroy();
		try {
			Log.e("tags", "destroy");
				mediaPlayer.release();
				JVSUDT.JVC_ReleaseSDK();// 释放SDK对象
				BaseApp.setUpdating(false);
				BaseApp.setSelectedIndex(0);
				BaseApp.setPageIndex(0);
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				popupWindow = null;
				
				if (connectDialog != null && connectDialog.isShowing()) {
					connectDialog.dismiss();
				}
				connectDialog = null;
				if(loadingDialog !=null&&loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				loadingDialog=null;
				if(waitDialog !=null&&waitDialog.isShowing()){
					waitDialog.dismiss();
				}
				waitDialog=null;
				
				System.gc();
		} catch (final Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode,
			final KeyEvent event) {
		boolean isFlag;
		// Back first closes an open popup; otherwise it asks to confirm leaving. Both cases
		// consume the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						this);
				builder.setTitle(R.string.tips);
				builder.setMessage(R.string.str_returnloginmsg);
				builder.setPositiveButton(R.string.str_exit,
						new LogoutConfirmListener(this));
				builder.setNegativeButton(R.string.btCancel,
						new LogoutCancelListener(this));// 取消退出
				builder.create().show();
			}
			isFlag = true;
		} else {
			isFlag = super.onKeyDown(keyCode, event);
		}
		return isFlag;
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
		// isEdit may have been changed by another screen since onCreate reset it. It is written
		// back unchanged and sets the edit button's text.
		SharedPreferences pref=getSharedPreferences("JVN_RPEF_FA", MODE_PRIVATE);
		 boolean isEdit=pref.getBoolean("isEdit", false);
		
		 if(!isEdit){
			 pref.edit().putBoolean("isEdit", false).commit();
			 editButton.setText(R.string.str_edit);
		 }else{
			 pref.edit().putBoolean("isEdit", true).commit();
			 editButton.setText(R.string.str_edit_done);
		 }
		 
		 // A non-empty group list means onCreate or a reload built expandAdapter; the page group
		 // is expanded outside edit mode and collapsed in it.
		 if(groups!=null && groups.size()>0){
			if (!isEdit) {
				expandList.expandGroup(BaseApp.getPageIndex());
			} else {
				expandList.collapseGroup(BaseApp.getPageIndex());
			}
			expandAdapter.notifyDataSetChanged();
		 }
		 
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaseApp.setViewMode(0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // All touches on the matrix view go to the gesture detector, whose return value decides
        // whether the event is consumed.
        return gestureDetector.onTouchEvent(event);
	}
}
