/*
 * Assigns each dimension name an int identifier. The 46 values are consecutive from 2131230720 to
 * 2131230765, but they follow their own order rather than the alphabetical order of the
 * declarations. The size behind an identifier is read through Android's Resources class, for
 * example with getDimensionPixelSize.
 */
package com.dordevio.activity;

public final class R$dimen {
    /**
     * Declared first yet holds the highest value, 2131230765, while edit_border_gap holds the
     * lowest, 2131230720, so neither end of the list marks the range.
     */
    public static final int detail_weibo_mid_tab_height = 2131230765;
    public static final int dialog_bottom_margin = 2131230760;
    public static final int dialog_btn_close_right_margin = 2131230761;
    public static final int dialog_btn_close_top_margin = 2131230762;
    public static final int dialog_left_margin = 2131230757;
    public static final int dialog_right_margin = 2131230759;
    public static final int dialog_title_height = 2131230764;
    public static final int dialog_title_logo_left_margin = 2131230763;
    public static final int dialog_top_margin = 2131230758;
    /**
     * The int is not itself a size: used directly as one, edit_border_gap would give 2131230720
     * pixels instead of the configured gap.
     */
    public static final int edit_border_gap = 2131230720;
    public static final int home_bottom_height = 2131230728;
    public static final int home_gap = 2131230731;
    public static final int home_hot_gap = 2131230730;
    public static final int home_hot_height = 2131230725;
    public static final int home_hot_left_height = 2131230729;
    public static final int home_list_gap = 2131230732;
    public static final int home_list_height = 2131230733;
    public static final int home_listlinear_height = 2131230734;
    public static final int home_note_code_height = 2131230726;
    public static final int home_promation_height = 2131230727;
    public static final int home_search_height = 2131230723;
    public static final int home_title_height = 2131230722;
    public static final int home_vertical_height = 2131230724;
    public static final int more_gap = 2131230735;
    /**
     * The search_btn margins are numbered Top, Right, Left (2131230740, 2131230741, 2131230742),
     * the reverse of their declaration order, so the numbers do not follow the names.
     */
    public static final int search_btn_marginLeft = 2131230742;
    public static final int search_btn_marginRight = 2131230741;
    public static final int search_btn_marginTop = 2131230740;
    public static final int search_edit_marginLeft = 2131230739;
    public static final int search_edit_marginRight = 2131230738;
    public static final int search_edit_marginTop = 2131230737;
    public static final int search_label_background = 2131230736;
    public static final int search_product_detail_height = 2131230748;
    public static final int search_product_img_height = 2131230756;
    public static final int search_product_img_width = 2131230755;
    public static final int search_product_operate_button_height = 2131230752;
    public static final int search_product_operate_button_marginLeft = 2131230753;
    public static final int search_product_operate_button_marginTop = 2131230754;
    public static final int search_product_operate_button_width = 2131230751;
    public static final int search_product_operate_height = 2131230750;
    public static final int search_product_operate_width = 2131230749;
    public static final int search_result_page_marginBottom = 2131230746;
    public static final int search_result_page_marginRight = 2131230747;
    public static final int search_result_page_marginTop = 2131230745;
    public static final int search_result_title_marginBottom = 2131230744;
    public static final int search_result_title_marginTop = 2131230743;
    /**
     * Every value stays below Integer.MAX_VALUE, 2147483647, so an int holds all of them; the
     * largest here, 2131230765, leaves about 16 million of headroom.
     */
    public static final int user_text_size = 2131230721;
}
