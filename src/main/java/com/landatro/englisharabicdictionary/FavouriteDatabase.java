/*
 * Keeps favourite words with their definitions in a single table whose autoincrement id records
 * the order they were added. insertData appends rows without checking for duplicates, so callers
 * that want one row per word should test WordFound first. Lookups and listings follow id order:
 * getWordDefinition returns the oldest match, and getAllWordss returns the newest first.
 * deleteWord, DeleteAll and an upgrade all remove rows. initializeDatabaseFortheFirstTime runs
 * insertData inside one transaction, so the whole batch is committed together.
 */
package com.landatro.englisharabicdictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Open helper for the "favourites" table, in the manner of HistoryDatabase; unlike it, the file
 * takes the name that the caller gives.
 */
public class FavouriteDatabase extends SQLiteOpenHelper {

    static final String FAVOURITES_TABLE = "favourites";
    static final String WORD_COLUMN = "word";
    static final String DEFINITION_COLUMN = "definition";
    static final String ITEM_ID_COLUMN = "id";
    /**
     * AUTOINCREMENT keeps ids rising in insertion order, and the id ordering below relies on that.
     */
    static final String CREATE_DATABASE_QUERY = "CREATE TABLE favourites ( id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT , definition TEXT)";
    static final String ON_UPGRADE_QUERY = "DROP TABLE favourites";

    public FavouriteDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_DATABASE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On any version rise, every saved favourite is dropped along with the table before it is
        // recreated empty.
        db.execSQL(ON_UPGRADE_QUERY);
        onCreate(db);
    }

    public long insertData(String word, String definition) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(WORD_COLUMN, word);
        contentValues.put(DEFINITION_COLUMN, definition);
        // Returns the new row id, or -1 if the insert failed.
        return getWritableDatabase().insert(FAVOURITES_TABLE, null, contentValues);
    }

    /**
     * Runs the whole lookup of getWordDefinition and only checks whether it found a row.
     */
    public boolean WordFound(String word) {
        return getWordDefinition(word) != null;
    }

    // Removes every row holding this word.
    public int deleteWord(String word) {
        // Returns how many rows went. Duplicates of the word all go at once, and a word not
        // present gives 0.
        return getWritableDatabase().delete(FAVOURITES_TABLE, WORD_COLUMN + " = ?", new String[]{word});
    }

    public void DeleteAll() {
        // A null where clause makes delete match every row.
        getWritableDatabase().delete(FAVOURITES_TABLE, null, null);
    }

    // The words only, newest first.
    public String[] getAllWordss() {
        Cursor cursor = getReadableDatabase().query(FAVOURITES_TABLE, new String[]{WORD_COLUMN},
                null, null, null, null, ITEM_ID_COLUMN + " DESC");
        // The array is sized from the row count, so an empty table gives an empty array. For rows
        // with ids 1 and 2, words[0] holds the word of id 2.
        String[] words = new String[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            words[i] = cursor.getString(0);
        }
        cursor.close();
        return words;
    }

    // The first row holding the word, or null when there is none.
    public WordDefinition getWordDefinition(String word) {
        Cursor cursor = getReadableDatabase().query(FAVOURITES_TABLE, new String[]{WORD_COLUMN, DEFINITION_COLUMN},
                WORD_COLUMN + " = ?", new String[]{word}, null, null, ITEM_ID_COLUMN);
        // Ordered by id, so when a word was stored twice the first-added row is the one returned.
        WordDefinition result = cursor.moveToFirst() ? new WordDefinition(cursor.getString(0), cursor.getString(1)) : null;
        cursor.close();
        return result;
    }

    // Adds every entry to what the table already holds, in one transaction.
    public void initializeDatabaseFortheFirstTime(ArrayList<WordDefinition> allWords) {
        // insertData opens the database again through getWritableDatabase, and its inserts join
        // this transaction. If any insert throws, endTransaction runs without
        // setTransactionSuccessful and nothing is committed.
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            for (WordDefinition definition : allWords) {
                insertData(definition.word, definition.definition);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
