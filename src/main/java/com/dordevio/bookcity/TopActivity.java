package com.dordevio.bookcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.TopResultAdapter;
import com.dordevio.net.TopListTask;
import com.dordevio.caldanex.TopResult;
import com.caldanex.open.Caldanex;

import java.util.List;

/**
 * Shows the ranking lists. A single task loads them once, when the views are built.
 */
public class TopActivity extends MainActivity {
    private Handler handler = new TopHandler(this);
    private ListView listView;
    int[] rankIds;
    String[] rankNames;

    /**
     * Each call sets a new adapter. The click listener gets the same list, so row positions map to
     * its entries.
     */
    void showResults(List<TopResult> results) {
        listView.setAdapter(new TopResultAdapter(this, results));
        hideLoading();

        listView.setOnItemClickListener(new TopItemClickListener(this, results));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case 2131099879:
            finish();
            break;
        case 2131099882:
            Intent intent2 = new Intent(this, BookDownloadActivity.class);
            startActivity(intent2);
            break;
        case 2131099782:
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
        listView = (ListView) findViewById(2131099775);

        // Without network no task starts, and only a hint is shown.
        if (isNetworkAvailable()) {
            showLoading();
            new TopListTask(handler, 2131099686).execute();
        } else {
            showToast(2131296284);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903048);
        // Init runs before initViews, which starts the list request.
        Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");

        initViews(this);
        setupBookTabs();
        setTitle(2131296496);
        showLeftButton(2131296398);
        showRightButton(2131296528);
    }
}
