/*
 * Settings screen with two spinners, one for capture options and one for language, each filled
 * from a string-array resource through the language_item row layout. The current choices are read
 * back by index from private shared preferences, defaulting to the first entry, before the
 * selection listeners are attached. The listeners and the close button's handler each receive this
 * activity.
 */
package com.fa.CloudSee;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>Capture and language settings </p>
 *
 */
public class JVSettingActivity extends Activity
{
	private Spinner languageSpinner;
	private Spinner captureSpinner;
	private Resources resources;
	private Button captureCloseButton;
	SharedPreferences prefs; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		resources = getResources();
		languageSpinner=(Spinner) findViewById(R.id.sp_language);
		captureSpinner=(Spinner) findViewById(R.id.sp_capture);
		captureCloseButton=(Button) findViewById(R.id.btn_capture_close);
		// Copies the resource array into a mutable list for the adapter; the same variables are
		// reused for the language list below.
		List<String> strlist = new ArrayList<String>();
		String [] str = this.resources.getStringArray(R.array.capture_array);
		for (int i = 0; i < str.length; i++) {
			strlist.add(str[i]);
		}
		ArrayAdapter<String> stringAdapter=new ArrayAdapter<String>(this, R.layout.language_item,strlist);
		stringAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		captureSpinner.setAdapter(stringAdapter);
		
		strlist = new ArrayList<String>();
		str = this.resources.getStringArray(R.array.language_array);
		for (int i = 0; i < str.length; i++) {
			strlist.add(str[i]);
		}	
		stringAdapter=new ArrayAdapter<String>(this, R.layout.language_item,strlist);
		stringAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		languageSpinner.setAdapter(stringAdapter);
		
		// Saved indexes are looked up by key in this file, and a missing key gives 0, the first
		// item.
		prefs = this.getSharedPreferences("JVN_RPEF_FA",Context.MODE_PRIVATE);
		
		captureSpinner.setSelection(prefs.getInt("capture_select_index", 0));
		languageSpinner.setSelection(prefs.getInt("language_select_index", 0));
    	
		captureSpinner.setOnItemSelectedListener(new CaptureSelectListener(this));
		languageSpinner.setOnItemSelectedListener(new LanguageSelectListener(this));
		captureCloseButton.setOnClickListener(new ExitClickListener(this));
	}
   
}
