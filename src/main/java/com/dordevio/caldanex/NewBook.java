package com.dordevio.caldanex;

/**
 * A new book (no member is read).
 */
public class NewBook {
}
