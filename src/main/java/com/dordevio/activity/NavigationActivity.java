/*
 * Shows navigation entries taken from the online config parameter navigation, which
 * MobclickAgent.getConfigParams returns as JSON and Gson parses into Navigation objects.
 * NavigationListAdapter displays the entries and NavigationItemClickListener handles taps. The
 * list gets no adapter only when parsing yields null.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dordevio.R;
import com.dordevio.type.Navigation;
import com.dordevio.util.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends MainActivity
{
    private ListView navList;

    List<Navigation> navItems = new ArrayList<Navigation>();

    private void bindViews()
    {
        this.navList = (ListView) findViewById(R.id.NavigationListView);
        
        String params = MobclickAgent.getConfigParams(this, "navigation");
        try
        {
            // The type token supplies the generic list type that Gson needs. If parsing throws,
            // the exception is printed and navItems keeps its empty initial list, so an empty
            // adapter is still set.
            navItems = new Gson().fromJson(params, new NavigationListTypeToken(this).getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Gson's fromJson returns null for null or empty input, so an absent parameter leaves the
        // list with no adapter.
        if (navItems != null)
        {
            DebugLog.printTagged("navigation==============", new Gson().toJson(this.navItems));
            this.navList.setAdapter(new NavigationListAdapter(this,
                    this.navItems));
            this.navList.setOnItemClickListener(new NavigationItemClickListener(this));
        }
    }

    public void initViews(Activity activity)
    {
        super.initViews(activity);
        bindViews();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_navigation);

        initViews(this);
        
        setupMainTabs();

        setTitle(R.string.tabitem_navigation);
    }
    
}
