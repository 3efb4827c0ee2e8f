package com.dordevio.caldanex;

/**
 * A tag (no member is read).
 */
public class TagList {
}
