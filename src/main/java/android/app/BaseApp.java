/*
 * Acts as the application object and a static store for app-wide state: progress flags, the
 * current device, selected page, index and view mode, and one reusable frame bitmap per video
 * channel. Device configs are kept in the SQLite table JVConfigFa, where single-device lookups
 * match on csNumber (the YST number) together with groupName, and captured-image names are kept in
 * JVCaptureTableFa. onCreate must run first, because it creates the DatabaseHelper that every
 * database method uses. Each database method gets its own database from that helper, catches
 * exceptions, and closes the database in finally. loadDevices rebuilds each device's channel list
 * from its channel count minus the indexes in a comma-separated delete list, which insertDevice
 * seeds and which appendDeleteIndex and updateDeleteList rewrite.
 */
package android.app;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.fa.CloudSee.ChannelInfo;
import com.fa.CloudSee.DeviceConfig;
import com.fa.CloudSee.DatabaseHelper;
import com.fa.CloudSee.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BaseApp extends Application {

	/**
	 * Public flags that other classes set and read; this class never reads them, and only updating
	 * has a setter here.
	 */
	public static boolean isSearching= false;

	public static boolean isConnecting = false;
	public static boolean updating = false;
	public static boolean isDeviceReady = false;


	public static boolean isSaving = false;

	/**
	 * Selection, page and view-mode state is held only in memory, so it starts at 0 again whenever
	 * the process starts.
	 */
	private static int selectedIndex=0;

	public static DeviceConfig currentDevice;
	private static int pageIndex=0;
	private static int viewMode = 0;

	public static DatabaseHelper dbHelper;

	/**
	 * Holds one reusable bitmap per channel, so channelId must be 0 to 11, or updateBitmap throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Bitmap[] frameBitmaps = new Bitmap[12];
	
	private static String configTable = "JVConfigFa";
	private static String captureTable = "JVCaptureTableFa";

	/**
	 * Positions matter: queryDevice and loadDevices read cursor columns by index, and insertDevice
	 * writes by index, so reordering this array shifts every field.
	 */
	static String[] deviceColumns = new String[]{"ID","srcName","connType","csNumber",
															"ipAddr","port","channel","user",
															"pass","savePase","backLight",
															"byUDP","localTry","deleNum",
															"channelCount","hsc","channelRealCount","groupName"};
	static String[] imageColumns = new String[]{"imageId","imageName"};

	/**
	 * getHelpImageIds hands out this array itself, so a caller that writes into it changes it for
	 * everyone.
	 */
	private static final Integer[] helpImageIds = {
		R.drawable.help001,
		R.drawable.help002,
		R.drawable.help003
	};

	/**
	 * Computed once when the class loads; onCreate creates the directory.
	 */
	public static String imageDirPath =  Environment.getExternalStorageDirectory()+"/FAImg";

	@Override
	public void onCreate() {
		super.onCreate();
		// Every static database method dereferences dbHelper, so calling one before this line runs
		// throws NullPointerException.
		dbHelper = new DatabaseHelper(this);
		new File(imageDirPath).mkdirs();
	}

	public static ProgressDialog createProgressDialog(Context context){
		ProgressDialog loadingDialog = new ProgressDialog(context);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(context.getResources().getString(R.string.searchDeviceInfo));
		loadingDialog.setProgress(100);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		return loadingDialog;
	}

	public static Bitmap updateBitmap(int channelId,ByteBuffer buf,int w,int h){
		// Reuses the channel's bitmap unless it is missing, recycled or a different size, so a
		// stream at a fixed resolution allocates only once.
		if(frameBitmaps[channelId] == null||frameBitmaps[channelId].isRecycled() || w != frameBitmaps[channelId].getWidth()
				|| h != frameBitmaps[channelId].getHeight()){
			frameBitmaps[channelId]= null;
			// RGB_565 takes 2 bytes per pixel, so buf must hold at least w*h*2 bytes; a 704x576
			// frame needs 811008.
			frameBitmaps[channelId] = Bitmap.createBitmap(w,h,Bitmap.Config.RGB_565);
			Log.e("tags", "create bitmap");
		}
		// copyPixelsFromBuffer advances buf's position, and rewinding it to 0 lets the caller
		// refill and pass the same buffer for the next frame. The returned bitmap is overwritten
		// by the channel's next frame.
		frameBitmaps[channelId].copyPixelsFromBuffer(buf);
		buf.position(0);
		return frameBitmaps[channelId];
	}

	public static DatabaseHelper getDbHelper() {
		return dbHelper;
	}

	// Returns the given paths that exist in DIR and deletes every other file there.
	public static List filterExistingFiles(List pathNames,String DIR){
		// Returns null, not an empty list, when external storage is not mounted, and deletes
		// nothing in that case.
		String state = Environment.getExternalStorageState();
		if(!Environment.MEDIA_MOUNTED.equals(state)){
			return null;
		}
		List result = new ArrayList();
		try{
			File dir = new File(DIR);
			if(dir.isDirectory()){
			}else{
				dir.mkdir();
			}
			// If listFiles fails and returns null, reading its length throws; the catch below then
			// returns the list as built so far, which is empty.
			File[] files = dir.listFiles();
			int length = files.length;

			// Keeps the order of pathNames, and a path listed twice is added twice.
			for(int i=0;pathNames!=null&&i<pathNames.size();i++){
				String path = (String)pathNames.get(i);
				for(int j=0;j<length;j++){
					if(files[j].getPath().equals(path)){
						result.add(path);
					}
				}
			}
			if(length > 0){
				// A null or empty pathNames list means no file is wanted, so every file in DIR is
				// removed.
				if(pathNames == null||pathNames.size() == 0){
					for(int i=0;i<length;i++){
						boolean rs = files[i].delete();
						Log.e("tags", "dele: "+i+"  result=: "+rs);
					}
				}else{
					if(pathNames != null&&pathNames.size() > 0){
						for(int i=0;i<files.length;i++){
							boolean isdele = true;
							for(int j=0;j<pathNames.size();j++){
								String tmp = (String) pathNames.get(j);
								if(files[i].getPath().equals(tmp)){
									isdele = false;
									break;
								}
							}
							if(isdele){
								files[i].delete();
							}
						}
					}
				}
			}
		}catch(Exception e){
		}
		return result;
	}

	public static void setSelectedIndex(int index){
		selectedIndex = index;
	}

	public static boolean hasDevice(int aliasid,String hsc){
		boolean result = false;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try{
			if(db.isOpen()){
				// aliasid is matched against csNumber and hsc against groupName, the same key the
				// other device queries use.
				String sql = "select count(1) from '"+configTable+"' where csNumber=?" +
						" and groupName=?";
				Cursor c = db.rawQuery(sql, new String[]{String.valueOf(aliasid),hsc});
				if(c != null){
					if(c.moveToFirst()){
						if(c.getInt(0) > 0){
							result = true;
						}
					}
					c.close();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
				
			}
		}
		return result;
	}
	/**
	 * Returns 0 when no network is available, 1 for Wi-Fi and 2 for any other type.
	 */
	public static int getNetworkType(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info =  cm.getActiveNetworkInfo();
		if(info!=null&&info.isAvailable()){
			int netType = info.getType();
			SharedPreferences pref = context.getSharedPreferences("JVN_RPEF_FA", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// commit writes the isWifi preference synchronously; when no network is available the
			// preference keeps its previous value.
			if(netType == ConnectivityManager.TYPE_WIFI){
				editor.putBoolean("isWifi", true).commit();
				return 1;
			}else{
				editor.putBoolean("isWifi", false).commit();
				return 2;
			}
		}else{
			return 0;
		}
	}

	/**
	 * Looks the device up by YST number and group name. It returns null when no row matches or the
	 * query fails. Cursor columns are read by position, so they must follow the order of
	 * deviceColumns.
	 */
	public static DeviceConfig queryDevice(DeviceConfig config){
		DeviceConfig jvcnfs = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try{
			if(db.isOpen()){
				Cursor c = db.query(configTable, deviceColumns, "csNumber=? and groupName=?", new String[]{String.valueOf(config.getYstNo()),config.getGroupName()}, null, null, null);
				if(c != null){
					if(c.moveToFirst()){
						// The timestamp passed here is replaced on the next line by the ID column,
						// which insertDevice stored as the config's timestamp text.
						jvcnfs = new DeviceConfig(System.currentTimeMillis());
						jvcnfs.setTimestamp(Long.parseLong(c.getString(0)));
						jvcnfs.setSourceName(c.getString(1));
						jvcnfs.setConnectType(c.getInt(2));
						jvcnfs.setYstNo(c.getInt(3));
						jvcnfs.setHost(c.getString(4));
						jvcnfs.setPort(c.getInt(5));
						jvcnfs.setChannel(c.getInt(6));
						jvcnfs.setUsername(c.getString(7));
						jvcnfs.setPassword(c.getString(8));
						jvcnfs.setSavePassword(c.getInt(9)==1);
						jvcnfs.setBackLight(c.getInt(10)==1);
						jvcnfs.setUdp(c.getInt(11)==1);
						jvcnfs.setLocalTry(c.getInt(12)==1);
						jvcnfs.setDeleteList(c.getString(13));
						jvcnfs.setChannelCount(c.getInt(14));
						jvcnfs.setStatus(c.getInt(15));
						jvcnfs.setRealChannelCount(c.getInt(16));
						jvcnfs.setGroupName(c.getString(17));
					}
					c.close();
				}
			}
		}catch(Exception e){
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return jvcnfs;
	}

	public static void setUpdating(boolean updating) {
		BaseApp.updating = updating;
	}

	/**
	 * Returns every stored device, or null when the database is not open, the cursor is null, or
	 * an exception occurs, even one raised after some rows were read.
	 */
	public static List loadDevices(){
		List result = null;
		SQLiteDatabase db = null;
		List devices = new ArrayList();
		DeviceConfig config;
		ChannelInfo ci;
		List infoList;
		String[] dindex = null;
		try{
			db = dbHelper.getReadableDatabase();
			if(db.isOpen()){
				Cursor c = db.query(configTable, deviceColumns, null, null, null, null, null);
				
				if(c!=null){
					if(c.moveToFirst()){
						do{
							config = new DeviceConfig();
							config.setTimestamp(Long.parseLong(c.getString(0)));
							config.setSourceName(c.getString(1));
							config.setConnectType(c.getInt(2));
							config.setYstNo(c.getInt(3));
							config.setHost(c.getString(4));
							config.setPort(c.getInt(5));
							config.setChannel(c.getInt(6));
							config.setUsername(c.getString(7));
							config.setPassword(c.getString(8));
							config.setSavePassword(c.getInt(9)==1);
							config.setBackLight(c.getInt(10)==1);
							config.setUdp(c.getInt(11)==1);
							config.setLocalTry(c.getInt(12)==1);
							config.setDeleteList(c.getString(13));
							config.setChannelCount(c.getInt(14));
							config.setStatus(c.getInt(15));
							config.setRealChannelCount(c.getInt(16));
							config.setGroupName(c.getString(17));

							int size = c.getInt(14);
							// comma-separated indexes of channels that were removed
							dindex = (config.getDeleteList()).split(",");
							// Example: delete list "-1,2,5," splits to ["-1","2","5"]; with
							// channelCount 6 the kept channels are 0, 1, 3 and 4, and the -1
							// placeholder never matches a channel.
							infoList = new ArrayList();
							for(int i=0;i<size;i++){
								boolean isdele = false;
								if(dindex.length > 0){
									for(int j=0;j<dindex.length;j++){
										if(i == Integer.parseInt(dindex[j])){
											isdele = true;
										}
									}
								}
								if(!isdele){
									ci = new ChannelInfo();
									ci.setStream(config.getYstNo());
									ci.setName(config.getSourceName());
									// Keeps the original index, so channel numbers can have gaps
									// after deletions.
									ci.setChannel(i);
									infoList.add(ci);
								}else{
									Log.e("tags", "delete index:"+i);
								}
							}
							config.setItems(infoList);
							devices.add(config);
						}while(c.moveToNext());
					}
					c.close();
					// An empty table yields an empty list here rather than null.
					result = devices;
				}
			}
		}catch(Exception e){
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}
	
	/**
	 * Returns the new row id cast to int, -1 when SQLiteDatabase.insert reports a failure, and 0
	 * when the database is not open or an exception is thrown.
	 */
	public static int insertDevice(DeviceConfig config){
		int result = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			if(db.isOpen()){
				ContentValues cv = new ContentValues();
				cv.put(deviceColumns[0], Long.toString(config.getTimestamp()));
				cv.put(deviceColumns[1],config.getSourceName());
				cv.put(deviceColumns[2],config.getConnectType());
				cv.put(deviceColumns[3],config.getYstNo());
				cv.put(deviceColumns[4],config.getHost());
				cv.put(deviceColumns[5],config.getPort());
				cv.put(deviceColumns[6],config.getChannel());
				cv.put(deviceColumns[7],config.getUsername());
				// Stores an empty string rather than null when there is no password.
				cv.put(deviceColumns[8],(config.getPassword()==null||"".equals(config.getPassword()))?"":config.getPassword());
				// ContentValues stores booleans as 1 or 0, which the loaders turn back into
				// booleans by comparing with 1.
				cv.put(deviceColumns[9],config.isSavePassword());
				cv.put(deviceColumns[10],config.isBackLight());
				cv.put(deviceColumns[11],config.isUdp());
				cv.put(deviceColumns[12],config.isLocalTry());
				// A new device always starts with the "-1," placeholder, whatever delete list the
				// config holds, so every channel is visible at first.
				cv.put(deviceColumns[13],"-1,");
				cv.put(deviceColumns[14],config.getChannelCount());
				cv.put(deviceColumns[15],config.getStatus());
				cv.put(deviceColumns[16],config.getRealChannelCount());
				cv.put(deviceColumns[17], config.getGroupName());
				// Passing the ID column as the null-column hack lets the insert still build a
				// valid statement if the values are empty.
				long rowid = db.insert(configTable, deviceColumns[0], cv);
				result = (int) rowid;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("tags", "database: "+e.getMessage());
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}

	/**
	 * Rewrites only the username and password of the matching device and returns the number of
	 * rows changed.
	 */
	public static int updateCredentials(DeviceConfig config){
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(deviceColumns[8],config.getPassword());
			cv.put(deviceColumns[7],config.getUsername());
			if(db.isOpen()){
				int res = db.update(configTable, cv, "csNumber=? and groupName=? ", new String[]{String.valueOf(config.getYstNo()),config.getGroupName()});
				Log.e("tags", "delete ok "+res);
				result = res;
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}


	public static int appendDeleteIndex(DeviceConfig config, int index){
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			// Builds the new list from the config's in-memory delete list without changing it; for
			// example, "-1,2," with index 5 is stored as "-1,2,5,". A second call with the same
			// config replaces the first append, so the caller has to update the config or reload
			// it between calls.
			cv.put(deviceColumns[13], config.getDeleteList()+index+",");
			if(db.isOpen()){
				int res = db.update(configTable, cv, "csNumber=? and groupName=? ", new String[]{String.valueOf(config.getYstNo()),config.getGroupName()});
				Log.e("tags", "delete ok "+res);
				result = res;
			}
		}catch(Exception e){
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}
	/**
	 * Overwrites the hidden-channel list with the config's current delete list. The value should
	 * keep the "-1,"-prefixed, comma-terminated form that loadDevices parses.
	 */
	public static int updateDeleteList(DeviceConfig config){
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(deviceColumns[13], config.getDeleteList());
			if(db.isOpen()){
				int res = db.update(configTable, cv, "csNumber=? and groupName=?", new String[]{String.valueOf(config.getYstNo()),config.getGroupName()});
				result = res;
			}
		}catch(Exception e){
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}
	/**
	 * Stores the config's channel count, which loadDevices uses as the number of channels.
	 */
	public static int updateChannelCount(DeviceConfig config){
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(deviceColumns[14], config.getChannelCount());
			if(db.isOpen()){
				int res = db.update(configTable, cv, "csNumber=? and groupName=?", new String[]{String.valueOf(config.getYstNo()),config.getGroupName()});
				result = res;
			}
		}catch(Exception e){
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}

	/**
	 * Returns the number of rows removed. It is 0 when no device matches the YST number and
	 * group name, or when deletion fails.
	 */
	public static int deleteDevice(DeviceConfig config){
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			if(db.isOpen()){
				result = db.delete(configTable, "csNumber=? and groupName = ?", new String[]{String.valueOf(config.getYstNo()),config.getGroupName()});
			}
		}catch(Exception e){
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}

		return result;
	}
	
	/**
	 * Returns image names in descending imageId order. The result is empty when the database is
	 * not open or the query throws, and null only when the query returns no cursor.
	 */
	public static List loadImageNames(){
		List result = null;
		SQLiteDatabase db = null;
		List rs = new ArrayList();
		try{
			db = dbHelper.getReadableDatabase();
			if(db.isOpen()){
				Cursor c = db.query(captureTable, imageColumns, null, null, null, null, imageColumns[0]+" DESC");
				if(c!=null){
					if(c.moveToFirst()){
						do{
							rs.add(c.getString(1));
						}while(c.moveToNext());
					}
					c.close();
					result = rs;
				}
			}else{
				result = rs;
			}
		}catch(Exception e){
			result = rs;
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}
	
	/**
	 * Removes database rows with this name and returns how many were removed; this method does not
	 * touch any image file.
	 */
	public static int deleteImage(String name){
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			if(db.isOpen()){
				result = db.delete(captureTable, "imageName=?", new String[]{name});
			}
		}catch(Exception e){
		}finally{
			try{
				if(db != null&&db.isOpen())db.close();
			}catch(Exception e){
			}
		}
		return result;
	}

	/**
	 * The current device is a shared reference, so changes a caller makes to it are seen by every
	 * later getCurrentDevice call.
	 */
	public static void setCurrentDevice(DeviceConfig jvcnf) {
		BaseApp.currentDevice = jvcnf;
	}

	public static void setPageIndex(int pageIndex) {
		BaseApp.pageIndex = pageIndex;
	}

	public static void setViewMode(int viewMode) {
		BaseApp.viewMode = viewMode;
	}

	public static DeviceConfig getCurrentDevice() {
		return currentDevice;
	}
	
	public static int getSelectedIndex(){
		return selectedIndex;
	}

	public static int getPageIndex() {
		return pageIndex;
	}

	public static int getViewMode() {
		return viewMode;
	}

	public static Integer[] getHelpImageIds() {
		return helpImageIds;
	}
	
}
