/*
 * Shows the menu screen without a title bar, finds its seven image buttons in menu_layout and
 * gives each one its own click listener built with this activity, so the actions themselves live
 * in those listener classes.
 */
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
	private ImageView ptzButton;
	private ImageView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_layout);
		allUnlinkButton=(ImageView) findViewById(R.id.btnAllUnlink);
		versionButton=(ImageView) findViewById(R.id.btnVersion);
		settingButton=(ImageView) findViewById(R.id.btnSetting);
		showButton=(ImageView) findViewById(R.id.btnShow);
		browserButton=(ImageView) findViewById(R.id.btnBrower);
		ptzButton=(ImageView) findViewById(R.id.btn_yt);
		backButton=(ImageView) findViewById(R.id.btnBack);
		// Each listener receives the activity, which it can use as its context.
		allUnlinkButton.setOnClickListener(new MenuUnlinkAllListener(this));
		versionButton.setOnClickListener(new MenuAboutListener(this));
		settingButton.setOnClickListener(new MenuSettingsListener(this));
		showButton.setOnClickListener(new MenuShowListener(this));
		browserButton.setOnClickListener(new MenuBrowserListener(this));
		ptzButton.setOnClickListener(new MenuPtzListener(this));
		backButton.setOnClickListener(new MenuBackListener(this));
	}
	
}
