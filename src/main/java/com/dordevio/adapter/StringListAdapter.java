/*
 * Shows a list of strings, one per row, in the text view of a simple row layout. getView inflates
 * the layout only when no recycled row is passed and caches its TextView in a StringViewHolder
 * kept as the row's tag. Every later call then only sets the text.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordevio.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> items;

    public StringListAdapter(Context context, List<String> items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, autoboxed to Integer, not the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.simple_list_item_1, null);
            holder = new StringViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.txt);
            convertView.setTag(holder);
        }
        else
            holder = (StringViewHolder) convertView.getTag();

        // The text is set on every call, which replaces whatever a recycled row showed before.
        holder.textView.setText(items.get(position));
        return convertView;
    }
}
