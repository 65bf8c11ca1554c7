/*
 * Binds a list of word strings to card rows in a RecyclerView, one row per entry. ListItemHolder
 * looks up each row's title and clickable root view once, and onBindViewHolder fills the title and
 * attaches a click listener for that position. A tap increases a count kept in the "MyData"
 * preferences, looks up the word's id through DbBackend, and opens DictionaryActivity with that id
 * minus one as the "DICTIONARY_ID" extra.
 */
package com.landatro.englisharabicdictionary.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landatro.englisharabicdictionary.DbBackend;
import com.landatro.englisharabicdictionary.DictionaryActivity;
import com.landatro.englisharabicdictionary.R;
import com.landatro.englisharabicdictionary.model.Words;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ListItemHolder> {
    private Context context;
    private LayoutInflater inflater;
    // Click counter, stored in the "MyData" preferences.
    public int i=0;
    // Words shown in the list rows.
    private List<String> getListItemData;

    // Create the adapter with the list of words to show.
    public RecyclerViewAdapter(ArrayList<String> _getListItemData, Context _context) {

        this.context = _context;
        // Built once from the context, so every onCreateViewHolder call reuses the same inflater.
        inflater = LayoutInflater.from(this.context);
        // The list is kept by reference, not copied, so later changes the caller makes to it are
        // what get counted and bound.
        this.getListItemData = _getListItemData;
    }

    @Override
    public RecyclerViewAdapter.ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate Our Layout to the List Item Row.
        View view = inflater.inflate(R.layout.words_card_row, null);
        // Get and return that inflated layout.
        return new ListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapter.ListItemHolder holder, final int position) {
        // Set the Data inside the TextViews.
        final Words wordsOBJ = new Words();
        wordsOBJ.set_Id(position);
       // The row text is the string at this position in the list.
       holder.title.setText(getListItemData.get(position));

        holder.listItemRootContainer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CommitPrefEdits")
            @Override
            public void onClick(View v) {
                // The word is read from the list when the row is tapped, using the position
                // captured when the row was bound.
                String selectedWord=getListItemData.get(position);
                 SharedPreferences sharedpreferences = context.getSharedPreferences("MyData",context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedpreferences.edit();
                // Bumps the stored count; commit() writes it synchronously.
                i = sharedpreferences.getInt("count", i);
                // The field value is only the fallback when no "count" key is stored yet; for
                // example, a stored 4 becomes 5 here and is written back.
                i++;
                edit.putInt("count",i );
                edit.commit();
                DbBackend dbBackend=new DbBackend(context);
                // Looks up the selected word's id through DbBackend.
                int id=dbBackend.GetId(selectedWord);

            Intent intentWords = new Intent(context,DictionaryActivity.class);
            // The extra carries the looked-up id minus one, so an id of 12 is sent as 11.
            intentWords.putExtra("DICTIONARY_ID",id-1);
            context.startActivity(intentWords);

            }
        });
    }
    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return getListItemData.size();
    }
   class ListItemHolder extends RecyclerView.ViewHolder {
       View listItemRootContainer;
       private TextView title;
        ListItemHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txt_words);
            listItemRootContainer = itemView.findViewById(R.id.recycler_view_list_item);
        }
    }
}
