/*
 * Maps each animation name to a fixed int identifier, in the Android R-class style. The 38 values
 * run consecutively from 2130968576 to 2130968613, in the same order as the declarations.
 */
package com.dordevio.activity;

/**
 * A top-level class whose name contains a dollar sign, not a nested class of the empty R, so
 * callers write R$anim.fade; a nested class anim added to R would get the same binary name and
 * clash.
 */
public final class R$anim {
    /**
     * Every field is a compile-time constant, so any class reading it has the number copied in
     * when compiled; changing a value here needs those classes recompiled too.
     */
    public static final int animation_scale_in = 2130968576;
    public static final int animation_scale_out = 2130968577;
    public static final int animation_slide_in = 2130968578;
    public static final int animation_slide_out = 2130968579;
    public static final int caption_bar_enter = 2130968580;
    public static final int caption_bar_exit = 2130968581;
    public static final int cycle_7 = 2130968582;
    public static final int fade = 2130968583;
    public static final int fade_in = 2130968584;
    public static final int fade_out = 2130968585;
    public static final int hold = 2130968586;
    public static final int img_fade = 2130968587;
    public static final int layout_grid_fade = 2130968588;
    public static final int menu_enter = 2130968589;
    public static final int menu_exit = 2130968590;
    public static final int push_left_in = 2130968591;
    public static final int push_left_out = 2130968592;
    public static final int push_right_in = 2130968593;
    public static final int push_right_out = 2130968594;
    public static final int push_up_in = 2130968595;
    public static final int push_up_out = 2130968596;
    public static final int sc_linear_interpolator = 2130968597;
    public static final int sc_loading_bg = 2130968598;
    public static final int shake = 2130968599;
    public static final int shelf_notification_in = 2130968600;
    public static final int shelf_notification_out = 2130968601;
    public static final int slide_down_out = 2130968602;
    public static final int slide_left = 2130968603;
    public static final int slide_left_in = 2130968604;
    public static final int slide_left_out = 2130968605;
    public static final int slide_right_in = 2130968606;
    public static final int slide_right_out = 2130968607;
    public static final int slide_up_in = 2130968608;
    public static final int umeng_share_popup_enter = 2130968609;
    public static final int umeng_share_popup_exit = 2130968610;
    public static final int zoom_in_enter = 2130968611;
    public static final int zoom_out_enter = 2130968612;
    /**
     * The last field holds the top value, 2130968613, which is 2130968576 plus 37 for the 38th
     * entry.
     */
    public static final int zoom_out_exit = 2130968613;
}
