/*
 * Info and settings tab. onCreate inflates layout_more; initViews runs the base setup and then
 * binds nine row layouts to onClick. onClick sends each row to a screen, the feedback SDK, the
 * market listing, an info dialog, a cache-clear confirmation or an update check. It then passes
 * the view to MainActivity.onClick so the footer tabs still work. The options menu offers home,
 * about and feedback, and onCreate registers the shared feedback listener and the reply
 * notification.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.dordevio.R;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

public class MoreActivity extends MainActivity
{
    private LinearLayout myAppLayout;
    private LinearLayout settingsLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout rateLayout;
    private LinearLayout aboutLayout;
    private LinearLayout disclaimerLayout;
    private LinearLayout clearCacheLayout;
    private LinearLayout updateLayout;
    private LinearLayout helpLayout;
    /**
     * Kept so that a second tap dismisses the earlier confirmation before a new one is built.
     */
    private AlertDialog clearCacheDialog = null;
    /**
     * Read in the cache-clear branch: while it is true, a wait toast is shown instead of a new
     * confirmation.
     */
    boolean isClearing = false;
    Handler cacheHandler = new CacheClearHandler(this);

    /**
     * Needs setContentView(layout_more) to have run first, so that every row id resolves to a
     * view.
     */
    private void bindViews()
    {
        this.myAppLayout = (LinearLayout) findViewById(R.id.MoreLayoutMyApp);
        this.settingsLayout = (LinearLayout) findViewById(R.id.MoreLayoutSetting);
        this.feedbackLayout = (LinearLayout) findViewById(R.id.MoreLayoutFeedback);
        this.rateLayout = (LinearLayout) findViewById(R.id.MoreLayoutRate);
        this.aboutLayout = (LinearLayout) findViewById(R.id.MoreLayoutAbout);
        this.disclaimerLayout = (LinearLayout) findViewById(R.id.MoreLayoutDisclaimer);
        this.helpLayout = (LinearLayout) findViewById(R.id.MoreLayoutHelp);
        this.updateLayout = (LinearLayout) findViewById(R.id.MoreLayoutUpdate);
        this.clearCacheLayout = (LinearLayout) findViewById(R.id.MoreLayoutCacheClear);

        this.settingsLayout.setOnClickListener(this);
        this.myAppLayout.setOnClickListener(this);
        this.feedbackLayout.setOnClickListener(this);
        this.rateLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.disclaimerLayout.setOnClickListener(this);
        this.helpLayout.setOnClickListener(this);
        this.clearCacheLayout.setOnClickListener(this);
        this.updateLayout.setOnClickListener(this);
       
    }
    
    /**
     * Base setup runs first, so hostActivity and preferences exist before the rows are bound.
     */
    public void initViews(Activity activity){
        super.initViews(activity);
        bindViews();
        
    }

    /**
     * Drops the update listener that the Update row registers, so the static UmengUpdateAgent no
     * longer holds a listener built with this activity.
     */
    public void finish()
    {
        super.finish();
        UmengUpdateAgent.setUpdateListener(null);
    }

    /**
     * localIntent stays null for rows that do not open a screen. Every case breaks, and
     * super.onClick then runs for all ids, so the footer tabs and header buttons are handled by
     * the base class.
     */
    public void onClick(View v)
    {
        Intent localIntent = null;
        switch (v.getId())
        {
        default:
            break;
        case R.id.MoreLayoutFeedback:
            UMFeedbackService.openUmengFeedbackSDK(this);
            UMFeedbackService.setGoBackButtonVisible();
            break;
        case R.id.MoreLayoutMyApp:
            localIntent = new Intent(this, MyAppActivity.class);
            startActivity(localIntent);
            break;
        case R.id.MoreLayoutSetting:
            localIntent = new Intent(this, SettingsActivity.class);
            startActivity(localIntent);
            break;
        case R.id.MoreLayoutHelp:
            localIntent = new Intent(this, HelpActivity.class);
            startActivity(localIntent);
            break;
        case R.id.MoreLayoutRate:
            try
            {
                localIntent = new Intent(
                        Intent.ACTION_VIEW);
                localIntent.setData(Uri.parse(new StringBuilder(
                        "market://details?id=").append(getPackageName()).toString()));
                startActivity(localIntent);
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
                this.showToast(R.string.download_softmarket);
            }
            break;
        case R.id.MoreLayoutDisclaimer:
            new AlertDialog.Builder(this)
            .setIcon(R.drawable.ic_small_launcher)
            .setTitle(R.string.chinese_explain_title)
            .setMessage(R.string.disclaimer)
            .setPositiveButton(R.string.sure, null).show();
            break;
        case R.id.MoreLayoutAbout:
            new AlertDialog.Builder(this)
            .setIcon(R.drawable.ic_small_launcher)
            .setTitle(R.string.about)
            .setMessage(R.string.about_content)
            .setPositiveButton(R.string.sure, null).show();
            break;
        // Three outcomes: unmounted external storage gives a toast; a clear already in progress
        // gives a wait toast; otherwise any earlier confirmation is dismissed and a new one is
        // shown, whose Sure button hands the work to ClearCacheClickListener.
        case R.id.MoreLayoutCacheClear:
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED))
            {
                this.showToast("SD卡未挂载.");
            }
            else if (this.isClearing)
            {
                this.showToast("正在清理，请稍候...");
            } else {
                if (this.clearCacheDialog != null)
                    this.clearCacheDialog.dismiss();
                this.clearCacheDialog = new AlertDialog.Builder(this).setTitle(R.string.cache_clear).setMessage(R.string.cache_clear_message)
                        .setPositiveButton(R.string.sure, new ClearCacheClickListener(this))
                        .setNegativeButton(R.string.cancel, null)
                        .create();
                this.clearCacheDialog.show();
            }
            break;
        // Shows the current-version toast and starts an update check allowed on any network. The
        // SDK's own popup is turned off, UpdateResponseListener receives the result, and finish
        // removes that listener again.
        case R.id.MoreLayoutUpdate:
            showToast(R.string.current_version);
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
            break;
       
        }
        super.onClick(v);
    }

    /**
     * Order matters: the content view comes before initViews so bindViews can find the rows, and
     * before setupMainTabs and setTitle, which look up views through hostActivity.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);
        initViews(this);
        setupMainTabs();
        setTitle(R.string.tabitem_more);

        // 添加用户反馈监听器
        UMFeedbackService.setFeedBackListener(feedbackListener);
        UMFeedbackService.enableNewReplyNotification(this, NotificationType.NotificationBar);
    }

    /**
     * Item ids 2, 3 and 4 are the ones onOptionsItemSelected matches; the third argument sets
     * display order.
     */
    public boolean onCreateOptionsMenu(Menu menu)
    {
        menu.add(0, 2, 1, R.string.back).setIcon(R.drawable.sysmenu_home);
        menu.add(0, 3, 2, R.string.about).setIcon(R.drawable.sysmenu_app);
        menu.add(0, 4, 3, R.string.feedback_title).setIcon(R.drawable.sysmenu_feedback);
        return true;
    }

    public void onOptionsMenuClosed(Menu menu)
    {
    }

    /**
     * Returns false for every item, including handled ones. Home starts HomeActivity without
     * finishing this screen.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret = false;
        Intent localIntent = null;
        switch (item.getItemId()) {
        case 2:
            localIntent = new Intent(this,HomeActivity.class);
            startActivity(localIntent);
            break;
        case 3:
            new AlertDialog.Builder(this)
            .setIcon(R.drawable.ic_small_launcher)
            .setTitle(R.string.about)
            .setMessage(R.string.about_content)
            .setPositiveButton(R.string.sure, new MoreNoOpDialogListener(this)).show();
            break;
        case 4:
            UMFeedbackService.openUmengFeedbackSDK(this);
            UMFeedbackService.setGoBackButtonVisible();
            break;
        }
        return ret;
    }

    /**
     * Returns true so that the menu is shown every time it is opened.
     */
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return true;
    }
   
}
