/*
 * Holds the seven child views of one BookAdapter row plus a reference back to the owning adapter.
 * The fields are package-visible, so adapter code sets and reads them without accessors.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one book_item row; they are filled once at inflation.
 */
public class BookItemHolder{
    TextView nameView;
    TextView authorView;
    TextView introView;
    TextView chapterView;
    TextView updateView;
    ImageView coverView;
    TextView rankView;

    final BookAdapter owner;

    public BookItemHolder(BookAdapter adapter){
        owner = adapter;
    }
}
