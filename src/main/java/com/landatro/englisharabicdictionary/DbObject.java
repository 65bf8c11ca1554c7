/*
 * Opens a readable connection to the "arabic" asset database through DictionaryDatabase when
 * constructed, and hands it out until closeDbConnection closes it.
 */
package com.landatro.englisharabicdictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbObject{
	   	 
	   private SQLiteDatabase db;
	   /**
	    * Static, so each new DbObject replaces the helper that all instances share, while db stays
	    * per instance.
	    */
	   private static DictionaryDatabase dbHelper;
	
	   public DbObject(Context con) {
	     // create a new DBHelper
		   dbHelper = new DictionaryDatabase(con);
	     // open a connection to the database
		   db = dbHelper.getReadableDatabase();
	   }
	   
	   public SQLiteDatabase getDbConnection() {
	     return db;
	   }
	   
	   public void closeDbConnection() {
	     if(db!= null) this.db.close();
	   }
	
	}
