package com.landatro.englisharabicdictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landatro.englisharabicdictionary.adpater.RecyclerViewAdapter;

import java.util.Locale;

/**
 * The start: lists the bundled dictionary's words, owns the speech engine that the word screen
 * uses, and leads to the favourites and history lists.
 */
public class MainActivity extends Activity implements TextToSpeech.OnInitListener {

    public static TextToSpeech QUIZ_TTS;
    // This screen's own engine: the list screens start new ones, and each hands its own on while shown.
    private TextToSpeech speech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        speech = new TextToSpeech(this, this);

        RecyclerView wordList = findViewById(R.id.wordList);
        wordList.setLayoutManager(new LinearLayoutManager(this));
        wordList.setAdapter(new RecyclerViewAdapter(new DbBackend(this).getAllWords(), this));

        findViewById(R.id.favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DictionaryListActivity.class));
            }
        });
        findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DictionaryListActivityH.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        QUIZ_TTS = speech;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            speech.setLanguage(Locale.ENGLISH);
        }
    }

    @Override
    protected void onDestroy() {
        speech.shutdown();
        super.onDestroy();
    }
}
