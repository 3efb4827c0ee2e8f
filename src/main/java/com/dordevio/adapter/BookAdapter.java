/*
 * Binds a list of Book records to ranked list rows showing a cover, name, author, intro, and a
 * time line and a chapter line. getView reuses a recycled row when the list passes one. It looks
 * up the row's child views only once, at inflation, and caches them in a BookItemHolder stored as
 * the row's tag, so later calls only rebind values. For each book, the online flag picks which
 * date and chapter texts appear, the row position picks a medal or a rank number, and the cover is
 * fetched through the shared ImageLoader.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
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
import com.dordevio.util.SpanHighlighter;

import java.util.List;
import java.util.regex.Pattern;

public class BookAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * This is the caller's own list, not a copy, so its current size and order decide the rows at
     * every getCount and getView call.
     */
    private List<Book> books;
    private ImageLoader imageLoader;
    /**
     * Kept in addition to the inflater because the medal drawables and the author highlighting
     * both need it.
     */
    private Context context;

    public BookAdapter(Context context, List<Book> items, ImageLoader imageLoader) {
        this.books = items;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.context = context;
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
        // The id is just the position, so an id follows the slot rather than the book when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookItemHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are found once. Otherwise the cached holder is reused, which is why every field
        // below is set in both its shown and its hidden state.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.book_item, null);
            holder = new BookItemHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView_name);
            holder.coverView = (ImageView) convertView.findViewById(R.id.imageView_thumb);
            holder.authorView = (TextView) convertView.findViewById(R.id.textView_author);
            holder.introView = (TextView) convertView.findViewById(R.id.textView_intro);
            holder.chapterView = (TextView) convertView.findViewById(R.id.textView_chapter);
            holder.updateView = (TextView) convertView.findViewById(R.id.textView_updatetime);
            holder.rankView = (TextView) convertView.findViewById(R.id.textView_rank);
            convertView.setTag(holder);
        }
        else
            holder = (BookItemHolder) convertView.getTag();

        Book book = books.get(position);
        String name = book.getName();
        String author = book.getAuthor();
        String updatetime = book.getUpdatetime();
        String pubtime = book.getPubtime();
        String chapter = book.getChapter();
        String intro = book.getIntro();
        String pub = book.getPub();
        int online = book.getOnline();
        String thumb = book.getThumb();
        // Empty or null names are written as empty text so that a recycled row does not keep the
        // previous book's name.
        if(!TextUtils.isEmpty(name))
            holder.nameView.setText(name);
        else
            holder.nameView.setText("");

        // When online is 1, the row shows the update time and the latest chapter, and falls back
        // to pub when there is no chapter. Any other value shows the publication time and pub. For
        // example, online 0 with an empty pubtime and a non-empty pub hides the time line and
        // shows pub on the chapter line.
        switch (online){
            case 1:
                if(!TextUtils.isEmpty(updatetime)){
                    holder.updateView.setText("更新时间：" + updatetime);
                    holder.updateView.setVisibility(View.VISIBLE);
                }
                else
                    holder.updateView.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(chapter)){
                    holder.chapterView.setText("最新章节：" + chapter);
                    holder.chapterView.setVisibility(View.VISIBLE);
                }
                else{
                    if(!TextUtils.isEmpty(pub)){
                        holder.chapterView.setText(pub);
                        holder.chapterView.setVisibility(View.VISIBLE);
                    }
                    else
                        holder.chapterView.setVisibility(View.GONE);
                }
                break;
            default:
                if(!TextUtils.isEmpty(pubtime)){
                    holder.updateView.setText("出版时间：" + pubtime);
                    holder.updateView.setVisibility(View.VISIBLE);
                }
                else
                    holder.updateView.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(pub)){
                    holder.chapterView.setText(pub);
                    holder.chapterView.setVisibility(View.VISIBLE);
                }
                else
                    holder.chapterView.setVisibility(View.GONE);
                break;
        }
        if(!TextUtils.isEmpty(author)){
            holder.authorView.setVisibility(View.VISIBLE);
            // The suffix depends on online. The highlight pattern occurs only in the suffix added
            // for online == 1, so other rows get no highlight unless the author text itself
            // contains it.
            SpannableString span = new SpannableString(author + (online == 1 ? "｜在线阅读" : "｜下载"));
            SpanHighlighter.highlight(Pattern.compile("在线阅读"), span, context);
            holder.authorView.setText(span);
        }
        else
            holder.authorView.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(intro)){
            holder.introView.setVisibility(View.VISIBLE);
            holder.introView.setText(intro);
        }
        else
            holder.introView.setVisibility(View.GONE);

        // Forced visible because every position ends up with either a medal or a number.
        holder.rankView.setVisibility(View.VISIBLE);
        // Positions 0 to 2 get a medal drawable with empty text. Bounds (10,0,26,16) make each
        // medal 16 by 16 pixels, shifted 10 pixels right. setCompoundDrawables draws with the
        // bounds already set and does not compute them, so setBounds must come first.
        switch (position){
            case 0:
                holder.rankView.setText("");
                Drawable goldMedal = context.getResources().getDrawable(R.drawable.medal_gold);
                goldMedal.setBounds(10,0,26,16);
                holder.rankView.setCompoundDrawables(goldMedal, null, null, null);
                break;
            case 1:
                holder.rankView.setText("");
                Drawable silverMedal = context.getResources().getDrawable(R.drawable.medal_silver);
                silverMedal.setBounds(10,0,26,16);
                holder.rankView.setCompoundDrawables(silverMedal, null, null, null);
                break;
            case 2:
                holder.rankView.setText("");
                Drawable bronzeMedal = context.getResources().getDrawable(R.drawable.medal_bronze);
                bronzeMedal.setBounds(10,0,26,16);
                holder.rankView.setCompoundDrawables(bronzeMedal, null, null, null);
                break;
            default:
                // Other rows show the 1-based rank, so position 3 shows "4". Clearing the
                // drawables removes a medal left on a recycled row.
                holder.rankView.setText(new StringBuilder().append(position + 1)
                        .toString());
                holder.rankView.setCompoundDrawables(null, null, null, null);
                break;
        }
        // The cover URL is a fixed host prefix plus the thumb value. The view is tagged with that
        // URL before the load is requested.
        if(!TextUtils.isEmpty(thumb)) {
            String url = "http://a.cdn123.net/img/b/" + thumb;
            holder.coverView.setTag(url);
            imageLoader.loadImage(url, true, holder.coverView);
        }
        else{
            // Drops the tag too, so a load still pending for a recycled row cannot land here.
            holder.coverView.setTag(null);
            holder.coverView.setImageDrawable(null);
        }
        return convertView;
    }
}
