/*
 * Shows the books of one ranking page by page, with a side list of ranking names inside a
 * SlideLayout. onCreate reads the title, the ids under "match" and the names under "names" from
 * the intent. initViews then wires both lists and loads page 1 of the first id through
 * TopDetailTask. TopDetailHandler passes each page to appendBooks. The right header button slides
 * to the names list, and TopDetailTabClickListener handles a pick there.
 */
package com.dordevio.bookcity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.BookAdapter;
import com.dordevio.net.MyAsyncTask.Status;
import com.dordevio.net.TopDetailTask;
import com.dordevio.caldanex.Book;
import com.dordevio.util.SlideLayout;
import com.caldanex.open.Caldanex;

import java.util.ArrayList;
import java.util.List;

public class TopDetailActivity extends MainActivity {
    private String bookName;
    BookAdapter adapter;
    ListView listView, secondListView;
    View footerView;
    boolean loading = false;
    final List<Book> books = new ArrayList<Book>();
    int[] matchIds;
    String[] bookNames;
    /**
     * initViews stores a match id here, not a list position.
     */
    int selectedIndex;
    SlideLayout slideLayout;
    Handler handler = new TopDetailHandler(this);
    /**
     * Kept so that a running load can be cancelled before a new one starts.
     */
    TopDetailTask loadTask;
    int page = 1;
    /**
     * Must be set before appendBooks runs, since it drives the total toast, the footer removal and
     * the end toast.
     */
    int totalCount;

    /**
     * Called once per loaded page. Page 1 clears the list, adds the footer back and shows the
     * total as a toast. The footer goes once totalCount books are shown or when totalCount is 0.
     * For example, with 30 in total and 20 per page, the footer stays after 20 and is removed at
     * 30 together with the end toast.
     */
    void appendBooks(List<Book> partialBooks) {
        if (page <= 1) {
            books.clear();
        }

        books.addAll(partialBooks);
        if (page == 1) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView, null, false);
            }

            showToast(getString(R.string.bookcity_top_all) + totalCount + getString(R.string.bookcity_search_all_tail));
        }

        if (books.size() >= totalCount || totalCount == 0) {
            listView.removeFooterView(footerView);
        }

        if (books.size() == totalCount) {
            showToast(R.string.bookcity_load_over);
        }
        // The list passed in is emptied after its items are copied, and page then names the next
        // page to request.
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
            // In place of the download manager, the right button here moves the slide layout to
            // its page 1.
            slideLayout.snapToPage(1, false);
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
        adapter = new BookAdapter(this, books, dataManager);

        // The footer is added before setAdapter and removed right after it, so that appendBooks
        // can add it back on older Android versions.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);

        listView.setOnItemClickListener(new TopDetailItemClickListener(this));
        listView.setOnScrollListener(new TopDetailScrollListener(this));

        secondListView = (ListView) findViewById(R.id.top_names_list);
        slideLayout = (SlideLayout) findViewById(R.id.top_slide_layout);
        secondListView.setAdapter(new TextListAdapter(this, this, selectedIndex, bookNames));
        secondListView.setOnItemClickListener(new TopDetailTabClickListener(this));
        // The first type is selected by default.
        selectedIndex = matchIds[0];

        if (isNetworkAvailable()) {
            showLoading();
            // Any earlier load that is still running is cancelled before a new one starts.
            if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
                loadTask.cancel(true);
            }
            // Loads page 1 of the first ranking id, and the handler receives what topdetail.
            loadTask = new TopDetailTask(handler, page, matchIds[0], R.id.topdetail);
            loadTask.execute();
        } else {
            showToast(R.string.common_no_connection);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookcity_topdetail);
        Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
        // The starting intent must carry extras, because "name", "match" and "names" are read from
        // them without a check.
        Bundle bundle = getIntent().getExtras();
        bookName = bundle.getString("name");
        // matchIds must hold at least one id, since initViews reads matchIds[0] without a check.
        matchIds = bundle.getIntArray("match");
        bookNames = bundle.getStringArray("names");

        initViews(this);
        setupBookTabs();
        setTitleText(bookName);
        showLeftButton(R.string.common_bottom_home);

        // Only bookNames is checked for null and empty before use.
        if (bookNames != null && bookNames.length != 0) {
            showRightButtonText(bookNames[0]);
        }
    }
}
