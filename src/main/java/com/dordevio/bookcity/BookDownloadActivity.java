package com.dordevio.bookcity;

import com.dordevio.activity.MainActivity;

/**
 * 下载管理 (the download manager screen: issue 9 fills it in).
 */
public class BookDownloadActivity extends MainActivity {
}
