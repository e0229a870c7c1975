package com.fa.CloudSee;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

/**
 * 
 * <p>Menu Setting </p>
 *
 */
public class JVMenuActivity extends Activity  
{
	private ImageView allUnlinkButton;
	private ImageView versionButton;
	private ImageView settingButton;
	private ImageView showButton;
	private ImageView browserButton;
	private ImageView youtubeButton;
	private ImageView backButton;
	/**
	 * Each button gets a listener that holds this activity. What each listener does is set in its
	 * own class.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_layout);
		allUnlinkButton=(ImageView) findViewById(R.id.btnAllUnlink);
		versionButton=(ImageView) findViewById(R.id.btnVersion);
		settingButton=(ImageView) findViewById(R.id.btnSetting);
		showButton=(ImageView) findViewById(R.id.btnShow);
		browserButton=(ImageView) findViewById(R.id.btnBrower);
		youtubeButton=(ImageView) findViewById(R.id.btn_yt);
		backButton=(ImageView) findViewById(R.id.btnBack);
		allUnlinkButton.setOnClickListener(new MenuExitListener(this));
		versionButton.setOnClickListener(new MenuCloseListener(this));
		settingButton.setOnClickListener(new MenuBackListener(this));
		showButton.setOnClickListener(new NoOpClickListener2(this));
		browserButton.setOnClickListener(new MenuOptionListener(this));
		youtubeButton.setOnClickListener(new MenuSelectListener(this));
		backButton.setOnClickListener(new MenuRetryListener(this));
	}
	
}
