package com.landatro.englisharabicdictionary;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;


public class DictionaryDatabase extends SQLiteAssetHelper {


	//Database version. If you change the database schema, you must increment the database version.
	private static final int DATABASE_VERSION = 11;
	private static final String DATABASE_NAMES = "arabic";

	public DictionaryDatabase(Context context) {
		// SQLiteAssetHelper opens the bundled database named "arabic" from the assets/databases
		// folder.
		super(context, DATABASE_NAMES, null, DATABASE_VERSION);
	}

}
