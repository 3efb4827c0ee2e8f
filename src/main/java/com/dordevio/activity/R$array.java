/*
 * Gives each array name a fixed int identifier. The 23 fields cover every value from 2131034112 to
 * 2131034134 exactly once, with declarations sorted by name and values in a different order.
 */
package com.dordevio.activity;

public final class R$array {
    public static final int UMageList = 2131034133;
    public static final int UMgenderList = 2131034134;
    public static final int add_dashline = 2131034119;
    public static final int animation_millis = 2131034125;
    public static final int audioEnds = 2131034127;
    public static final int back_color = 2131034123;
    public static final int choose_font = 2131034113;
    public static final int choose_lock_time = 2131034114;
    /**
     * Declaration order is not value order: choose_theme holds the lowest value, 2131034112, so
     * code must pick an identifier by field name and never by its position in this list.
     */
    public static final int choose_theme = 2131034112;
    public static final int cht_to_chs = 2131034120;
    public static final int drag_mode = 2131034116;
    public static final int htmlEnds = 2131034130;
    public static final int imageEnds = 2131034126;
    public static final int night_mode = 2131034118;
    public static final int orientation_switch = 2131034115;
    public static final int packageEnds = 2131034128;
    public static final int refresh_millis = 2131034124;
    public static final int textEnds = 2131034129;
    public static final int text_color = 2131034122;
    public static final int umdEnds = 2131034131;
    public static final int volume_flip = 2131034121;
    public static final int window_mode = 2131034117;
    public static final int zipEnds = 2131034132;
}
