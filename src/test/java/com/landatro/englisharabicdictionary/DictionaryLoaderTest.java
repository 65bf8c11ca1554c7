/*
 * Feeds word-file text to both loaders, DictionaryLoader into favourites and
 * DictionaryLoaderHistory into history, and reads the rows back. In this format, a line without a
 * leading tab starts an entry, and each tab-led line after it is a definition line, kept with its
 * tab and joined with newlines. Both loaders append, and getAllWordss lists newest first.
 */
package com.landatro.englisharabicdictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.StringReader;

/**
 * The word files' loaders, into the favourites and the history databases.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static BufferedReader file(String text) {
        return new BufferedReader(new StringReader(text));
    }

    @Test
    public void loadersTurnEachEntryIntoARowWithItsDefinitionLines() {
        // "cat " carries a trailing space, yet it is stored as "cat". Its two tab lines become the
        // definition "\tkitten\n\tfeline".
        String text = "cat \n\tkitten\n\tfeline\ndog\n\tpuppy\n";
        FavouriteDatabase favourites = new FavouriteDatabase(context, "Dictionary", null, 1);
        DictionaryLoader.loadData(file(text), favourites);
        assertArrayEquals(new String[]{"dog", "cat"}, favourites.getAllWordss());
        assertEquals("\tkitten\n\tfeline", favourites.getWordDefinition("cat").definition);

        HistoryDatabase history = new HistoryDatabase(context, "history", null, 1);
        DictionaryLoaderHistory.loadData(file(text), history);
        assertArrayEquals(new String[]{"dog", "cat"}, history.getAllWordss());
        assertEquals("\tpuppy", history.getWordDefinition("dog").definition);
    }

    @Test
    public void aFileWithoutAClosingNewlineStillLoadsEveryEntry() {
        FavouriteDatabase favourites = new FavouriteDatabase(context, "Dictionary", null, 1);
        DictionaryLoader.loadData(file("cat\n\tkitten"), favourites);
        DictionaryLoader.loadData(file("dog\n\tpuppy\nbird"), favourites);
        // The second load adds to the first in the same database. Bird, added last, comes first,
        // then dog, then cat.
        assertArrayEquals(new String[]{"bird", "dog", "cat"}, favourites.getAllWordss());
        assertEquals("\tkitten", favourites.getWordDefinition("cat").definition);

        HistoryDatabase history = new HistoryDatabase(context, "history", null, 1);
        DictionaryLoaderHistory.loadData(file("cat\n\tkitten"), history);
        DictionaryLoaderHistory.loadData(file("dog\n\tpuppy\nbird"), history);
        assertArrayEquals(new String[]{"bird", "dog", "cat"}, history.getAllWordss());
        assertEquals("\tkitten", history.getWordDefinition("cat").definition);
    }
}
