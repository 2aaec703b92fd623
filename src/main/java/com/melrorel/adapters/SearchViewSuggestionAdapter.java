/*
 * Fills each suggestion row with the platform's one-line list item layout; the row's text is the
 * entry of the key list at the cursor's current position, or the cursor's column 1 once positions
 * run past the end of the list.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.ArrayList;

/**
 * Shows the recent searches of the search view's suggestion list, one line each, taken from the
 * "text" column of the cursor.
 */
public class SearchViewSuggestionAdapter extends CursorAdapter {

    /**
     * Read by cursor position in bindView; the list passed in is kept as given, so later changes
     * to it show in rows bound afterwards.
     */
    private final ArrayList<String> keys;

    public SearchViewSuggestionAdapter(Context context, Cursor cursor, ArrayList<String> keys) {
        super(context, cursor, false);
        this.keys = keys;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView text = view.findViewById(android.R.id.text1);
        int position = cursor.getPosition();
        // Example: with two keys, rows at positions 0 and 1 show the keys, and the row at position
        // 2 shows the cursor's column 1.
        text.setText(position < keys.size() ? keys.get(position) : cursor.getString(1));
    }
}
