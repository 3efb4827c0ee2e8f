/*
 * Binds BoardListItem entries to rows of the book_list_view_item layout, reusing recycled rows
 * through a BoardViewHolder kept in each row's tag. For each row, getView shows the name, the
 * intro and a count placed between two string resources, and hides the author and publish-time
 * views. A non-empty thumb is appended to a fixed image base URL and passed, with the cover view,
 * to the shared ImageLoader.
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
import com.dordevio.caldanex.BoardListItem;
import com.dordevio.util.ImageLoader;

import java.util.List;

public class BoardListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<BoardListItem> boards;
	private Context context;
	private ImageLoader imageLoader;
	
	public BoardListAdapter(Context context, 
			List<BoardListItem> boards,
			ImageLoader imageLoader){
		this.context = context;
		this.boards = boards;
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
	}
	@Override
	public int getCount() {
		return boards.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from each board's own id rather than its position.
		return boards.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		BoardViewHolder viewHolder;
		if( convertView == null ){
			view = inflater.inflate(
					R.layout.book_list_view_item, null);
			viewHolder = new BoardViewHolder(this);
			viewHolder.nameView = (TextView)view.findViewById(R.id.tv_title);
			viewHolder.thumbView = (ImageView)view.findViewById(R.id.iv_cover);
			viewHolder.authorView = (TextView)view.findViewById(R.id.tv_author);
			viewHolder.introView = (TextView)view.findViewById(R.id.tv_intro);
			viewHolder.pubView = (TextView)view.findViewById(R.id.tv_publisher);
			viewHolder.pubTimeView = (TextView)view.findViewById(R.id.tv_pubtime);
			view.setTag( viewHolder );
		}
		else{
			view = convertView;
			viewHolder = (BoardViewHolder)view.getTag();
		}
		BoardListItem board = boards.get(position);
		String name = board.getName();
		String thumb = board.getThumb();
		String intro = board.getIntro();
		int count = board.getCount();
		
		// A null or empty name sets empty text, so a recycled row does not keep the previous
		// board's name.
		if(!TextUtils.isEmpty(name) )
			viewHolder.nameView.setText(name);
		else
			viewHolder.nameView.setText("");
		//暂时先隐藏掉作者名字的控件，没有使用
		viewHolder.authorView.setVisibility(View.GONE);
		
		// The intro is set back to VISIBLE because a recycled row may have hidden it; INVISIBLE
		// rather than GONE keeps the view's space in the row.
		if(!TextUtils.isEmpty(intro) ){
			viewHolder.introView.setVisibility(View.VISIBLE);
			viewHolder.introView.setText(intro);
		}
		else
			viewHolder.introView.setVisibility(View.INVISIBLE);
			
		// With a count of 12, the text is the Pub string, then 12, then the Count string, with no
		// spaces added.
		viewHolder.pubView.setText(
				context.getResources().getString(R.string.Pub)
				+count
				+context.getResources().getString(R.string.Count));
		
		//暂时先把出版时间的控件隐藏掉，没有用
		viewHolder.pubTimeView.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(thumb)){
			String url = "http://a.cdn123.net/img/b/"+thumb;
			// The URL set as the tag records which image this row now wants, and it is replaced
			// each time the row is rebound.
			viewHolder.thumbView.setTag(url);
			imageLoader.loadImage(url, true, viewHolder.thumbView);
		}
		else{
			// Drops the tag too, so a load still pending for a recycled row cannot land here.
			viewHolder.thumbView.setTag(null);
			viewHolder.thumbView.setImageDrawable(null);
		}
		
		return view;
	}
	

}
