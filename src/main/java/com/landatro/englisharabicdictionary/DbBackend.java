/*
 * Reads the bundled dictionary table through the connection that getDbConnection returns, with one
 * raw query per call, and closes each cursor before returning. getAllWords gives the start screen
 * its list. GetId turns a word into its row id, and getQuizById turns an id back into a QuizObject
 * with the word and its definition.
 */
package com.landatro.englisharabicdictionary;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads the bundled "arabic" database: one table, dictionary, of id (from 1), word and definition.
 */
public class DbBackend extends DbObject {

    public DbBackend(Context context) {
        super(context);
    }

    // Every word of the dictionary, in id order.
    public ArrayList<String> getAllWords() {
        ArrayList<String> words = new ArrayList<String>();
        Cursor cursor = getDbConnection().rawQuery("SELECT word FROM dictionary ORDER BY id", null);
        while (cursor.moveToNext()) {
            words.add(cursor.getString(0));
        }
        cursor.close();
        return words;
    }

    /**
     * The word must be in the table. With no match, the cursor stays before its first row and
     * getInt throws. If the word appears twice, the first row the unordered query yields wins.
     */
    public int GetId(String word) {
        Cursor cursor = getDbConnection().rawQuery("SELECT id FROM dictionary WHERE word = ?", new String[]{word});
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }

    /**
     * Same precondition as GetId: the id must exist, or the getString calls throw.
     */
    public QuizObject getQuizById(int id) {
        Cursor cursor = getDbConnection().rawQuery("SELECT word, definition FROM dictionary WHERE id = ?",
                new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        QuizObject quizObject = new QuizObject(cursor.getString(0), cursor.getString(1));
        cursor.close();
        return quizObject;
    }
}
