package com.dordevio.bookcity;

import com.dordevio.activity.MainActivity;

/**
 * 书籍详情
 */
public class BookDetail extends MainActivity {
}
