/*
 * Shows the ranking list. initViews starts TopListTask, whose result reaches TopHandler and then
 * showResults. showResults builds a fresh adapter and item listener around that list. The header
 * buttons close the page or open the download manager, and nothing here sets rankIds or rankNames.
 */
package com.dordevio.bookcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.TopResultAdapter;
import com.dordevio.net.TopListTask;
import com.dordevio.caldanex.TopResult;
import com.caldanex.open.Caldanex;

import java.util.List;

public class TopActivity extends MainActivity {
    private Handler handler = new TopHandler(this);
    private ListView listView;
    int[] rankIds;
    String[] rankNames;

    void showResults(List<TopResult> results) {
        // A new adapter is created for each result. The item listener gets the same list, so the
        // positions it receives index that list.
        listView.setAdapter(new TopResultAdapter(this, results));
        hideLoading();

        listView.setOnItemClickListener(new TopItemClickListener(this, results));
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
        // Tapping the tab of the current page does nothing.
        case R.id.BookCityBtnTop:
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

        // Without a network, only a toast is shown and the list stays empty.
        if (isNetworkAvailable()) {
            showLoading();
            new TopListTask(handler, R.id.top).execute();
        } else {
            showToast(R.string.common_no_connection);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category layout is reused, so it must contain BookCityListView.
        setContentView(R.layout.bookcity_category);
        Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");

        initViews(this);
        setupBookTabs();
        setTitle(R.string.bookcity_top);
        showLeftButton(R.string.common_bottom_home);
        showRightButton(R.string.bookcity_download_manager);
    }
}
