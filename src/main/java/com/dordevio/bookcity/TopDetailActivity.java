package com.dordevio.bookcity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.BookAdapter;
import com.dordevio.net.MyAsyncTask.Status;
import com.dordevio.net.TopDetailTask;
import com.dordevio.caldanex.Book;
import com.dordevio.util.SlideLayout;
import com.caldanex.open.Caldanex;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged book list for one ranking. A second list holds the ranking names, and the slide layout
 * switches between the two.
 */
public class TopDetailActivity extends MainActivity {
    private String bookName;
    BookAdapter adapter;
    ListView listView, secondListView;
    View footerView;
    boolean loading = false;
    final List<Book> books = new ArrayList<Book>();
    int[] matchIds;
    String[] bookNames;
    int selectedIndex;
    SlideLayout slideLayout;
    Handler handler = new TopDetailHandler(this);
    TopDetailTask loadTask;
    int page = 1;
    int totalCount;

    /**
     * Same paging rule as the hot list. The first page also shows a title with the total count
     * between two strings.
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

            String title = getString(2131296538) + totalCount + getString(2131296520);
            showToast(title);
        }

        if (books.size() >= totalCount || totalCount == 0) {
            listView.removeFooterView(footerView);
        }

        if (books.size() == totalCount) {
            showToast(2131296507);
        }
        partialBooks.clear();
        page = page + 1;
        adapter.notifyDataSetChanged();
        
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case 2131099879:
            finish();
            break;
        case 2131099882:
            // The right header button slides over to the list of names.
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
        listView = (ListView) findViewById(2131099775);
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(2130903087, null);
        adapter = new BookAdapter(this, books, dataManager);

        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);

        listView.setOnItemClickListener(new TopDetailItemClickListener(this));
        listView.setOnScrollListener(new TopDetailScrollListener(this));

        secondListView = (ListView) findViewById(2131099790);
        slideLayout = (SlideLayout) findViewById(2131099789);
        // selectedIndex still holds 0 here. It is set to the first match id only on the next line.
        secondListView.setAdapter(new TextListAdapter(this, this, selectedIndex, bookNames));
        secondListView.setOnItemClickListener(new TopDetailTabClickListener(this));
        // The first type is selected by default.
        selectedIndex = matchIds[0];

        if (isNetworkAvailable()) {
            showLoading();
            // A load that is still running is cancelled first, so only one load is in flight.
            if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
                loadTask.cancel(true);
            }
            loadTask = new TopDetailTask(handler, page, matchIds[0], 2131099687);
            loadTask.execute();
        } else {
            showToast(2131296284);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903052);
        Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
        // The starting intent must carry extras; "name", "match" and "names" are read from them.
        Bundle bundle = getIntent().getExtras();
        bookName = bundle.getString("name");
        matchIds = bundle.getIntArray("match");
        bookNames = bundle.getStringArray("names");

        initViews(this);
        setupBookTabs();
        setTitleText(bookName);
        showLeftButton(2131296398);

        // The right button shows the first name only when names were passed.
        if (bookNames != null && bookNames.length != 0) {
            showRightButtonText(bookNames[0]);
        }
    }
}
