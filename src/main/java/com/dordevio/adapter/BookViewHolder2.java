package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one book_item row; they are filled once at inflation.
 */
public class BookViewHolder2{
    TextView nameView;
    TextView authorView;
    TextView introView;
    TextView chapterView;
    TextView updateView;
    ImageView coverView;
    TextView rankView;

    final BookAdapter owner;

    public BookViewHolder2(BookAdapter adapter){
        owner = adapter;
    }
}
