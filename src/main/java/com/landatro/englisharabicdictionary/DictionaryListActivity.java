/*
 * Lists the words that FavouriteDatabase returns, seeding that database once from a raw
 * definitions file, and filters the list as the user types. Tapping a word raises the shared
 * "count" in the "MyData" preferences, looks up its definition and opens
 * WordDefinitionDetailActivity with word and definition as extras, then finishes. The clear button
 * empties the favourites and returns to MainActivity. An interstitial is requested at start and
 * again each time one closes.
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

public class DictionaryListActivity extends Activity{
	    String[] dictionaryWords;
		EditText searchEditText;
	    Button searchButton;
	    TextView userTextView;
	    SharedPreferences sharedPreferences;
		private InterstitialAd mInterstitialAd;
		public int i=0;
	    Cursor c = null;
	    ListView dictionaryListView;
	    WordDefinition w;
	    ArrayList<String> wordTerms = new ArrayList<String>();
	    FavouriteDatabase myDictionaryDatabaseHelper;
	    String logTagString = "DICTIONARY";
	    private ArrayAdapter<String> listAdapter ;
		ArrayList<WordDefinition> allWordDefinitions12 = new ArrayList<WordDefinition>();
		String word1 = "";

		@Override
	    
    	protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	 
	        setContentView(R.layout.activity_dictionary_list);
			
	        Log.d(logTagString, "second activity started");
	        mInterstitialAd = new InterstitialAd(this);
	        searchEditText = findViewById(R.id.searchEditText);
	        Button clear = findViewById(R.id.clear);
			Toast.makeText(DictionaryListActivity.this, "", Toast.LENGTH_LONG).show();
			clear.setOnClickListener(new View.OnClickListener(){
								@Override
								public void onClick(View v)
								{
								// Deletes every favourite, then starts MainActivity and finishes
								// this screen, whose list is now stale.
								myDictionaryDatabaseHelper.DeleteAll();
								Toast.makeText(DictionaryListActivity.this, "Favorite cleared", Toast.LENGTH_LONG).show();
								Intent mainActivity = new Intent(DictionaryListActivity.this,MainActivity.class);
								startActivity(mainActivity);
								finish();
								}
					
								});
	
	     
	        
	        dictionaryListView = findViewById(R.id.dictionaryListView);
			mInterstitialAd = new InterstitialAd(this);
			
			// The clear listener above uses this field, but it only runs on a click after onCreate
			// returns, by which time the helper is set.
			myDictionaryDatabaseHelper = new FavouriteDatabase(this, "Dictionary", null, 1);

			// Must run before getAllWordss(): on the first visit only, it parses the raw
			// definitions file and hands every entry to the favourites database.
			initializeDatabase();
			
			String[] words = myDictionaryDatabaseHelper.getAllWordss();
			
			// The unit ID must be in place before requestNewInterstitial calls loadAd below.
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
		listAdapter = new ArrayAdapter<String>(DictionaryListActivity.this,
		android.R.layout.simple_list_item_1, android.R.id.text1, words);
		
		dictionaryListView.setAdapter(listAdapter);  
	        
	        dictionaryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {              
	            @Override
	            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {  
				
				final SharedPreferences sharedPreferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = sharedPreferences.edit();

				// Bumps the stored count, so a stored 4 becomes 5. DictionaryActivity reads this
				// count to space out ads.
				i = sharedPreferences.getInt("count", i);
				i++;
				editor.putInt("count", i);
				editor.commit();
	                // position counts rows of the list as currently filtered, so the word is taken
	                // from the adapter, not the words array; after typing "ca", position 0 is the
	                // first word matching "ca".
	                String selectedWord = listAdapter.getItem(position).toString();
	                Toast.makeText(DictionaryListActivity.this, selectedWord, Toast.LENGTH_SHORT).show();
		            WordDefinition wordDefinition = myDictionaryDatabaseHelper.getWordDefinition(selectedWord);
					
	                               Intent iWordActivity = new Intent(DictionaryListActivity.this, WordDefinitionDetailActivity.class);
	                               iWordActivity.putExtra("word", listAdapter.getItem(position));                                
	                               iWordActivity.putExtra("definition", wordDefinition.definition);
	                               startActivity(iWordActivity);  
								   // Finishing drops this list from the back stack, so leaving the
								   // detail screen does not come back to this instance.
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
        .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
        .build();

    // Each call starts a fresh load; it runs once in onCreate and again from onAdClosed.
    mInterstitialAd.loadAd(adRequest);
  }
		

	    /**
	     * Seeds the favourites only while the "favouritesLoaded" flag in "MyData" is false: the
	     * first visit parses R.raw.definitionss and sets the flag, and every later visit returns
	     * at once.
	     */
	    private void initializeDatabase() {
			SharedPreferences myData = getSharedPreferences("MyData", Context.MODE_PRIVATE);
			if (myData.getBoolean("favouritesLoaded", false))
				return;
			InputStream inputStream = getResources().openRawResource(R.raw.definitionss);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			DictionaryLoader.loadData(bufferedReader, myDictionaryDatabaseHelper);
			// Written only after loadData returns; loadData catches its own exceptions, so a file
			// that fails partway still sets the flag and is not read again.
			myData.edit().putBoolean("favouritesLoaded", true).commit();
		}
		
	    
	}
