package com.landatro.englisharabicdictionary;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A word and its definition, as the favourites and history databases store them.
 */
public class WordDefinition {
    public String word;
    public String definition;

    public WordDefinition(String word, String definition) {
        this.word = word;
        this.definition = definition;
    }

    // The parsed definition lines, in order, joined with a newline; each keeps its leading tab.
    public WordDefinition(String word, ArrayList<String> definition) {
        this(word, TextUtils.join("\n", definition));
    }
}
