/*
 * Keeps word and definition rows in one SQLite table, with an auto-increasing id, and exposes
 * inserts, updates, deletes and lookups by word or by id. DictionaryLoaderHistory.loadData parses
 * a text file into WordDefinition objects and hands the whole list to
 * initializeDatabaseFortheFirstTime for a bulk insert. Every method gets its connection from
 * getReadableDatabase or getWritableDatabase on this helper. DeleteAll and Count close that shared
 * connection, and the next call reopens it. Words are not unique, so lookups by word may match
 * several rows.
 */
package com.landatro.englisharabicdictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HistoryDatabase extends SQLiteOpenHelper {

    Context context;
    static final String DICTIONARY_DATABASE = "history";
    static final String WORD_COLUMN = "word";
    static final String DEFINITION_COLUMN = "definition";
    static final String ITEM_ID_COLUMN = "id";

    static final String CREATE_DATABASE_QUERY = "CREATE TABLE history ( id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT , definition TEXT)";

    // Delete the previous database and create a new one.
    static final String ON_UPGRADE_QUERY = "DROP TABLE history";
    private final Map<String, List<WordDefinition>> mDict = new ConcurrentHashMap<>();
    public HistoryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The name argument is ignored; the database file is always named after
        // DICTIONARY_DATABASE.
        super(context, DICTIONARY_DATABASE, factory, version);
        this.context = context;

    }

    // Creates a database for the first time.
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_DATABASE_QUERY);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrading drops the table with all its rows and rebuilds it empty through onCreate.
        db.execSQL(ON_UPGRADE_QUERY);
        onCreate(db);

    }

    // Insert a word/definition pair into the database.
    public long insertData(String word, String definition) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(WORD_COLUMN, word);
        contentValues.put(DEFINITION_COLUMN, definition);

        // Returns the new row id, or -1 if SQLite rejects the insert.
        return database.insert(DICTIONARY_DATABASE, null, contentValues);

    }

    public long updateData( WordDefinition dictionaryDefinitionModel) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(WORD_COLUMN, dictionaryDefinitionModel.word);
        contentValues.put(DEFINITION_COLUMN, dictionaryDefinitionModel.definition);
        // Every row whose word equals the model's word is overwritten, and the number of changed
        // rows is returned, 0 when the word is absent.
        return database.update(DICTIONARY_DATABASE, contentValues, "word =?",new String[]{dictionaryDefinitionModel.word});
    }

    public void deleteData(WordDefinition wordDefinition)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        String delQry="DELETE FROM " + DICTIONARY_DATABASE + " WHERE " + WORD_COLUMN + " = ?";
        // Removes every row with this word, not just one, since duplicate words are allowed.
        database.execSQL(delQry, new Object[]{String.valueOf(wordDefinition.word)});
    }

    public ArrayList<WordDefinition> SpecificWords() {
        ArrayList<WordDefinition> allWords = new ArrayList<WordDefinition>();
        SQLiteDatabase database = this.getReadableDatabase();
        // The filter is the literal word 'b', so only rows whose word is exactly that string are
        // returned.
        String selectAllQuery = "SELECT * FROM " + DICTIONARY_DATABASE + " WHERE " + WORD_COLUMN +"= 'b' ";
        Cursor cursor = database.rawQuery(selectAllQuery,null);

        if(cursor.moveToFirst()) {
            do {
                WordDefinition entry = new WordDefinition(cursor.getString(cursor.getColumnIndex(WORD_COLUMN)),
                        cursor.getString(cursor.getColumnIndex(DEFINITION_COLUMN)));
                allWords.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();


        return allWords;

    }

    public List<WordDefinition> getMatches(String query) {
        SQLiteDatabase database = this.getReadableDatabase();
          ArrayList<WordDefinition> allWords = new ArrayList<WordDefinition>();
         // The word is bound as a parameter and compared with '=', which in SQLite's default
         // collation is exact and case-sensitive, so "Cat" does not match "cat".
         String selectQuery = "SELECT * FROM " + DICTIONARY_DATABASE + " WHERE " + WORD_COLUMN + " = ?";
        Cursor cursor = database.rawQuery(selectQuery,new String[]{String.valueOf(query)});

        if(cursor.moveToFirst()) {
            do {
                WordDefinition entry = new WordDefinition(cursor.getString(cursor.getColumnIndex(WORD_COLUMN)),
                        cursor.getString(cursor.getColumnIndex(DEFINITION_COLUMN)));
                allWords.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return allWords;
    }


    public String getName(String l) {

        String[] columns = new String[]{
                ITEM_ID_COLUMN,
                WORD_COLUMN,
                DEFINITION_COLUMN};
        // The id is passed as a bound string argument and matched against the id column.
        Cursor c = getReadableDatabase().query(DICTIONARY_DATABASE, columns,  ITEM_ID_COLUMN+ "=?", new String[]{String.valueOf(l)}, null, null, null);
        String result = null;


        if (c != null) {
            c.moveToFirst();
            // Index 1 is WORD_COLUMN because of the order in the columns array, so this returns
            // the word, not the definition.
            result = c.getString(1);
            c.close();
        }
        return result;
    }

    public ArrayList<WordDefinition> getAllWords() {
        ArrayList<WordDefinition> allWords = new ArrayList<WordDefinition>();
        SQLiteDatabase database = this.getReadableDatabase();
        String selectAllQuery = "SELECT * FROM " + DICTIONARY_DATABASE;
        Cursor cursor = database.rawQuery(selectAllQuery,null);

        if(cursor.moveToFirst()) {
            do {
                WordDefinition entry = new WordDefinition(cursor.getString(cursor.getColumnIndex(WORD_COLUMN)),
                        cursor.getString(cursor.getColumnIndex(DEFINITION_COLUMN)));
                allWords.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return allWords;
    }


    public String[] getAllWordss() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<String> stringList=new ArrayList<>();
        // Sorting by id descending lists the most recently inserted words first; for ids 1, 2 and
        // 3 the array is word3, word2, word1, with duplicates kept.
        String selectAllQuery = "SELECT * FROM " + DICTIONARY_DATABASE + " ORDER BY " + ITEM_ID_COLUMN + " DESC;";
        Cursor cursor = database.rawQuery(selectAllQuery,null);

        if(cursor.moveToFirst()) {
            do {
                stringList.add(cursor.getString(cursor.getColumnIndexOrThrow(WORD_COLUMN)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        String[] names = new String[stringList.size()];
        names =stringList.toArray(names);

        return names;
    }

    public WordDefinition getWordDefinition(String word) {
        SQLiteDatabase database = this.getReadableDatabase();
        WordDefinition result = null;
        String selectQuery = "SELECT * FROM " + DICTIONARY_DATABASE + " WHERE " + WORD_COLUMN + " = ?";
        Cursor cursor = database.rawQuery(selectQuery,new String[]{String.valueOf(word)});
        // Only the first matching row is used when a word occurs more than once; with no match the
        // result stays null.
        if(cursor.moveToFirst()) {
            result = new WordDefinition(cursor.getString(cursor.getColumnIndex(WORD_COLUMN)),
                    cursor.getString(cursor.getColumnIndex(DEFINITION_COLUMN)));
        }
        cursor.close();
        return result;
    }


    public boolean WordFound(String word) {
        SQLiteDatabase database = this.getReadableDatabase();
        boolean result = false;
        String selectQuery = "SELECT * FROM " + DICTIONARY_DATABASE + " WHERE " + WORD_COLUMN + " = ?";
        Cursor cursor = database.rawQuery(selectQuery,new String[]{String.valueOf(word)});
        // Any matching row makes this true; the row contents are never read.
        if(cursor.moveToFirst()) {
            result = true;
        }
        cursor.close();
        return result;
    }



    public WordDefinition getWordDefinition(long position) {
        SQLiteDatabase database = this.getReadableDatabase();
        WordDefinition result = null;
        // The id is concatenated into the SQL as a quoted literal instead of bound; because
        // position is a long, only digits and a minus sign can appear in it.
        String selectQuery = "SELECT * FROM " + DICTIONARY_DATABASE + " WHERE " + ITEM_ID_COLUMN + " = " + "'" + position + "'";
        Cursor cursor = database.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()) {
            result = new WordDefinition(cursor.getString(cursor.getColumnIndex(WORD_COLUMN)),
                    cursor.getString(cursor.getColumnIndex(DEFINITION_COLUMN)));
        }
        cursor.close();
        return result;
    }

    public int deleteWord(int id) {

        SQLiteDatabase db = this.getWritableDatabase();

       // Since id is the primary key, the returned count is 0 or 1.
       return db.delete(DICTIONARY_DATABASE, ITEM_ID_COLUMN + "=" + id, null);
    }

    public boolean DeleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are deleting all data from our database.
        db.execSQL("DELETE FROM " + DICTIONARY_DATABASE);

        // below line is to close our db after deleting our all data.
        db.close();
        // Always returns true; a failing statement throws instead of returning false.
        return true;
    }
    public long Count() {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt = DatabaseUtils.queryNumEntries(db, DICTIONARY_DATABASE);
        // Closing here ends the shared connection, so callers must not hold a database object from
        // this helper across this call.
        db.close();
        return cnt;
    }

    public void initializeDatabaseFortheFirstTime(ArrayList<WordDefinition> allWords) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Wrapping all inserts in one transaction makes the bulk load commit once instead of once
        // per row.
        database.execSQL("BEGIN");
        // One ContentValues is reused; both keys are overwritten on each pass, so no value carries
        // over between rows.
        ContentValues contentValues = new ContentValues();
        for (WordDefinition definition : allWords) {
            contentValues.put(WORD_COLUMN, definition.word);
            contentValues.put(DEFINITION_COLUMN, definition.definition);
            // A failed insert returns -1 without throwing, so the loop goes on, and existing rows
            // are not cleared, so repeat loads add duplicates.
            database.insert(DICTIONARY_DATABASE, null, contentValues);
        }
        database.execSQL("COMMIT");
    }

}
