/*
 * Shows one dictionary entry, fetched through DbBackend by the DICTIONARY_ID extra, records it in
 * history, and lets the user mark or unmark it as a favourite and hear it spoken through the
 * static MainActivity.QUIZ_TTS engine. Whether the word is a favourite decides which of two button
 * pairs is visible, and the favourite handlers swap the pairs after each change. A banner loads at
 * start and an interstitial is kept loaded; onBackPressed shows it depending on the "count" value
 * in the "MyData" preferences, which the list screens raise.
 */
package com.landatro.englisharabicdictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class DictionaryActivity extends Activity implements  TextToSpeech.OnInitListener{
    
	
    public TextView word;
    private GoogleApiClient client;
    int i=0;
    /**
     * Built as field initializers, so both helpers exist before onCreate runs; each is opened with
     * name "Dictionary" and version 1.
     */
    final FavouriteDatabase myDictionaryDatabaseHelper = new FavouriteDatabase(this, "Dictionary", null, 1);
    final HistoryDatabase myHistoryDatabase = new HistoryDatabase(this, "Dictionary", null, 1);
    public TextView wordMeaning;
    public String word1;
    public String definition;
    private TextToSpeech convertToSpeech;
    private ImageButton btnSpeak;
    private ImageButton click;
    private ImageButton fav;
    private ImageButton favn;
    private ImageButton imageButton1;

    private InterstitialAd mInterstitialAd;
@Override
    public void onCreate(Bundle savedInstanceState) {
          
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_dictionary);
		
		  mInterstitialAd = new InterstitialAd(this);
   
		
        
          Intent intent = getIntent();
          int dictionaryId = intent.getExtras().getInt("DICTIONARY_ID");
        // The extra is shifted by one before the lookup, so an extra of 0 asks getQuizById for ID
        // 1.
        int id = dictionaryId + 1;
         
        word = findViewById(R.id.wordTextView); 
        fav = findViewById(R.id.fav);
        favn = findViewById(R.id.favn);
        wordMeaning = findViewById(R.id.dictionary);
        btnSpeak = findViewById(R.id.imageButton);
        click = findViewById(R.id.click);
        imageButton1 = findViewById(R.id.imageButton1);
          
		  
		  AdView mAdView = findViewById(R.id.adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  mAdView.loadAd(adRequest);
		  
 
 
        final DbBackend dbBackend = new DbBackend(this);
 
        // getting single word based on the word ID
        final QuizObject quizObject = dbBackend.getQuizById(id);
 

        // word1 and definition keep the raw values for the history, favourite and speech handlers,
        // while the view shows the word upper-cased.
        word1 = quizObject.getWord();
        //Display the word on the view
        word.setText(quizObject.getWord().toUpperCase());
		word.setTextSize(getResources().getDimension(R.dimen.wordsize));
		
        definition = quizObject.getDefinition();
		wordMeaning.setTextSize(getResources().getDimension(R.dimen.meaningize));
        wordMeaning.setText(quizObject.getDefinition());
			// Skips the insert when WordFound reports word1 already in history, so reopening a
			// word does not insert it again.
			if(!myHistoryDatabase.WordFound(word1)){
				myHistoryDatabase.insertData(word1, definition);
		}
// show the remove-from-favorites buttons if the word is already a favorite
         if(myDictionaryDatabaseHelper.WordFound(word1)){
		 // Each state shows one favourite toggle and one speak button: fav with btnSpeak when not
		 // a favourite, favn with imageButton1 when it is.
		 fav.setVisibility(View.GONE);
		 btnSpeak.setVisibility(View.GONE);
		 favn.setVisibility(View.VISIBLE);
		 imageButton1.setVisibility(View.VISIBLE); 
		 }
		else{
		favn.setVisibility(View.GONE);
		imageButton1.setVisibility(View.GONE); 
		fav.setVisibility(View.VISIBLE);
		btnSpeak.setVisibility(View.VISIBLE);
		}
        fav.setOnClickListener(new View.OnClickListener() {
        	
            @Override
            public void onClick(View view) {
			myDictionaryDatabaseHelper.insertData(word1, definition);
			Toast.makeText(getApplicationContext(),word1+"  Add to Favorite", Toast.LENGTH_LONG).show();
			favn.setVisibility(View.VISIBLE);
			imageButton1.setVisibility(View.VISIBLE); 
			fav.setVisibility(View.GONE);
			btnSpeak.setVisibility(View.GONE);
			}
        });
		favn.setOnClickListener(new View.OnClickListener() {
		
            @Override
            public void onClick(View view) {
			myDictionaryDatabaseHelper.deleteWord(word1);
			favn.setVisibility(View.GONE);
			imageButton1.setVisibility(View.GONE); 
			fav.setVisibility(View.VISIBLE);
			btnSpeak.setVisibility(View.VISIBLE);
			}
        });
		
		// The unit ID is set before the first requestNewInterstitial call, because an
		// InterstitialAd needs it before loadAd.
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstetital_id));
	mInterstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        // Loading the next ad as soon as one closes lets a later back press find isLoaded() true.
        requestNewInterstitial();
        
      }
    });
requestNewInterstitial();
btnSpeak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               speakOut();
            }

        });
		// click, btnSpeak and imageButton1 all call speakOut; click's visibility is never changed,
		// so it can speak the word in either favourite state.
		click.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               speakOut();
            }

        });
		
		imageButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               speakOut();
            }

        });
	
	// App Indexing API client
    client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        
	  
	   }   


	
	 @Override
public void onBackPressed() {
    
    super.onBackPressed();
	SharedPreferences sharedPreferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
     // Falls back to the field value when the key is absent; the list screens add one to this
     // count for each word they open.
     i = sharedPreferences.getInt("count", i);
	  
// Shows the ad only when one is loaded and the count is even, then stores 0: a stored 4 shows it
// and becomes 0, while a stored 3 shows nothing and stays 3.
if (mInterstitialAd.isLoaded() && i % 2 == 0 ) {
 i = 0;
	editor.putInt("count", i);
    editor.commit();

     mInterstitialAd.show(); 
    }

}

@Override
 public void onDestroy(){
 // The engine sits in a static MainActivity field, so its speech is stopped here; the null check
 // covers the field never being set.
 if (MainActivity.QUIZ_TTS != null) {
  MainActivity.QUIZ_TTS.stop();
  
 }
  
 super.onDestroy();
 finish();
 }
	
		 
		 @Override
public void onInit(int status) {   
         
            

        }
		 private void speakOut() {
 
			// QUEUE_FLUSH drops any utterance still queued, so repeated taps restart the word
			// instead of stacking it.
			MainActivity.QUIZ_TTS.speak(word1, TextToSpeech.QUEUE_FLUSH, null);
            
 
        }
		
		private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
        .build();

    mInterstitialAd.loadAd(adRequest);
  }
}
