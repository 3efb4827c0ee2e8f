/*
 * Shows the hot-books list page by page. initViews sets up the list with a spinner footer,
 * attaches the item and scroll listeners, and requests page 1 through HotBooksTask, which reports
 * to HotBookHandler. Each loaded page reaches appendBooks, which adds it, manages the footer and
 * advances page. The header buttons close the page or open the download manager.
 */
package com.dordevio.bookcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.HotBookAdapter;
import com.dordevio.net.HotBooksTask;
import com.dordevio.caldanex.BookHot;
import com.caldanex.open.Caldanex;

import java.util.ArrayList;
import java.util.List;

public class HotBookActivity extends MainActivity {
    private HotBookAdapter adapter;
    ListView listView;
    View footerView;
    boolean loading = false;
    final List<BookHot> books = new ArrayList<BookHot>();
    Handler handler = new HotBookHandler(this);
    /**
     * Number of the next page to request. It starts at 1 and is advanced by appendBooks.
     */
    int page = 1;
    /**
     * appendBooks takes its own parameter of the same name and ignores this field.
     */
    int totalCount;

    /**
     * Called once per loaded page. Page 1 (or lower) replaces the list and later pages extend it.
     * The footer stays only while fewer than totalCount books are shown: with 45 and 20 per page,
     * it stays after 20 and 40 and is dropped at 45.
     */
    void appendBooks(List<BookHot> partialBooks, int totalCount) {
        // page is still the number of the page just loaded, because it is advanced only at the end
        // of this method.
        if (page <= 1) {
            books.clear();
        }

        books.addAll(partialBooks);
        // The footer is added back only with the first page, because initViews removed it.
        if (page == 1) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView, null, false);
            }
        }

        // A totalCount of 0 also removes the footer, even when books did arrive.
        if (books.size() >= totalCount || totalCount == 0) {
            listView.removeFooterView(footerView);
        }

        // The end toast shows only when the count matches exactly.
        if (books.size() == totalCount) {
            showToast(R.string.bookcity_load_over);
        }
        // The list passed in is emptied after its items are copied, so callers must not expect it
        // to keep the page.
        partialBooks.clear();
        page = page + 1;
        adapter.notifyDataSetChanged();
        
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.ButtonHeaderLeft:
            finish();
            break;
        case R.id.ButtonHeaderRight:
            startActivity(new Intent(this, BookDownloadActivity.class));
            break;
        // The hot-book tab is this page, so tapping it does nothing.
        case R.id.BookCityBtnHotBook:
            // nothing.
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    @Override
    public void initViews(Activity activity) {
        super.initViews(activity);
        listView = (ListView) findViewById(R.id.BookCityListView);
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.loadingview_progressbar, null);
        adapter = new HotBookAdapter(this, books, dataManager);

        // The footer is added before setAdapter and removed right after it. Older Android versions
        // reject addFooterView once an adapter is set, and this order lets appendBooks add the
        // footer later.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);

        listView.setOnItemClickListener(new HotBookItemClickListener(this));
        listView.setOnScrollListener(new HotBookScrollListener(this));

        if (isNetworkAvailable()) {
            showLoading();
            // The task reports back to handler with what book_hot_totalpages.
            new HotBooksTask(handler, page, R.id.book_hot_totalpages).execute();
        } else {
            showToast(R.string.common_no_connection);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookcity_hotbook);
        // Initialised before initViews, which starts the first network request.
        Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");

        initViews(this);
        setupBookTabs();
        setTitle(R.string.bookcity_hotbook);
        showLeftButton(R.string.common_bottom_home);
        showRightButton(R.string.bookcity_download_manager);
    }
}
