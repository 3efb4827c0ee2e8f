/*
 * Binds Book entries to rows of the book_list_view_item layout, reusing recycled rows through a
 * BookViewHolder kept in each row's tag. getView fills title, publish time, author, intro and
 * publisher, and hides each one whose value is null or empty. A non-empty thumb is appended to a
 * fixed image base URL and sent, with the cover view, to the shared ImageLoader.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.caldanex.Book;
import com.dordevio.util.ImageLoader;

import java.util.List;

public class BookListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Book> books;
	private ImageLoader imageLoader;
	/**
	 * The context is used only to obtain the inflater and is not kept.
	 */
	public BookListAdapter(Context context, List<Book> books, ImageLoader imageLoader){
		this.books = books;
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from each book's own id, not its position.
		return books.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		BookViewHolder viewHolder;
		if( convertView == null ){
			view = inflater.inflate(
					R.layout.book_list_view_item, null);
			viewHolder = new BookViewHolder(this);
			viewHolder.title = (TextView)view.findViewById(R.id.tv_title);
			viewHolder.cover = (ImageView)view.findViewById(R.id.iv_cover);
			viewHolder.author = (TextView)view.findViewById(R.id.tv_author);
			viewHolder.intro = (TextView)view.findViewById(R.id.tv_intro);
			viewHolder.publisher = (TextView)view.findViewById(R.id.tv_publisher);
			viewHolder.pubTime = (TextView)view.findViewById(R.id.tv_pubtime);
			view.setTag( viewHolder );
		}
		else{
			view = convertView;
			viewHolder = (BookViewHolder)view.getTag();
		}
		Book book = books.get(position);
		String name = book.getName();
		String author = book.getAuthor();
		String pubTime = book.getPubtime();
		String thumb = book.getThumb();
		String publisher = book.getPub();
		
		String intro = book.getIntro();
		
		// Each text field is set to VISIBLE before it is filled because a recycled row may have
		// hidden it; GONE removes an empty field so the row collapses around it.
		if(!TextUtils.isEmpty(name) ){
			viewHolder.title.setVisibility(View.VISIBLE);
			viewHolder.title.setText(name);
		}
		else
			viewHolder.title.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(pubTime) ){
			viewHolder.pubTime.setVisibility(View.VISIBLE);
			// The publish time is shown after a fixed label prefix.
			viewHolder.pubTime.setText("出版时间："+pubTime);			
		}
		else
			viewHolder.pubTime.setVisibility(View.GONE);
			
		if(!TextUtils.isEmpty(author) ){
			viewHolder.author.setVisibility(View.VISIBLE);
			viewHolder.author.setText(author);			
		}
		else
			viewHolder.author.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(intro)){
			viewHolder.intro.setVisibility(View.VISIBLE);
			viewHolder.intro.setText(intro);
		}
		else
			viewHolder.intro.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(publisher)){
			viewHolder.publisher.setVisibility(View.VISIBLE);
			viewHolder.publisher.setText(publisher);
		}
		else
			viewHolder.publisher.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(thumb)){
			String url = "http://a.cdn123.net/img/b/"+thumb;
			// Tagging the cover with the URL before the load records which image this row now
			// expects.
			viewHolder.cover.setTag(url);
			imageLoader.loadImage(url, true, viewHolder.cover);
		}
		else{
			// Drops the tag too, so a load still pending for a recycled row cannot land here.
			viewHolder.cover.setTag(null);
			viewHolder.cover.setImageDrawable(null);
		}
		
		return view;
	}

}
