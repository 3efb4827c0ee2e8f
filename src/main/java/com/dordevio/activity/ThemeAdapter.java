/*
 * Supplies the rows of a theme picker in ReadBookActivity, one row per Theme in the given list.
 * Each row shows a thumbnail or colour swatch, with a check mark on the theme whose index matches
 * the "theme" preference (default 0). Rows reuse their inflated views through a ThemeViewHolder
 * stored in the view's tag.
 */
package com.dordevio.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordevio.R;
import com.dordevio.type.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用主题的adpater
 */
class ThemeAdapter extends BaseAdapter {
	
	final ReadBookActivity activity;
	/**
	 * The constructor replaces this initial list with the caller's list, so the adapter reads the
	 * same list object the caller holds.
	 */
	private List<Theme> themes=new ArrayList<Theme>();
	public ThemeAdapter(ReadBookActivity activity,List themes){
		this.activity=activity;
		this.themes=themes;
	}
	@Override
	public int getCount() {
		return themes.size();
	}

	@Override
	public Object getItem(int arg0) {
		return themes.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position serves as the id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ThemeViewHolder holder=null;
		// A fresh row is inflated and its two ImageViews are cached in the tag. A recycled row
		// takes them back from the tag instead of calling findViewById again.
		if(convertView==null){
			convertView=activity.getLayoutInflater().inflate(R.layout.theme_item, null);
			holder=new ThemeViewHolder(this);
			holder.colorView=(ImageView) convertView.findViewById(R.id.theme_color);
			holder.checkView=(ImageView) convertView.findViewById(R.id.check_sign);
			convertView.setTag(holder);
		}else{
			holder=(ThemeViewHolder) convertView.getTag();
		}
		//当前选中
		if(position==activity.preferences.getInt("theme", 0)){
			holder.checkView.setVisibility(View.VISIBLE);
		}else{
			holder.checkView.setVisibility(View.GONE);
		}
		//主题图片
		switch(position){
		case 0:
			holder.colorView.setBackgroundResource(R.drawable.thumbnail1);
			break;
		case 1: 
			holder.colorView.setBackgroundResource(R.drawable.thumbnail2);
			break;
		case 2:
			holder.colorView.setBackgroundResource(R.drawable.thumbnail3);
			break;
			default:
				holder.colorView.setBackgroundColor(themes.get(position).getBackColor());
				break;
		}
		return convertView;
	}

}
