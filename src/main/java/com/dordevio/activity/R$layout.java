/*
 * Assigns each layout name a fixed int identifier, the kind passed to Android's setContentView or
 * LayoutInflater.inflate. The 86 values are consecutive from 2130903040 to 2130903125 and rise in
 * declaration order, which is alphabetical apart from one entry. The ranges of the resource
 * classes here do not overlap, so no value repeats across them. Identifiers of different kinds can
 * therefore share one switch statement as case labels.
 */
package com.dordevio.activity;

/**
 * Like the other resource classes, this is a final top-level class whose name includes a dollar
 * sign, so it is referenced as R$layout.main; the empty R declares no nested classes.
 */
public final class R$layout {
    /**
     * activity_help has the lowest value, 2130903040, and each later field adds one, so the nth
     * declaration holds 2130903039 plus n.
     */
    public static final int activity_help = 2130903040;
    public static final int activity_more = 2130903041;
    public static final int activity_myapp = 2130903042;
    public static final int activity_weibo_comment = 2130903043;
    public static final int board_result = 2130903044;
    public static final int bookcity_activity = 2130903045;
    public static final int bookcity_bookcomment = 2130903046;
    public static final int bookcity_bottom = 2130903047;
    public static final int bookcity_category = 2130903048;
    public static final int bookcity_categorylist = 2130903049;
    public static final int bookcity_cmntlist = 2130903050;
    public static final int bookcity_hotbook = 2130903051;
    public static final int bookcity_topdetail = 2130903052;
    public static final int bookcity_toplist = 2130903053;
    public static final int bookdetail_activity = 2130903054;
    public static final int bookmark_activity = 2130903055;
    public static final int bookmark_list_item = 2130903056;
    public static final int chooseurlitem = 2130903057;
    public static final int chooseurllist = 2130903058;
    public static final int cmtitemview = 2130903059;
    public static final int codeviewer = 2130903060;
    public static final int common_edit_pop = 2130903061;
    /**
     * Out of alphabetical place between common_edit_pop and common_text_pop, yet still numbered in
     * sequence as 2130903062, which shows the identifiers follow declaration order rather than
     * names.
     */
    public static final int common_caldanex_pop = 2130903062;
    public static final int common_text_pop = 2130903063;
    public static final int common_title = 2130903064;
    public static final int ctrl_search_panel = 2130903065;
    public static final int ctrl_tab_view = 2130903066;
    public static final int ctrl_theme_grid_item = 2130903067;
    public static final int custom_shelf_notification_item = 2130903068;
    public static final int custom_shelf_notification_textview = 2130903069;
    public static final int customprogressdialog = 2130903070;
    public static final int detail_bottom = 2130903071;
    public static final int detailweibo_header = 2130903072;
    public static final int dlg_tab = 2130903073;
    public static final int download_item = 2130903074;
    public static final int download_manager = 2130903075;
    public static final int edittext = 2130903076;
    public static final int file_row = 2130903077;
    public static final int groupon_big_image = 2130903078;
    /**
     * homeactivity is the 40th field, so by the rule above it holds 2130903039 plus 40, which is
     * 2130903079.
     */
    public static final int homeactivity = 2130903079;
    public static final int homeactivity_delfile = 2130903080;
    public static final int homegrid_item = 2130903081;
    public static final int homelist_item = 2130903082;
    public static final int item_list_book = 2130903083;
    public static final int itemview = 2130903084;
    public static final int loading = 2130903085;
    public static final int loadingview_click_to_load = 2130903086;
    public static final int loadingview_progressbar = 2130903087;
    public static final int main = 2130903088;
    /**
     * The menu_grid fields take 2130903089 to 2130903093, with menu_grid_item between fouth and
     * second, because the list is ordered by name and not by the number word in each name.
     */
    public static final int menu_grid_first = 2130903089;
    public static final int menu_grid_fouth = 2130903090;
    public static final int menu_grid_item = 2130903091;
    public static final int menu_grid_second = 2130903092;
    public static final int menu_grid_third = 2130903093;
    public static final int mydownload = 2130903094;
    public static final int navigation_activity = 2130903095;
    public static final int navigation_item = 2130903096;
    public static final int newblog2 = 2130903097;
    public static final int online_activity = 2130903098;
    public static final int options = 2130903099;
    public static final int popup_brightness = 2130903100;
    public static final int popup_fonts = 2130903101;
    public static final int popup_fontsize = 2130903102;
    public static final int popup_share = 2130903103;
    public static final int popup_theme = 2130903104;
    public static final int popup_window = 2130903105;
    public static final int progress_edit = 2130903106;
    public static final int pull_to_refresh_header = 2130903107;
    public static final int reader_tips_pop = 2130903108;
    public static final int searchresult = 2130903109;
    public static final int settings = 2130903110;
    public static final int suggest_item = 2130903111;
    public static final int topdetail_sort_item = 2130903112;
    public static final int umeng_analytics_download_notification = 2130903113;
    public static final int umeng_common_download_notification = 2130903114;
    public static final int umeng_fb_atom = 2130903115;
    public static final int umeng_fb_conversation = 2130903116;
    public static final int umeng_fb_conversation_item = 2130903117;
    public static final int umeng_fb_conversations = 2130903118;
    public static final int umeng_fb_conversations_item = 2130903119;
    public static final int umeng_fb_download_notification = 2130903120;
    public static final int umeng_fb_list_item = 2130903121;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903122;
    public static final int umeng_fb_send_feedback = 2130903123;
    public static final int user_info = 2130903124;
    /**
     * The last field holds 2130903125, equal to 2130903039 plus 86, which confirms the sequence
     * has no gap or repeat.
     */
    public static final int weibo_home_activity = 2130903125;
}
