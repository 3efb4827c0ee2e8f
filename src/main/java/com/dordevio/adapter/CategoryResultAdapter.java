/*
 * Lists CategoryResultFirst items in caldanex_result_item rows: the name on top and, below it, one
 * line joined from the names of its CategoryDesc children. Child views are cached in a
 * CategoryResultHolder on the row's tag, and every bind rebuilds the description line from
 * scratch.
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
import com.dordevio.caldanex.CategoryResultFirst;
import com.dordevio.caldanex.CategoryDesc;

import java.util.ArrayList;
import java.util.List;

public class CategoryResultAdapter extends BaseAdapter{
private List<CategoryResultFirst> results = new ArrayList<CategoryResultFirst>();
private LayoutInflater inflater;
/**
 * Scratch text for getView only; it is reset on each bind and still holds the last bound row's
 * text between calls.
 */
private String categoryText;
	public CategoryResultAdapter(Context context, List<CategoryResultFirst> results){
		this.results = results;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike some sibling adapters, this returns the actual CategoryResultFirst at the
		// position.
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryResultHolder holder = null;
		CategoryResultFirst categoryResult = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.caldanex_result_item, null);
			holder = new CategoryResultHolder(this);
			holder.nameView = (TextView)convertView.findViewById(R.id.caldanex_result_name);
			holder.descView = (TextView)convertView.findViewById(R.id.caldanex_result_desc);
			convertView.setTag(holder);
		}else{
			holder = (CategoryResultHolder)convertView.getTag();
		}
		categoryResult = results.get(position);
		String name = categoryResult.getName();
		if(!TextUtils.isEmpty(name)){
			holder.nameView.setText(name);
		}else{
			holder.nameView.setText("");
		}
		List<CategoryDesc> descs = categoryResult.getDesc();
		if(descs != null){
			int descSize = descs.size();
			// Reset per row so names from the previous bind do not carry over; an empty list
			// leaves it as "".
			categoryText = "";
			for(int i = 0; i<descSize; i++){
				CategoryDesc desc = descs.get(i);
				String item = desc.getName();
				// Each name is prepended, so the order reverses and two trailing spaces remain:
				// names A, B, C give "C  B  A  ".
				categoryText = item + "  " + categoryText;
			}
			holder.descView.setText(categoryText);
		}else{
			// A null list clears the text so a recycled row shows no old description.
			holder.descView.setText("");
		}
		return convertView;
	}

}
