/*
 * Gives each style name a fixed int value: 24 fields running one apart in declaration order, from
 * 2131361792 for AppTheme to 2131361815 for TextViewStyleListItemTitle. As compile-time constants
 * these numbers are copied into the classes that read them, so a changed value reaches only
 * callers that are recompiled.
 */
package com.dordevio.activity;

/**
 * The class holds static fields only, so callers read them without an instance.
 */
public final class R$style {
	public static final int AppTheme = 2131361792;
	public static final int activityAnimation = 2131361793;
	public static final int TextViewStyleCommonGrey = 2131361794;
	public static final int userinfo_square_cell = 2131361795;
	public static final int userinfo_panel_textview_count = 2131361796;
	public static final int userinfo_panel_textview_title = 2131361797;
	public static final int small_portrait = 2131361798;
	public static final int small_portrait_original = 2131361799;
	public static final int small_portrait_mask = 2131361800;
	public static final int cute_white_btn = 2131361801;
	public static final int search_btn_default = 2131361802;
	public static final int big_search_btn_default = 2131361803;
	public static final int mm_first_linear = 2131361804;
	public static final int mm_center_linear = 2131361805;
	public static final int mm_last_linear = 2131361806;
	public static final int mm_single_linear = 2131361807;
	public static final int ContentOverlay = 2131361808;
	public static final int Widget_TextView_Tab_Title = 2131361809;
	public static final int mypopwindow_anim_style = 2131361810;
	public static final int mymenu_anim_style = 2131361811;
	public static final int CustomDialog = 2131361812;
	public static final int CustomProgressDialog = 2131361813;
	public static final int Progress_dialog = 2131361814;
	public static final int TextViewStyleListItemTitle = 2131361815;

}
