/*
 * Shows each BookLink as a caldanex_link_list row with a numbered format label and a size line.
 * Child views are cached in a BookLinkHolder kept as the row's tag, and the label and fallback
 * texts come from string resources via the stored context.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.caldanex.BookLink;

import java.util.List;

public class BookLinkAdapter extends BaseAdapter {
	private List<BookLink> links;
	private LayoutInflater inflater;
	private Context context;
	public BookLinkAdapter(Context context, List<BookLink> links){
		this.context = context;
		this.links=links;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return links.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the BookLink; callers that need the link
		// must index their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookLinkHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.caldanex_link_list, null);
			holder = new BookLinkHolder(this);
			holder.formatView = (TextView)convertView.findViewById(R.id.caldanex_link_format);
			holder.sizeView = (TextView)convertView.findViewById(R.id.caldanex_link_size);
			convertView.setTag(holder);
		}else{
			holder = (BookLinkHolder) convertView.getTag();
		}
		BookLink bookLink = links.get(position);
		String bookUrl = bookLink.getUrl();
		if(!TextUtils.isEmpty(bookUrl)){
			// Label is the resource text, then position+1, a colon and the format; position 0 with
			// format "epub" gives the resource text followed by "1:epub". Only rows with a
			// non-empty URL get this label.
			holder.formatView.setText(context.getResources().getString(R.string.amazon_addr) + (position+1) +":"+bookLink.getFormat());
		}
		String sizeName = bookLink.getSize();
		if(!TextUtils.isEmpty(sizeName)){
			holder.sizeView.setText(sizeName);
		}else{
			// A missing size falls back to a resource string rather than leaving the view empty.
			holder.sizeView.setText(context.getResources().getString(R.string.unable_get_size));
		}
		return convertView;
	}

}
