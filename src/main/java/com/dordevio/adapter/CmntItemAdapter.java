/*
 * Renders CmntItem entries in caldanex_cmnt_item rows with user, labelled source and content text.
 * Child views are cached in a CmntItemHolder on the row's tag. Every field is set on each bind,
 * empty ones to "", so a recycled row never keeps the previous entry's text.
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
import com.dordevio.caldanex.CmntItem;

import java.util.List;

public class CmntItemAdapter extends BaseAdapter {
	private List<CmntItem> items;
	private LayoutInflater inflater;
	private Context context;
	public CmntItemAdapter (Context context, List<CmntItem> items){
		this.context = context;
		this.items=items;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the CmntItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CmntItemHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.caldanex_cmnt_item, null);
			holder = new CmntItemHolder(this);
			// These view ids are shared-style names: the user goes into caldanex_result_name, the
			// source into caldanex_result_ext1 and the content into caldanex_result_desc.
			holder.userView = (TextView)convertView.findViewById(R.id.caldanex_result_name);
			holder.sourceView = (TextView)convertView.findViewById(R.id.caldanex_result_ext1);
			holder.contentView = (TextView)convertView.findViewById(R.id.caldanex_result_desc);
			convertView.setTag(holder);
		}else{
			holder = (CmntItemHolder) convertView.getTag();
		}
		CmntItem cmntItem = items.get(position);
		String user = cmntItem.getUser();
		if(!TextUtils.isEmpty(user)){
			holder.userView.setText(user);
		}else{
			holder.userView.setText("");
		}
		String source = cmntItem.getSource();
		if(!TextUtils.isEmpty(source)){
			// The source is prefixed with a resource label and a colon: source "web" shows as that
			// label followed by ":web".
			holder.sourceView.setText(context.getResources().getString(R.string.source) + ":" + source);
		}else{
			holder.sourceView.setText("");
		}
		String content = cmntItem.getContent();
		if(!TextUtils.isEmpty(content)){
			holder.contentView.setText(content);
		}else{
			// Blanked rather than hidden, so the row layout stays the same for empty content.
			holder.contentView.setText("");
		}
		return convertView;
	}

}
