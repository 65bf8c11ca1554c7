package com.landatro.englisharabicdictionary;

/**
 * One entry of the bundled dictionary: an English word and its Arabic meaning.
 */
public class QuizObject extends WordDefinition {

    public QuizObject(String word, String definition) {
        super(word, definition);
    }

    public String getWord() {
        return word;
    }

    public String getDefinition() {
        return definition;
    }
}
