/*
 * Lists CategoryResultSecond items in the same caldanex_result_item layout as
 * CategoryResultAdapter, showing the name and a line joined from the CategoryDesc names. Rows
 * carry a CategoryResultSecondHolder as tag, so they are not interchangeable with that adapter's
 * rows.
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
import com.dordevio.caldanex.CategoryDesc;
import com.dordevio.caldanex.CategoryResultSecond;

import java.util.List;

public class CategoryResultSecondAdapter extends BaseAdapter {
	private List<CategoryResultSecond> secondResults;
	private LayoutInflater inflater;
	/**
	 * Scratch text for building one row's description; rebuilt from "" on each bind.
	 */
	private String descText;
	public CategoryResultSecondAdapter(Context context, List<CategoryResultSecond> secondResults){
		this.secondResults = secondResults;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return secondResults.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the CategoryResultSecond item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryResultSecondHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.caldanex_result_item, null);
			holder = new CategoryResultSecondHolder(this);
			holder.nameView = (TextView)convertView.findViewById(R.id.caldanex_result_name);
			holder.descView = (TextView)convertView.findViewById(R.id.caldanex_result_desc);
			convertView.setTag(holder);
		}else{
			holder = (CategoryResultSecondHolder)convertView.getTag();
		}
		CategoryResultSecond categoryResult = secondResults.get(position);
		String name = categoryResult.getName();
		if(!TextUtils.isEmpty(name)){
			holder.nameView.setText(name);
		}else{
			// Blanking the name keeps a reused row from showing the previous item's name.
			holder.nameView.setText("");
		}
		List<CategoryDesc> descs = categoryResult.getDesc();
		if(descs != null){
			int descSize = descs.size();
			// Starting from "" each time keeps names from the previous row out of this one.
			descText = "";
			for(int i = 0; i<descSize; i++){
				CategoryDesc desc = descs.get(i);
				String item = desc.getName();
				// Prepending reverses the order and leaves two trailing spaces: X then Y gives "Y
				// X  ".
				descText = item + "  " + descText;
			}
			holder.descView.setText(descText);
		}else{
			// A null list blanks the description; an empty list reaches the same "" through the
			// loop.
			holder.descView.setText("");
		}
		return convertView;
	}

}
