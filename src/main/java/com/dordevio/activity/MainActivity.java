/*
 * Base screen that the tab and list screens extend. onCreate builds the shared helpers
 * (CommonUtil, ImageLoader, the history and bookmark DAOs, the input method manager). A subclass
 * then calls setContentView, initViews and the header, footer and tab helpers, which look up views
 * through hostActivity. Clicks on those header, footer and book-city tab buttons all arrive in
 * onClick; subclasses override it and then call super.onClick, so the shared navigation still
 * runs. The class also keeps one toast and one progress dialog at a time, checks network state,
 * and reports pause and resume to MobclickAgent.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dordevio.R;
import com.dordevio.bookcity.BoardActivity;
import com.dordevio.bookcity.BookCityActivity;
import com.dordevio.bookcity.CategoryActivity;
import com.dordevio.bookcity.HotBookActivity;
import com.dordevio.bookcity.TopActivity;
import com.dordevio.util.BookMarkDao;
import com.dordevio.util.CommonUtil;
import com.dordevio.util.DebugLog;
import com.dordevio.util.DensityUtil;
import com.dordevio.util.HistoryDao;
import com.dordevio.util.ImageLoader;
import com.dordevio.util.ImageCache.AppCleaner;
import com.dordevio.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.util.FeedBackListener;

import java.io.File;

/**
 * Activity基类
 */
public class MainActivity extends Activity
implements View.OnClickListener, GestureDetector.OnGestureListener, View.OnFocusChangeListener, View.OnTouchListener
{
    public int pageNumber = 1;
    public int pageSize = 20;
    public CommonUtil activityHelper;
    public ImageLoader dataManager;
    public HistoryDao historyDao;
    public BookMarkDao bookmarkDao;
    /**
     * Activity whose views the header, footer and dialog helpers look up. It is null until
     * initViews runs, so every helper that calls hostActivity.findViewById requires
     * initViews first.
     */
    private Activity hostActivity;
    public int state;
    public InputMethodManager inputMethodManager;
    /**
     * Created by the field initializer, so it exists before onCreate runs; MoreActivity registers
     * it with UMFeedbackService.
     */
    public FeedBackListener feedbackListener = new FeedbackListener(this);
    /**
     * At most one dialog and one toast are tracked; each show method cancels the previous instance
     * before it replaces the reference.
     */
    private CustomProgressDialog progressDialog;
    private Toast toast;

    public SharedPreferences preferences;

    public MainActivity()
    {
        super();
    }
    
    ////////初始化//////////
    
    public void initLayout(){
        
    }
    
    ///////绑定///////
    public void initViews(Activity activity){
        // Subclasses call this from onCreate after setContentView, so the header and footer views
        // already exist. Preferences come from the private file com.dordevio.version_preferences
        // and stay null before this call.
        this.hostActivity = activity;
        preferences = activity.getSharedPreferences("com.dordevio.version_preferences", Context.MODE_PRIVATE);
    }
    
    //////页面跳转////////
    
    public void goHome()
    {
        this.startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
    
    public void goToLauncher()
    {
        // Sends the user to the device home screen.
        // Shared resources are released before this screen finishes.
        Intent localIntent = new Intent("android.intent.action.MAIN");
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.addCategory("android.intent.category.HOME");
        startActivity(localIntent);
        this.releaseResources();
        finish();
    }
    
    //设置标题
    public void setTitleText(String title){
        ((TextView)hostActivity.findViewById(R.id.TextViewHeaderTitle)).setText(title);
    }
    
    ///////设置标题////////////
    @Override
    public void setTitle(int resId)
    {
        ((TextView)hostActivity.findViewById(R.id.TextViewHeaderTitle)).setText(resId);
    }
    
    //底部按钮
    
    public void showBottomButton(int resId){
        Button button = (Button)hostActivity.findViewById(R.id.ButtonBottomButton);
        button.setText(resId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }
    
    public void showBottomButtonText(String text){
        Button button = (Button)hostActivity.findViewById(R.id.ButtonBottomButton);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }
    
    //隐藏左标题按钮
    public void hideLeftButton(){
        Button button = (Button)hostActivity.findViewById(R.id.ButtonHeaderLeft);
        button.setVisibility(View.GONE);
    }
    
    //显示左标题按钮
    public void showLeftButton(int resId){
        Button button = (Button)hostActivity.findViewById(R.id.ButtonHeaderLeft);
        button.setText(resId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }
    
    /**
     * Labels the left header button with the back string; MainActivity.onClick finishes the screen
     * when ButtonHeaderLeft is tapped.
     */
    public void showDefaultLeftButton(){
        Button button = (Button)hostActivity.findViewById(R.id.ButtonHeaderLeft);
        button.setText(R.string.back);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }
    
    //显示右标题按钮
    public void showRightButton(int resId){
        Button button = (Button)hostActivity.findViewById(R.id.ButtonHeaderRight);
        button.setText(resId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }
    
    public void showRightButtonText(String text){
        Button button = (Button)hostActivity.findViewById(R.id.ButtonHeaderRight);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }
    
    //显示选项卡
    public void setupMainTabs(){
        Button homeBtn = (Button)hostActivity.findViewById(R.id.FooterBtnHome);
        Button bookCityBtn = (Button)hostActivity.findViewById(R.id.FooterBtnBookCity);
        Button navigationBtn = (Button)hostActivity.findViewById(R.id.FooterBtnNavigation);
        Button otherBtn = (Button)hostActivity.findViewById(R.id.FooterBtnMore);
        
        homeBtn.setOnClickListener(this);
        bookCityBtn.setOnClickListener(this);
        navigationBtn.setOnClickListener(this);
        otherBtn.setOnClickListener(this);
        
        
        int padding = DensityUtil.dipToPx(this, 3.0F);
        
        if(this instanceof HomeActivity){
            homeBtn.setBackgroundResource(R.drawable.footer_tab_bg);
            homeBtn.setPadding(padding, padding, padding, padding);
        }
        if(this instanceof BookCityActivity){
            bookCityBtn.setBackgroundResource(R.drawable.footer_tab_bg);
            bookCityBtn.setPadding(padding, padding, padding, padding);
        }
        if(this instanceof NavigationActivity){
            navigationBtn.setBackgroundResource(R.drawable.footer_tab_bg);
            navigationBtn.setPadding(padding, padding, padding, padding);
        }
        if(this instanceof MoreActivity){
            otherBtn.setBackgroundResource(R.drawable.footer_tab_bg);
            otherBtn.setPadding(padding, padding, padding, padding);
        }
        
    }
    
    /**
     * Same pattern for the five book-city tabs. The checks are separate ifs rather than else-if,
     * so a class that matches more than one of these types highlights each matching tab;
     * BookCityActivity itself lights the CityBook tab.
     */
    public void setupBookTabs(){
        Button hotBookBtn = (Button)hostActivity.findViewById(R.id.BookCityBtnHotBook);
        Button categoryBtn = (Button)hostActivity.findViewById(R.id.BookCityBtnCategory);
        Button boardBtn = (Button)hostActivity.findViewById(R.id.BookCityBtnBroad);
        Button topBtn = (Button)hostActivity.findViewById(R.id.BookCityBtnTop);
        Button citybookBtn = (Button)hostActivity.findViewById(R.id.BookCityBtnCityBook);
        
        hotBookBtn.setOnClickListener(this);
        categoryBtn.setOnClickListener(this);
        boardBtn.setOnClickListener(this);
        topBtn.setOnClickListener(this);
        citybookBtn.setOnClickListener(this);
        
        int padding = DensityUtil.dipToPx(this, 3.0F);
        if(this instanceof HotBookActivity){
            hotBookBtn.setBackgroundResource(R.drawable.book_tab_bg);
            hotBookBtn.setPadding(padding, padding, padding, padding);
        }
        if(this instanceof CategoryActivity){
            categoryBtn.setBackgroundResource(R.drawable.book_tab_bg);
            categoryBtn.setPadding(padding, padding, padding, padding);
        }
        if(this instanceof BoardActivity){
            boardBtn.setBackgroundResource(R.drawable.book_tab_bg);
            boardBtn.setPadding(padding, padding, padding, padding);
        }
        if(this instanceof TopActivity){
            topBtn.setBackgroundResource(R.drawable.book_tab_bg);
            topBtn.setPadding(padding, padding, padding, padding);
        }
        if(this instanceof BookCityActivity){
            citybookBtn.setBackgroundResource(R.drawable.book_tab_bg);
            citybookBtn.setPadding(padding, padding, padding, padding);
        }
    }
    
    /////////Toast提示///////////
    public void showToast(int resId)
    {
        // The previous toast is cancelled so quick repeated calls replace it instead of queuing.
        // The application context keeps the toast from holding
        // this activity.
        this.cancelToast();
        this.toast = Toast.makeText(this.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        this.toast.show();
    }
    
    public void showToast(String text){
        this.cancelToast();
        this.toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        this.toast.show();
    }
    
    /**
     * Cancels the toast but keeps the reference; the next show call replaces it.
     */
    public void cancelToast()
    {
        if (this.toast != null)
        {
            this.toast.cancel();
        }
    }
    
    ///////加载框/////////
    public void showLoading()
    {
        this.showProgressDialog(R.string.loading_message, true);
    }
    
    public void showLoading(int resourceId){
        this.showProgressDialog(resourceId, true);
    }
    
    public void showProgressDialog(int resId, boolean cancelable)
    {
        // Any dialog still showing is cancelled first, so at most one loading dialog exists. The
        // new dialog is attached to hostActivity, which initViews must have set.
        if (this.progressDialog != null)
        {
            this.progressDialog.cancel();
        }
        this.progressDialog = new CustomProgressDialog(this.hostActivity, this.getResources().getString(resId));
        this.progressDialog.setCancelable(cancelable);
        this.progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created. onPause calls it on every pause, so a loading
     * dialog never outlives the visible screen. The reference is kept after dismissal, and a later
     * showProgressDialog cancels it again harmlessly.
     */
    public void hideLoading()
    {
        if (this.progressDialog != null)
        {
            this.progressDialog.dismiss();
            this.progressDialog.cancel();
        }
    }
    
    /////////////Common Method//////////
    
    public boolean fileExists(String filePath)
    {
        File localFile = new File(filePath);
        return localFile.exists();
    }

    // a book the reader can open: the file is there and is a text file
    boolean canOpen(String path)
    {
        // The checks run cheapest first: null, then a case-insensitive suffix (BOOK.TXT passes),
        // then the filesystem.
        return path != null && path.toLowerCase().endsWith(".txt") && fileExists(path);
    }
    
    /**
     * Looks only at the active network: false when there is none or it is reported unavailable,
     * and true otherwise, whatever its type.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return ((activeNetInfo != null) && (activeNetInfo.isAvailable()));
    }
    
    /**
     * Returns false when there is no usable active network. Wi-Fi, and every connection type other
     * than mobile, returns true; only mobile connections are judged by their subtype below.
     */
    public boolean isNetworkAllowed()
    {
        boolean flag = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        int connectMode = 0;
        int subtype = 0;
        if ((activeNetInfo != null) && (activeNetInfo.isAvailable()))
        {
            connectMode = activeNetInfo.getType();
            subtype = activeNetInfo.getSubtype();
            if (connectMode == ConnectivityManager.TYPE_WIFI)
            {
                flag = true;
                DebugLog.print("CONNECTED VIA WIFI");
            }
            else if (connectMode == ConnectivityManager.TYPE_MOBILE)
            {
                // GPRS, EDGE, CDMA and 1xRTT return false. UNKNOWN, UMTS, EVDO_0, EVDO_A, HSDPA,
                // HSUPA and HSPA return true.
                switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    flag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    flag = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    flag = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    flag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                	flag = false;
                	break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    flag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    flag = true;
                    break;

                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    flag = false;
                    break;

                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    flag = true;
                    break;

                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    flag = true;
                    break;

                case TelephonyManager.NETWORK_TYPE_HSPA:
                    flag = true;
                    break;
                // Any subtype not listed above, for example NETWORK_TYPE_LTE, falls here and
                // counts as allowed.
                default:
                    flag = true;
                }
            }
            else
            {
                flag = true;
            }

        }
        return flag;
    }
    
    /**
     * goToLauncher calls this before finishing, so AppCleaner.release runs when the user leaves
     * through the launcher path.
     */
    public void releaseResources()
    {
        AppCleaner.release();
    }
    
    ///////////////器皿生死/////////////
    public void onPause()
    {
        hideLoading();
        MobclickAgent.onPause(this);
        super.onPause();
    }
    
    /**
     * Paired with onPause: every screen that extends this class reports resume and pause to
     * MobclickAgent without code of its own.
     */
    public void onResume()
    {
        // 友盟统计
        MobclickAgent.onResume(this);
        super.onResume();
    }
    
    ///////////////////////Listener////////////////////////
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
       
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
        return super.onTouchEvent(event);

    }
    
    /**
     * The View.OnTouchListener and GestureDetector callbacks are empty defaults that return false,
     * leaving each event unconsumed, so subclasses override only the ones they need.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1)
    {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY)
    {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY)
    {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }


    /**
     * requestWindowFeature has to run before any setContentView, and subclasses call
     * setContentView after super.onCreate returns. The helpers built here take this activity as
     * their context and are ready before a subclass's initViews runs.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.activityHelper = new CommonUtil(this);

        this.dataManager = new ImageLoader(this);

        this.historyDao = new HistoryDao(this);

        this.bookmarkDao = new BookMarkDao(this);

        this.inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * The left header button finishes the screen. Footer tabs start their target and keep this
     * screen on the stack, while book-city tabs start theirs and finish this one. Ids not listed
     * do nothing, so subclasses handle their own ids first and then call super.onClick.
     */
    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
        //默认返回
        case R.id.ButtonHeaderLeft:
            finish();
            break;
        //主页选项卡
        case R.id.FooterBtnHome:
            startActivity(new Intent(this, HomeActivity.class));
            break;
        case R.id.FooterBtnBookCity:
            startActivity(new Intent(this, BookCityActivity.class));
            break;
        case R.id.FooterBtnNavigation:
            startActivity(new Intent(this, NavigationActivity.class));
            break;
        case R.id.FooterBtnMore:
            startActivity(new Intent(this, MoreActivity.class));
            break;
        //书城选项卡
        case R.id.BookCityBtnHotBook:
            this.startActivity(new Intent(this, HotBookActivity.class));
            finish();
            break;
        case R.id.BookCityBtnCategory:
            this.startActivity(new Intent(this, CategoryActivity.class));
            finish();
            break;
        case R.id.BookCityBtnBroad:
            this.startActivity(new Intent(this, BoardActivity.class));
            finish();
            break;
        case R.id.BookCityBtnCityBook:
            this.startActivity(new Intent(this, BookCityActivity.class));
            finish();
            break;
        case R.id.BookCityBtnTop:
            this.startActivity(new Intent(this, TopActivity.class));
            finish();
            break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
    }
}
