/*
 * A SearchView that carries a cursor-backed suggestions adapter: the XML-inflation and style
 * constructors build one that shows a "cityName" column in a one-line list item, while two other
 * constructors take an adapter from the caller.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

public class SearchViewWithSuggestion extends SearchView {

    private static final String[] SUGGESTIONS = {"Bauru", "Sao Paulo", "Rio de Janeiro", "Bahia", "Mato Grosso", "Minas Gerais", "Tocantins", "Rio Grande do Sul"};
    private SimpleCursorAdapter mAdapter;

    public SearchViewWithSuggestion(Context context) {
        // No adapter is created here, so mAdapter stays null.
        super(context);
    }

    public SearchViewWithSuggestion(Context context, AttributeSet attrs, SimpleCursorAdapter adapter) {
        super(context, attrs);
        mAdapter = adapter;
    }

    public SearchViewWithSuggestion(Context context, AttributeSet attrs, int defStyleAttr, SimpleCursorAdapter adapter) {
        super(context, attrs, defStyleAttr);
        mAdapter = adapter;
    }

    public SearchViewWithSuggestion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String[] from = {"cityName"};
        int[] to = {android.R.id.text1};

        // Starts with no cursor, so the list is empty until one is supplied; as with any
        // CursorAdapter the cursor must also hold an "_id" column, and the flag has the adapter
        // observe the cursor for content changes.
        mAdapter = new SimpleCursorAdapter(context,
                android.R.layout.simple_list_item_1,
                null,
                from,
                to,
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        this.setSuggestionsAdapter(mAdapter);
    }

    /**
     * Passes the theme's searchViewStyle attribute, so XML inflation goes through the adapter-creating constructor.
     */
    public SearchViewWithSuggestion(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.searchViewStyle);
    }
}
