/*
 * Lists the entries that HistoryDatabase returns, seeding the "history" database once from a raw
 * history file, and filters the list as the user types. Tapping an entry raises the "count" in the
 * "MyData" preferences, fetches its definition and opens WordDefinitionDetailActivity with word
 * and definition, then finishes. Clear empties the history and back leaves the screen; both open
 * MainActivity and finish this one. An interstitial is requested at start and again after each
 * close.
 */
package com.landatro.englisharabicdictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DictionaryListActivityH extends Activity{
		
	    String[] dictionaryWords;
		EditText searchEditText;
	    Button searchButton;
	    TextView userTextView;
	    SharedPreferences sharedPreferences;
		private InterstitialAd mInterstitialAd;
	    Cursor c = null;
	    ListView dictionaryListView;
	    WordDefinition w;
	    ArrayList<String> wordTerms = new ArrayList<String>();
	    HistoryDatabase myHistory;
	    String logTagString = "DICTIONARY";
	    private ArrayAdapter<String> listAdapter ;
		ArrayList<WordDefinition> allWordDefinitions12 = new ArrayList<WordDefinition>();
		String word1 = "";
		public int i=0;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	 
	        setContentView(R.layout.activity_dictionary_list);

	        Log.d(logTagString, "second activity started");
			mInterstitialAd = new InterstitialAd(this);

	        searchEditText = findViewById(R.id.searchEditText);
	        Button clear = findViewById(R.id.clear);
			Toast.makeText(DictionaryListActivityH.this, "", Toast.LENGTH_LONG).show();
			clear.setOnClickListener(new View.OnClickListener(){
								@Override
								public void onClick(View v)
								{
								// Deletes all rows through this history helper, then starts
								// MainActivity and finishes this screen, whose list is now stale.
								myHistory.DeleteAll();
								Toast.makeText(DictionaryListActivityH.this, "History cleared", Toast.LENGTH_LONG).show();
								Intent mainActivity = new Intent(DictionaryListActivityH.this,MainActivity.class);
								startActivity(mainActivity);
								finish();
								}
					
								});
	
	     
	        
	        dictionaryListView = findViewById(R.id.dictionaryListView);

			mInterstitialAd = new InterstitialAd(this);
			 
			// Named "history" at version 1; initializeDatabase, the clear handler and item clicks
			// all go through this single helper.
			myHistory = new HistoryDatabase(this, "history", null, 1);

			// Runs before getAllWordss(), so entries parsed from the raw history file reach the
			// database first; only on the first visit, so later ones add no copies.
			initializeDatabase();
			String[] words = myHistory.getAllWordss();
		

// Set before the first load below, since loadAd needs the unit ID already in place.
mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstetital_id));
  mInterstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        requestNewInterstitial();
        
      }
    });
requestNewInterstitial();
		
		dictionaryWords = new String[wordTerms.size()]; 
		dictionaryWords = wordTerms.toArray(dictionaryWords);
		listAdapter = new ArrayAdapter<String>(DictionaryListActivityH.this,
		android.R.layout.simple_list_item_1, android.R.id.text1, words);
		
		dictionaryListView.setAdapter(listAdapter);  
	        
	        dictionaryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {              
	            @Override
	            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) { 
 final SharedPreferences sharedPreferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
     final SharedPreferences.Editor editor = sharedPreferences.edit();

                // Shares the "count" key in "MyData" with the favourites list, and bumps the
                // stored count.
                 i = sharedPreferences.getInt("count", i);
                i++;
				editor.putInt("count", i); 
                editor.commit();
	                // position is a row of the filtered list, so the word must come from the
	                // adapter; reading the words array at that index would pick the wrong entry
	                // once a filter is applied.
	                String selectedWord = listAdapter.getItem(position).toString();
		            // Looked up in the history helper by the word's text rather than by its row.
		            WordDefinition wordDefinition = myHistory.getWordDefinition(selectedWord);
					
	                               Intent iWordActivity = new Intent(DictionaryListActivityH.this, WordDefinitionDetailActivity.class);
	                               iWordActivity.putExtra("word", listAdapter.getItem(position));                                
	                               iWordActivity.putExtra("definition", wordDefinition.definition);
	                               startActivity(iWordActivity); 
								   // Finishing removes this list, so the detail screen does not
								   // return to this instance.
								   finish();
          
	                  }        
	                       
    
	        
	        });
	        
	        searchEditText.addTextChangedListener(new TextWatcher() {
	            @Override
	            public void afterTextChanged(Editable s) {
	            }


	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	            }
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {
	                // When user changed the Text
	                listAdapter.getFilter().filter(s);
	            }
	        });
	        

	    }

	private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder()
        .build();

    // Built with no test device, unlike the favourites list; each call starts a new load, at start
    // and after each close.
    mInterstitialAd.loadAd(adRequest);
  }
		

	    /**
	     * Uses its own "historyLoaded" flag, separate from "favouritesLoaded", so each list seeds
	     * once on its own: opening favourites first leaves history still to be seeded on its first
	     * visit.
	     */
	    private void initializeDatabase() {
			SharedPreferences myData = getSharedPreferences("MyData", Context.MODE_PRIVATE);
			if (myData.getBoolean("historyLoaded", false))
				return;
			InputStream inputStream = getResources().openRawResource(R.raw.history);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			DictionaryLoaderHistory.loadData(bufferedReader, myHistory);
			// Set only after loadData returns, so if an exception escaped loadData the flag would
			// stay false and the file would be read again next visit.
			myData.edit().putBoolean("historyLoaded", true).commit();
		}
		
	    
		
	@Override
 public void onBackPressed() {
    
    // After the default back handling, MainActivity is started and this screen finished, so back
    // opens a new MainActivity rather than the screen below.
    super.onBackPressed();
	Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
    startActivity(mainActivity);
        finish();
  }
	
	 @Override
 protected void onDestroy() {
  super.onDestroy();


finish();
  
  

  }
}
