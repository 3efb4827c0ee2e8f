/*
 * Lists two fixed recommended apps. bindViews builds MyApp entries with a name, description, icon
 * drawable, size text and package name, shows them through AppListAdapter, and leaves taps to
 * MyAppItemClickListener.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.adapter.AppListAdapter;
import com.dordevio.type.MyApp;

import java.util.ArrayList;
import java.util.List;

public class MyAppActivity extends MainActivity
{
    /**
     * bindViews appends to this list, so each initViews call adds the two entries again.
     */
    List<MyApp> apps = new ArrayList<MyApp>();
    private ListView appList;
    
    private void bindViews(){
        appList = (ListView)findViewById(R.id.MyAppListView); 
        
        MyApp anDic = new MyApp();
        anDic.setName("安卓词典");
        anDic.setDescription("一款小巧强大的在线词典");
        anDic.setId(R.drawable.cat_dic);
        anDic.setSize("334KB");
        anDic.setPackageName("com.cat.anddic");
        
        MyApp weiboApp = new MyApp();
        weiboApp.setName("粉丝管家");
        weiboApp.setDescription("微博粉丝管理");
        weiboApp.setId(R.drawable.fansclub);
        weiboApp.setSize("2.62MB");
        weiboApp.setPackageName("com.weibo.fansclub");
        
        apps.add(anDic);
        apps.add(weiboApp);
        
        appList.setAdapter(new AppListAdapter(this, apps));
        
        appList.setOnItemClickListener(new MyAppItemClickListener(this));
    }
    
    public void initViews(Activity activity){
        super.initViews(activity);
        bindViews();
    }

    /**
     * Shows the back button, which MainActivity.onClick maps to finish; this screen sets up no
     * footer tabs.
     */
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.layout_myapp);
        initViews(this);
        setTitle(R.string.my_app);

        showDefaultLeftButton();
    }

}
