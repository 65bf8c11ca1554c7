/*
 * Drives the app screen by screen under Robolectric and checks what a user would see. Start and
 * list screens are built fresh with start. A word screen is reached only by tapping a start-screen
 * row and building DictionaryActivity from the intent that tap sent. Databases and the MyData
 * preferences are shared app state, so within one test each step sees what earlier steps wrote:
 * history from opened words, favourites from taps, and the tap count. List screens filter on
 * another thread, so rows polls until the expected count shows.
 */
package com.landatro.englisharabicdictionary;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's jobs, run through its screens as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryAppTest {

    /**
     * The application context, used to read MyData and open the history database directly, just as
     * the app does.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() carries the activity through create, start and resume. For MainActivity, that is
        // when onResume publishes its engine as QUIZ_TTS.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // Taps the row at this position of the start screen's list and opens the word screen it asks for.
    private DictionaryActivity openWord(int position) {
        // Each call builds a new start screen, so QUIZ_TTS ends up pointing at the engine of this
        // latest screen.
        MainActivity main = start(MainActivity.class, null);
        ((RecyclerView) main.findViewById(R.id.wordList)).getChildAt(position).performClick();
        // getNextStartedActivity returns the intent the row tap sent, so the word screen gets
        // exactly the extras the adapter supplies.
        return start(DictionaryActivity.class, shadowOf(main).getNextStartedActivity());
    }

    // The rows that a list screen shows, once its filter has run on its own thread.
    private static List<String> rows(Activity screen, int expected) throws InterruptedException {
        ListView list = (ListView) screen.findViewById(R.id.dictionaryListView);
        // Waits up to 500 rounds of 10 ms (about 5 s) for the adapter to reach the expected count.
        // Idling the main looper delivers filter results posted back to it. If the count is never
        // reached, whatever rows are there are returned, and the caller's assertion fails.
        for (int i = 0; i < 500 && list.getAdapter().getCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private static void assertShown(Activity screen, boolean shown, int... ids) {
        for (int id : ids) {
            // Hidden means GONE, not INVISIBLE, so a view that is merely invisible fails both
            // checks.
            assertEquals(shown ? View.VISIBLE : View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    @Test
    public void startListsTheBundledWords() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView wordList = (RecyclerView) main.findViewById(R.id.wordList);
        // The bundled table holds 14 words in id order: row 0 is apple and row 1 is book.
        assertEquals(14, wordList.getAdapter().getItemCount());
        assertEquals("apple", ((TextView) wordList.getChildAt(0).findViewById(R.id.txt_words)).getText());
        assertEquals("book", ((TextView) wordList.getChildAt(1).findViewById(R.id.txt_words)).getText());
    }

    @Test
    public void aTappedWordShowsInCapitalsWithItsMeaningAndTheTapIsCounted() {
        DictionaryActivity screen = openWord(1);
        assertEquals("BOOK", text(screen, R.id.wordTextView));
        assertEquals("كتاب", text(screen, R.id.dictionary));
        // A single tap leaves the MyData count at 1, which the back test relies on.
        assertEquals(1, context.getSharedPreferences("MyData", Context.MODE_PRIVATE).getInt("count", 0));
    }

    @Test
    public void theStartButtonsOpenFavouritesAndHistory() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.favourites).performClick();
        assertEquals(DictionaryListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.history).performClick();
        assertEquals(DictionaryListActivityH.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyRecordsAWordOnItsFirstViewOnlyNewestFirst() throws InterruptedException {
        openWord(1);
        openWord(0);
        openWord(1);
        // Book, apple, book gives two history rows, not three. Book's second view adds nothing, so
        // apple stays the newest.
        assertEquals(Arrays.asList("apple", "book"), rows(start(DictionaryListActivityH.class, null), 2));
        // Expects the row named by "2" to be apple, the second word recorded.
        assertEquals("apple", new HistoryDatabase(context, "history", null, 1).getName("2"));
    }

    @Test
    public void favouritesAddAndRemoveSwapTheButtonPairsAndChangeTheList() throws InterruptedException {
        DictionaryActivity screen = openWord(1);
        assertShown(screen, false, R.id.favn, R.id.imageButton1);
        screen.findViewById(R.id.fav).performClick();
        // The toast joins the word and its text with two spaces.
        assertEquals("book  Add to Favorite", ShadowToast.getTextOfLatestToast());
        assertShown(screen, true, R.id.favn, R.id.imageButton1);
        assertShown(screen, false, R.id.fav, R.id.imageButton);
        assertEquals(Arrays.asList("book"), rows(start(DictionaryListActivity.class, null), 1));

        // A fresh word screen for the same word starts with the remove pair shown, because it
        // reads the favourite saved above.
        DictionaryActivity again = openWord(1);
        assertShown(again, true, R.id.favn, R.id.imageButton1);
        again.findViewById(R.id.favn).performClick();
        assertShown(again, true, R.id.fav, R.id.imageButton);
        assertShown(again, false, R.id.favn, R.id.imageButton1);
        assertEquals(Arrays.asList(), rows(start(DictionaryListActivity.class, null), 0));
    }

    @Test
    public void bothListsNarrowAsTypedAndOpenTheTappedWordsDetail() throws InterruptedException {
        // Rows 1 and 2 are book and bread. Opening them also puts both in history, so both lists
        // hold the same two words, newest first.
        openWord(1).findViewById(R.id.fav).performClick();
        openWord(2).findViewById(R.id.fav).performClick();
        for (Class<? extends Activity> screen : Arrays.asList(DictionaryListActivity.class, DictionaryListActivityH.class)) {
            Activity list = start(screen, null);
            assertEquals(Arrays.asList("bread", "book"), rows(list, 2));
            ((EditText) list.findViewById(R.id.searchEditText)).setText("br");
            assertEquals(Arrays.asList("bread"), rows(list, 1));
            shadowOf((ListView) list.findViewById(R.id.dictionaryListView)).performItemClick(0);
            // The detail screen gets the word and definition from the list row's intent.
            WordDefinitionDetailActivity detail = start(WordDefinitionDetailActivity.class, shadowOf(list).getNextStartedActivity());
            assertEquals("bread", text(detail, R.id.word));
            assertEquals("خبز", text(detail, R.id.definition));
        }
    }

    @Test
    public void clearEmptiesEachListAndLeadsToTheStartAsBackFromHistoryDoes() throws InterruptedException {
        openWord(1).findViewById(R.id.fav).performClick();
        for (Class<? extends Activity> screen : Arrays.asList(DictionaryListActivity.class, DictionaryListActivityH.class)) {
            Activity list = start(screen, null);
            // On either list, clear finishes the screen and starts MainActivity. The reopened list
            // must then be empty.
            list.findViewById(R.id.clear).performClick();
            assertTrue(list.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
            assertEquals(Arrays.asList(), rows(start(screen, null), 0));
        }
        DictionaryListActivityH history = start(DictionaryListActivityH.class, null);
        // Back from history is checked on its own, with no clear, and it also leads to
        // MainActivity.
        history.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSpeakButtonSaysTheShownWord() {
        DictionaryActivity screen = openWord(1);
        for (int id : new int[]{R.id.imageButton, R.id.imageButton1, R.id.click}) {
            screen.findViewById(id).performClick();
        }
        // All three buttons speak through QUIZ_TTS. That is the engine of the start screen
        // openWord built, so it records the shown word three times.
        assertEquals(Arrays.asList("book", "book", "book"), shadowOf(MainActivity.QUIZ_TTS).getSpokenTextList());
    }

    @Test
    public void backShowsTheInterstitialOnlyOnAnEvenTapCountAndResetsIt() {
        SharedPreferences myData = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        MainActivity main = start(MainActivity.class, null);
        // The same row view is tapped twice, so both taps count into MyData.
        View row = ((RecyclerView) main.findViewById(R.id.wordList)).getChildAt(1);
        row.performClick();
        DictionaryActivity first = start(DictionaryActivity.class, shadowOf(main).getNextStartedActivity());
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // After the first tap the count is 1, which is odd, so back finishes the screen and leaves
        // the count alone.
        assertEquals(1, myData.getInt("count", -1));

        row.performClick();
        start(DictionaryActivity.class, shadowOf(main).getNextStartedActivity()).onBackPressed();
        // The second tap makes the count 2, which is even, so back resets it to 0.
        assertEquals(0, myData.getInt("count", -1));
    }
}
