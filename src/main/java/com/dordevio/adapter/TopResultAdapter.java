/*
 * Lists TopResult entries by name only. getView inflates the row layout only for a new row and
 * caches its name view in a TopResultViewHolder stored as the view's tag. On every call it writes
 * the entry's name, or empty text when the name is null or empty, so a recycled row never keeps an
 * old name.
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
import com.dordevio.caldanex.TopResult;

import java.util.List;

public class TopResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TopResult> results;

    public TopResultAdapter(Context context, List<TopResult> results){
        this.results = results;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers get the position, autoboxed to Integer, rather than the TopResult; they must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopResultViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.topresult_item, null);
            holder = new TopResultViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView_topresult_name);
            convertView.setTag(holder);
        }
        else
            holder = (TopResultViewHolder) convertView.getTag();

        TopResult result = results.get(position);
        String name = result.getName();
        if(!TextUtils.isEmpty(name))
            holder.nameView.setText(name);
        else
            holder.nameView.setText("");

        return convertView;
    }
}
