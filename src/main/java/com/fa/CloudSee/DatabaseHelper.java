/*
 * Creates and opens the SQLite database that holds the saved device rows and the snapshot paths.
 * SQLiteOpenHelper calls onCreate once, when the database file is first opened, to build both
 * tables; insertImage opens a writable connection for each insert and closes it again.
 */
package com.fa.CloudSee;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the saved devices (JVConfigFa) and the saved snapshots (JVCaptureTableFa).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		// Version 1 with the default cursor factory; SQLiteOpenHelper calls onUpgrade only when
		// this number is higher than the version stored in the file.
		super(context, "JVCloudSeeFa.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table JVConfigFa (ID text primary key, srcName text, connType integer,"
				+ " csNumber integer, ipAddr text, port integer, channel integer, user text,"
				+ " pass text, savePase integer, backLight integer, byUDP integer,"
				+ " localTry integer, deleNum text, channelCount integer, hsc integer,"
				+ " channelRealCount integer, groupName text)");
		// AUTOINCREMENT gives each snapshot row a new imageId that is not reused after a row is
		// deleted.
		db.execSQL("create table JVCaptureTableFa (imageId integer primary key autoincrement,"
				+ " imageName text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Records a saved snapshot's path; false when the insert fails. */
	public boolean insertImage(String path) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("imageName", path);
			// SQLiteDatabase.insert returns the new row id, or -1 on error, so any stored row maps
			// to true.
			return db.insert("JVCaptureTableFa", null, cv) != -1;
		} finally {
			// Closed in finally, so the connection is released even when building the values or
			// inserting throws.
			db.close();
		}
	}
}
