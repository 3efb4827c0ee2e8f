package com.dordevio.caldanex;

/**
 * A cover (no member is read).
 */
public class CoverItem {
}
