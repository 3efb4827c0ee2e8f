/*
 * Assigns each color name a fixed int identifier; the int is a lookup key for a color resource,
 * not the color value itself.
 */
package com.dordevio.activity;

public final class R$color {
    /**
     * Values follow declaration order only loosely: abcd has the lowest, 2131165184, while anjian,
     * declared second, holds 2131165187.
     */
    public static final int abcd = 2131165184;
    public static final int anjian = 2131165187;
    public static final int blog_item_content_light_text = 2131165197;
    public static final int blog_item_content_text = 2131165193;
    public static final int blog_item_date_text = 2131165198;
    public static final int blog_item_from_text = 2131165195;
    public static final int blog_item_nickname_text = 2131165191;
    public static final int blog_item_redirect_text = 2131165196;
    public static final int blog_item_sub_content_text = 2131165194;
    public static final int bluebanner = 2131165185;
    public static final int detail_attitude = 2131165203;
    public static final int detail_progress = 2131165202;
    public static final int dialog_title_blue = 2131165200;
    public static final int fake_info_text = 2131165201;
    public static final int ics_blue = 2131165186;
    public static final int mblog_top_info = 2131165192;
    public static final int menu_gray = 2131165188;
    public static final int status_green = 2131165189;
    public static final int tencent_video_color = 2131165205;
    public static final int text_num_gray = 2131165199;
    public static final int tips_orange = 2131165204;
    public static final int transparent = 2131165206;
    /**
     * Declared last even though it breaks alphabetical order, and holds the highest value,
     * 2131165207, one above transparent; its place in the list has no effect on lookups by name.
     */
    public static final int popnoselectedfontcolor = 2131165207;
}
