/*
 * Holds an id and a word string per instance, with getters and setters, plus a static list of word
 * strings shared by all instances; getGetAllWordsArray and setGetAllWordsArray read and replace
 * that one shared list.
 */
package com.landatro.englisharabicdictionary.model;

import java.util.ArrayList;

public class Words {
    //private variables
    private int _Id=0;
    private String _words=null;
    /**
     * Static, so a list set through any instance is seen by every Words object.
     */
    public static ArrayList<String> getAllWordsArray = new ArrayList<>();
    // Empty constructor
    public Words(){

    }
    // constructor
    public Words(int id,String words){
        this._Id=id;
        this._words=words;
    }

    // getting ID
    public int get_Id(){
        return this._Id;
    }

    // setting id
    public void set_Id(int _Id){
        this._Id = _Id;
    }

    // getting words
    public String get_words(){
        return this._words;
    }

    // setting words
    public void set_words(String _words){
        this._words = _words;
    }

    public ArrayList<String> getGetAllWordsArray() {
        return getAllWordsArray;
    }

    public void setGetAllWordsArray(ArrayList<String> getAllWordsArray) {
       Words.getAllWordsArray = getAllWordsArray;
    }
}
