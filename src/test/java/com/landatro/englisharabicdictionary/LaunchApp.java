package com.landatro.englisharabicdictionary;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=LaunchApp` creates
 * MainActivity as the launcher would and prints the words that the screen lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LaunchApp {

    @Test
    public void launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView wordList = (RecyclerView) main.findViewById(R.id.wordList);
        for (int i = 0; i < wordList.getChildCount(); i++) {
            System.out.println(((TextView) wordList.getChildAt(i).findViewById(R.id.txt_words)).getText());
        }
    }
}
