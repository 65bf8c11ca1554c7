package com.landatro.englisharabicdictionary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the word and definition that the favourites or history list hands over.
 */
public class WordDefinitionDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_definition_detail);
        ((TextView) findViewById(R.id.word)).setText(getIntent().getStringExtra("word"));
        ((TextView) findViewById(R.id.definition)).setText(getIntent().getStringExtra("definition"));
    }
}
