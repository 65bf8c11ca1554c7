package com.landatro.englisharabicdictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Helper class for loading words and their definitions from a text file into the history database.
 */

public class DictionaryLoaderHistory {

	/**
	 * Parses entries shaped like "word\n\tdefinition\n\tdefinition\n" and bulk-inserts them. The
	 * caller's reader is closed here once loading finishes.
	 */
	public static void loadData(BufferedReader bufferedReader, HistoryDatabase dictionaryDatabaseHelper) {
	   	ArrayList<WordDefinition> allWords =new ArrayList<WordDefinition>();
		StringBuilder text;
		int character;
		try {
			try {
				character=bufferedReader.read();
				while(character!= -1)
				{

					text = new StringBuilder();

					// The word runs to the end of its line; a trailing '\r' stays in it until the
					// trim below.
					while((char)character != '\n' && character != -1)
					{
						try {
							text.append((char)character);
						} catch (Exception e) {
							System.out.println(text.length());
						}

						character =bufferedReader.read();
						// Reaching the end of the file inside a word ends the last entry.
						if(character == -1)
							break;

					}
					String word = text.toString();
					ArrayList<String> definition =new ArrayList<String>();

					// A line starting with '\n', '\t' or '\r' is a definition and keeps that first
					// character, so "\tfoo" is stored as "\tfoo".
					// An empty line adds "". Any other first character ends the entry and starts
					// the next word.
					while(character == '\n' || character == '\t')
					{

						character =bufferedReader.read();
						if(character == '\n' || character == '\t' || character == '\r')
						{
							text = new StringBuilder();

							while(character != '\n' && character != -1)
							{
								text.append((char)character);
								character =bufferedReader.read();
							}
							String definitionString = text.toString();
							definition.add(definitionString);
						}

					}
					word = word.trim();
					allWords.add(new WordDefinition(word, definition));
					if(character ==-1)
						break;

				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// We have read the whole file. Input all data into the database:
			dictionaryDatabaseHelper.initializeDatabaseFortheFirstTime(allWords);

			bufferedReader.close();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
