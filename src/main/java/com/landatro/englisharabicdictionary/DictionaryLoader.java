/*
 * Parses a text stream of word lines, each followed by definition lines led by a tab, into
 * WordDefinition objects and passes the whole list to
 * FavouriteDatabase.initializeDatabaseFortheFirstTime in one call. An IOException while reading is
 * printed and the entries parsed so far are still inserted, while any other exception is printed
 * and swallowed. An empty stream still makes the call, with an empty list.
 */
package com.landatro.englisharabicdictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

public class DictionaryLoader {
	    public static void loadData(BufferedReader reader, FavouriteDatabase dictionaryDatabaseHelper) {
	        ArrayList<WordDefinition> allWords = new ArrayList<WordDefinition>();
	        try {
	        try {
	            int current = reader.read();
	            while (current != -1) {
	                StringBuilder wordStringBuilder = new StringBuilder();
	                while ((char) current != '\n' && current != -1) {
	                    try {
	                        wordStringBuilder.append((char) current);
	                    } catch (Exception e) {
	                        System.out.println(wordStringBuilder.length());
	                    }

	                    current = reader.read();
	                    // end of input inside a word line ends the last entry
	                    if (current == -1) {
	                        break;
	                    }
	                }
	                String wordString = wordStringBuilder.toString();
			
	    ArrayList<String> definitions = new ArrayList<String>();
		// A line counts as a definition only if its first character is a newline, tab or carriage
		// return; any other character ends the entry and starts the next word. For
		// "cat\n\tfeline\ndog", cat gets ["\tfeline"] with its tab kept and dog gets none, while a
		// blank line adds an empty definition.
		while(current == '\n' || current == '\t'){
			
	    current = reader.read();
				if(current == '\n' || current == '\t' || current == '\r'){
				StringBuilder definitionStringBuilder = new StringBuilder();
				while(current != '\n' && current != -1){
					definitionStringBuilder.append((char) current);
					current = reader.read();
				}
				String definitionString = definitionStringBuilder.toString();
				
	            definitions.add(definitionString);
	}	
		}
			// Trimming removes surrounding spaces and the trailing \r that CRLF line endings leave
			// in the word.
			wordString = wordString.trim();
	    WordDefinition wordDefinition = new WordDefinition(wordString, definitions);
	    allWords.add(wordDefinition);
	}
	        } catch(IOException ex) {
	            ex.printStackTrace();
	        }
	            try {
	             // Lastly insert the list to the database..
	                dictionaryDatabaseHelper.initializeDatabaseFortheFirstTime(allWords);
					
	                reader.close();
	            } catch (IOException ex) {
	                ex.printStackTrace();
	            }
	        } catch (Exception e) {
			    e.printStackTrace();
	        }
	}
}
