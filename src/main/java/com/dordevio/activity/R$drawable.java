/*
 * Maps each drawable name to a fixed int identifier, so other code can use a named constant where
 * a drawable id is expected instead of a literal number. The class carries no logic or state:
 * every member is a public static final int with a constant initializer, and nothing here reads,
 * writes or orders them at run time. The 503 values are distinct and fill the span 2130837504 to
 * 2130838006 with no gaps, which in hexadecimal is 0x7f020000 to 0x7f0201f6. Most lines follow
 * name order with values rising by one, but a tail block and four earlier lines break that
 * pattern, so a name's position in the text does not tell its value.
 */
package com.dordevio.activity;

/**
 * Being final with only static members, the class cannot be extended and holds no per-object data.
 * Java still supplies an implicit public no-argument constructor, but an instance would expose
 * nothing beyond what the class name already gives. The dollar sign is an ordinary identifier
 * character here, so this is a top-level class named R$drawable, and source must spell it that way
 * rather than as a nested R.drawable.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant, so javac copies the literal into every class that
     * reads it; if a value here changes and those readers are not recompiled, they keep the old
     * number. Worked example for this first entry: 2130837504 is 0x7f020000, which in the Android
     * resource id layout means package byte 0x7f, type byte 0x02 and entry index 0.
     */
    public static final int about_us = 2130837504;
    /**
     * From here the values rise by one per line while names stay in alphabetical order, so action
     * is 0x7f020001. Until the first out-of-sequence line, a line's entry index is its value minus
     * 2130837504.
     */
    public static final int action = 2130837505;
    public static final int action_up = 2130837506;
    public static final int advice = 2130837507;
    public static final int anddic = 2130837508;
    public static final int apk_type = 2130837509;
    public static final int apps = 2130837510;
    public static final int appunion = 2130837511;
    public static final int attitude_falseinfo_icon = 2130837512;
    public static final int back02 = 2130837513;
    public static final int background_1 = 2130837514;
    public static final int ball_bg = 2130837515;
    public static final int bar_light_pressed = 2130837516;
    public static final int bg_btn = 2130837517;
    public static final int bg_button = 2130837518;
    public static final int bg_button_pressed = 2130837519;
    public static final int bg_content = 2130837520;
    public static final int bg_delwords = 2130837521;
    public static final int bg_delwords_nor = 2130837522;
    public static final int bg_delwords_sel = 2130837523;
    public static final int bg_location = 2130837524;
    public static final int bg_location_nor = 2130837525;
    public static final int bg_location_sel = 2130837526;
    /**
     * Each of the four panel corners takes three consecutive values: the plain name first, then
     * the _nor and _sel variants. The corners therefore sit three apart: above_left is 2130837527,
     * above_right 2130837530, below_left 2130837533 and below_right 2130837536, which is
     * 2130837527 plus 9.
     */
    public static final int bg_panel_above_left = 2130837527;
    public static final int bg_panel_above_left_nor = 2130837528;
    public static final int bg_panel_above_left_sel = 2130837529;
    public static final int bg_panel_above_right = 2130837530;
    public static final int bg_panel_above_right_nor = 2130837531;
    public static final int bg_panel_above_right_sel = 2130837532;
    public static final int bg_panel_below_left = 2130837533;
    public static final int bg_panel_below_left_nor = 2130837534;
    public static final int bg_panel_below_left_sel = 2130837535;
    public static final int bg_panel_below_right = 2130837536;
    public static final int bg_panel_below_right_nor = 2130837537;
    public static final int bg_panel_below_right_sel = 2130837538;
    public static final int bg_recommend_subject_type = 2130837539;
    public static final int bg_shelf_notification_shadow = 2130837540;
    public static final int bg_store_bookdetail = 2130837541;
    public static final int bg_title = 2130837542;
    public static final int bg_topbar = 2130837543;
    public static final int book_setting_checkversion = 2130837544;
    public static final int book_setting_help = 2130837545;
    public static final int book_setting_sync = 2130837546;
    public static final int book_setting_tingting = 2130837547;
    public static final int book_setting_volume = 2130837548;
    public static final int bs_grid_bk_sel = 2130837549;
    public static final int bs_grid_bkg = 2130837550;
    public static final int bs_grid_bm = 2130837551;
    public static final int bs_grid_bmg = 2130837552;
    /**
     * bs_grid_cover_0 through bs_grid_cover_8 hold 2130837553 to 2130837561 in steps of one. While
     * this order holds, bs_grid_cover_0 + i gives bs_grid_cover_i for i from 0 to 8; for example,
     * i = 5 gives 2130837558, the value of bs_grid_cover_5. Adding 9 raises no error but lands on
     * bs_grid_cover_add at 2130837562, and larger offsets reach unrelated entries, so such an
     * index has to stay within 0 to 8.
     */
    public static final int bs_grid_cover_0 = 2130837553;
    public static final int bs_grid_cover_1 = 2130837554;
    public static final int bs_grid_cover_2 = 2130837555;
    public static final int bs_grid_cover_3 = 2130837556;
    public static final int bs_grid_cover_4 = 2130837557;
    public static final int bs_grid_cover_5 = 2130837558;
    public static final int bs_grid_cover_6 = 2130837559;
    public static final int bs_grid_cover_7 = 2130837560;
    public static final int bs_grid_cover_8 = 2130837561;
    public static final int bs_grid_cover_add = 2130837562;
    public static final int bs_list_item_bkg = 2130837563;
    public static final int bs_title_bkg_shadow = 2130837564;
    public static final int btn_attention_nor = 2130837565;
    public static final int btn_attention_sel = 2130837566;
    public static final int btn_check_on = 2130837567;
    public static final int btn_comment_n = 2130837568;
    public static final int btn_comment_sametime = 2130837569;
    public static final int btn_comment_sametime_select = 2130837570;
    public static final int btn_comment_sametime_unselect = 2130837571;
    public static final int btn_comment_sel = 2130837572;
    public static final int btn_default_small_normal = 2130837573;
    public static final int btn_default_small_pressed = 2130837574;
    public static final int btn_down = 2130837575;
    public static final int btn_insert_at = 2130837576;
    public static final int btn_insert_at_nor = 2130837577;
    public static final int btn_insert_at_res = 2130837578;
    public static final int btn_insert_face = 2130837579;
    public static final int btn_insert_face_nor = 2130837580;
    public static final int btn_insert_face_res = 2130837581;
    public static final int btn_insert_location = 2130837582;
    public static final int btn_insert_location_nor = 2130837583;
    public static final int btn_insert_location_nor_2 = 2130837584;
    public static final int btn_insert_location_res = 2130837585;
    public static final int btn_insert_pic = 2130837586;
    public static final int btn_insert_pic_nor = 2130837587;
    public static final int btn_insert_pic_res = 2130837588;
    public static final int btn_insert_pics_nor = 2130837589;
    public static final int btn_insert_pics_res = 2130837590;
    public static final int btn_insert_save = 2130837591;
    public static final int btn_insert_topic = 2130837592;
    public static final int btn_insert_topic_nor = 2130837593;
    public static final int btn_insert_topic_res = 2130837594;
    public static final int btn_next = 2130837595;
    public static final int btn_next_press = 2130837596;
    public static final int btn_night_down = 2130837597;
    public static final int btn_prev = 2130837598;
    public static final int btn_prev_press = 2130837599;
    public static final int btn_style_alert_dialog_background = 2130837600;
    public static final int btn_style_alert_dialog_button_normal = 2130837601;
    public static final int btn_style_alert_dialog_button_pressed = 2130837602;
    public static final int btn_style_one_normal = 2130837603;
    public static final int btn_style_one_pressed = 2130837604;
    public static final int btn_webview_default = 2130837605;
    public static final int btn_white_default = 2130837606;
    public static final int button = 2130837607;
    public static final int button_bg_default = 2130837608;
    public static final int button_bookcity = 2130837609;
    public static final int button_default = 2130837610;
    public static final int button_default_small = 2130837611;
    public static final int button_normal = 2130837612;
    public static final int button_pressed = 2130837613;
    public static final int c_type = 2130837614;
    public static final int cartoon_font = 2130837615;
    public static final int cartoon_girls = 2130837616;
    public static final int chat_btn = 2130837617;
    public static final int chat_btn_pressed = 2130837618;
    public static final int chat_edit_focused = 2130837619;
    public static final int chat_edit_normal = 2130837620;
    public static final int chatfrom_bg_new_fmessage_normal = 2130837621;
    public static final int check_off = 2130837622;
    public static final int check_on = 2130837623;
    public static final int checkbox = 2130837624;
    public static final int checkbox_checked = 2130837625;
    public static final int checkbox_off = 2130837626;
    public static final int checkbox_on = 2130837627;
    public static final int checkbox_unchecked = 2130837628;
    public static final int chinese = 2130837629;
    public static final int clearcache = 2130837630;
    public static final int close_normal = 2130837631;
    public static final int close_press = 2130837632;
    public static final int comment_icon = 2130837633;
    public static final int comments_commentbutton_background = 2130837634;
    public static final int comments_icon = 2130837635;
    public static final int common_left_btn_selector = 2130837636;
    public static final int common_right_bg = 2130837637;
    public static final int common_right_btn_selector = 2130837638;
    /**
     * On each side the pressed image comes right after the normal one: left normal and pressed are
     * 2130837639 and 2130837640, and right normal and pressed are 2130837641 and 2130837642. So
     * within each side, pressed equals normal plus one.
     */
    public static final int common_title_left_btn_normal = 2130837639;
    public static final int common_title_left_btn_pressed = 2130837640;
    public static final int common_title_right_btn_normal = 2130837641;
    public static final int common_title_right_btn_pressed = 2130837642;
    public static final int del_pic = 2130837643;
    public static final int detail_attitude_button_bkg = 2130837644;
    public static final int detail_comment_rt_button_bg = 2130837645;
    public static final int detail_gps_loading = 2130837646;
    public static final int detail_pic_loading = 2130837647;
    public static final int devider_line = 2130837648;
    public static final int dialog_bg = 2130837649;
    public static final int dialog_load = 2130837650;
    public static final int divider_horizontal_timeline = 2130837651;
    public static final int dlg_body = 2130837652;
    public static final int dlg_top = 2130837653;
    public static final int dlg_top_left = 2130837654;
    public static final int dlg_top_left_press = 2130837655;
    public static final int dlg_top_mid = 2130837656;
    public static final int dlg_top_mid_press = 2130837657;
    public static final int dlg_top_right = 2130837658;
    public static final int dlg_top_right_press = 2130837659;
    public static final int doc = 2130837660;
    public static final int download_anim = 2130837661;
    public static final int download_pause_button = 2130837662;
    public static final int download_start_button = 2130837663;
    public static final int edit_text = 2130837664;
    public static final int editgroup_item_bg = 2130837665;
    public static final int fansclub = 2130837666;
    public static final int five_star = 2130837667;
    public static final int folder = 2130837668;
    public static final int format_zip = 2130837669;
    public static final int gif = 2130837670;
    public static final int h_type = 2130837671;
    public static final int home_btn_bg_d = 2130837672;
    public static final int home_btn_bg_n = 2130837673;
    public static final int home_btn_bg_s = 2130837674;
    public static final int home_list = 2130837675;
    public static final int homeactivity_list_item_bg = 2130837676;
    public static final int horizontal_separation_line = 2130837677;
    public static final int ic_arrow_light_grey = 2130837678;
    /**
     * This value, 2130837987 or entry index 483, belongs numerically to the tail block at the end
     * of the class, not between 2130837678 and 2130837679 where its name sorts. The run around it
     * therefore continues unbroken: ic_arrow_light_grey and ic_launcher are still adjacent
     * numbers. From ic_launcher on, the entry index is one less than the line's position would
     * suggest.
     */
    public static final int ic_category_select = 2130837987;
    public static final int ic_launcher = 2130837679;
    public static final int ic_preference_first_normal = 2130837680;
    public static final int ic_preference_first_pressed = 2130837681;
    public static final int ic_preference_last_normal = 2130837682;
    public static final int ic_preference_last_pressed = 2130837683;
    public static final int ic_preference_normal = 2130837684;
    public static final int ic_preference_one_normal = 2130837685;
    public static final int ic_preference_one_pressed = 2130837686;
    public static final int ic_preference_pressed = 2130837687;
    public static final int ic_preference_single_normal = 2130837688;
    public static final int ic_preference_single_pressed = 2130837689;
    public static final int ic_preference_top_normal = 2130837690;
    public static final int ic_preference_top_pressed = 2130837691;
    public static final int ic_shelf_notification_close = 2130837692;
    public static final int icon_about_us = 2130837693;
    public static final int icon_add_bookmark = 2130837694;
    public static final int icon_adjust_font = 2130837695;
    public static final int icon_adjust_light = 2130837696;
    public static final int icon_adjust_scale = 2130837697;
    public static final int icon_auto_scroll = 2130837698;
    public static final int icon_backup = 2130837699;
    public static final int icon_bookmark = 2130837700;
    public static final int icon_chapter = 2130837701;
    public static final int icon_chs2cht = 2130837702;
    public static final int icon_comic = 2130837703;
    public static final int icon_comment_ok = 2130837704;
    public static final int icon_controls_3 = 2130837705;
    public static final int icon_create_folder = 2130837706;
    public static final int icon_daynight = 2130837707;
    public static final int icon_delete = 2130837708;
    public static final int icon_delete_all = 2130837709;
    public static final int icon_delete_cover = 2130837710;
    public static final int icon_delwords = 2130837711;
    public static final int icon_edit = 2130837712;
    public static final int icon_extract_chapter = 2130837713;
    public static final int icon_feedback = 2130837714;
    public static final int icon_free_cache = 2130837715;
    public static final int icon_gesture = 2130837716;
    public static final int icon_goto_bottom = 2130837717;
    public static final int icon_goto_top = 2130837718;
    public static final int icon_green = 2130837719;
    public static final int icon_grey = 2130837720;
    public static final int icon_help = 2130837721;
    public static final int icon_help_us = 2130837722;
    public static final int icon_html2txt = 2130837723;
    public static final int icon_img_preview = 2130837724;
    public static final int icon_import = 2130837725;
    public static final int icon_invert = 2130837726;
    public static final int icon_line_spacing = 2130837727;
    public static final int icon_mode_drag = 2130837728;
    public static final int icon_mode_pan = 2130837729;
    public static final int icon_my_shelf = 2130837730;
    public static final int icon_navigate_back = 2130837731;
    public static final int icon_navigate_front = 2130837732;
    public static final int icon_next_chapter = 2130837733;
    public static final int icon_next_file = 2130837734;
    public static final int icon_order_by_date = 2130837735;
    public static final int icon_order_by_name = 2130837736;
    public static final int icon_order_by_size = 2130837737;
    public static final int icon_password = 2130837738;
    public static final int icon_pause = 2130837739;
    public static final int icon_pause_all = 2130837740;
    public static final int icon_pin_to_start = 2130837741;
    public static final int icon_prev_chapter = 2130837742;
    public static final int icon_prev_file = 2130837743;
    public static final int icon_quit = 2130837744;
    public static final int icon_redownload = 2130837745;
    public static final int icon_refresh = 2130837746;
    public static final int icon_restore = 2130837747;
    public static final int icon_rotate_left = 2130837748;
    public static final int icon_rotate_right = 2130837749;
    public static final int icon_screen = 2130837750;
    public static final int icon_sdcard = 2130837751;
    public static final int icon_search2 = 2130837752;
    public static final int icon_seek = 2130837753;
    public static final int icon_sel_mode = 2130837754;
    public static final int icon_sel_mode22 = 2130837755;
    public static final int icon_settings = 2130837756;
    public static final int icon_share = 2130837757;
    public static final int icon_show_inner_files = 2130837758;
    public static final int icon_start = 2130837759;
    public static final int icon_start_all = 2130837760;
    public static final int icon_test1 = 2130837761;
    public static final int icon_theme = 2130837762;
    public static final int icon_txt2html = 2130837763;
    public static final int icon_weibo = 2130837764;
    public static final int icon_zoom_in = 2130837765;
    public static final int icon_zoom_mode = 2130837766;
    public static final int icon_zoom_out = 2130837767;
    public static final int image_background = 2130837768;
    public static final int java_type = 2130837769;
    public static final int keyword_background = 2130837770;
    public static final int lbs_icon_enable = 2130837771;
    /**
     * listview_divider is 2130837979 (entry 475), another tail-block value placed here in name
     * order. lbs_icon_enable at 2130837771 and location_icon at 2130837772 stay consecutive around
     * it.
     */
    public static final int listview_divider = 2130837979;
    public static final int location_icon = 2130837772;
    public static final int lock = 2130837773;
    public static final int mail_attach_item_arrow = 2130837774;
    public static final int menu_bg = 2130837775;
    public static final int menu_left = 2130837776;
    public static final int menu_left_press = 2130837777;
    public static final int menu_left_title_selector = 2130837778;
    public static final int menu_mid = 2130837779;
    public static final int menu_mid_press = 2130837780;
    public static final int menu_mid_title_selector = 2130837781;
    public static final int menu_right = 2130837782;
    public static final int menu_right_press = 2130837783;
    public static final int menu_right_title_selector = 2130837784;
    public static final int mm_linear_center = 2130837785;
    public static final int mm_linear_first = 2130837786;
    public static final int mm_linear_last = 2130837787;
    public static final int mm_linear_single = 2130837788;
    public static final int mmfooter_bg = 2130837789;
    public static final int mmtitle_bg = 2130837790;
    public static final int mmtitle_bg_alpha = 2130837791;
    /**
     * Each of these five navigation icons has its _select variant at the next value; for example,
     * n_home_iv is 2130837794 and n_home_iv_select is 2130837795. Across these ten lines, the
     * selected form is always the base value plus one.
     */
    public static final int n_category_iv = 2130837792;
    public static final int n_category_iv_select = 2130837793;
    public static final int n_home_iv = 2130837794;
    public static final int n_home_iv_select = 2130837795;
    public static final int n_manage_iv = 2130837796;
    public static final int n_manage_iv_select = 2130837797;
    public static final int n_search_iv = 2130837798;
    public static final int n_search_iv_select = 2130837799;
    public static final int n_top_iv = 2130837800;
    public static final int n_top_iv_select = 2130837801;
    public static final int navigation_bg = 2130837802;
    public static final int navigation_select = 2130837803;
    public static final int noname_type = 2130837804;
    public static final int notification = 2130837805;
    public static final int panel_bg = 2130837806;
    public static final int pic = 2130837807;
    public static final int pic_bg = 2130837808;
    public static final int pop = 2130837809;
    public static final int popping_bg = 2130837810;
    public static final int popup = 2130837811;
    public static final int popup_full = 2130837812;
    public static final int portrait = 2130837813;
    /**
     * portrait_round is 2130837815, with its _nor and _sel variants at 2130837816 and 2130837817,
     * the same plain-then-normal-then-selected triple used by the panel and toolbar groups.
     */
    public static final int portrait_normal = 2130837814;
    public static final int portrait_round = 2130837815;
    public static final int portrait_round_nor = 2130837816;
    public static final int portrait_round_sel = 2130837817;
    public static final int portrait_round_small = 2130837818;
    public static final int portrait_v = 2130837819;
    public static final int portrait_v_blue = 2130837820;
    public static final int portrait_v_red = 2130837821;
    public static final int portrait_v_yellow = 2130837822;
    public static final int preview_pic_loading = 2130837823;
    public static final int progress_bg = 2130837824;
    public static final int progress_bg_small = 2130837825;
    public static final int progress_go = 2130837826;
    public static final int progress_go_small = 2130837827;
    public static final int progress_medium = 2130837828;
    public static final int progress_round = 2130837829;
    public static final int progressbar_layer_list = 2130837830;
    public static final int public_anno = 2130837831;
    public static final int pulltorefresh_up_arrow = 2130837832;
    public static final int qqdialog_bg_bottom = 2130837833;
    public static final int reader_tips = 2130837834;
    public static final int reading_color_view_button = 2130837835;
    public static final int reading_color_view_button_press = 2130837836;
    public static final int reading_color_view_saturation = 2130837837;
    public static final int reading_color_view_saturation_press = 2130837838;
    public static final int redirect_icon = 2130837839;
    public static final int rt_smile_icon = 2130837840;
    public static final int sb_bkg = 2130837841;
    public static final int sb_btn_go_selector = 2130837842;
    public static final int sb_btn_next_selector = 2130837843;
    public static final int sb_btn_prev_selector = 2130837844;
    public static final int sb_btn_search = 2130837845;
    public static final int sb_btn_search_disable = 2130837846;
    public static final int sb_btn_search_press = 2130837847;
    public static final int search_btn_default = 2130837848;
    public static final int search_edit = 2130837849;
    /**
     * selected (2130837981) and settings_background two lines below (2130837982) are the third and
     * fourth tail-block values listed here in name order. selected_listview, between them,
     * continues the main run at 2130837850, one after search_edit.
     */
    public static final int selected = 2130837981;
    public static final int selected_listview = 2130837850;
    public static final int settings_background = 2130837982;
    public static final int shape_item_navigation_box = 2130837851;
    /**
     * This line breaks alphabetical order, yet its value, 2130837852, falls exactly between
     * shape_item_navigation_box at 2130837851 and soft_list_continue_normal at 2130837853. So
     * numeric order and line order still agree here even though name order does not.
     */
    public static final int caldanex_logo = 2130837852;
    public static final int soft_list_continue_normal = 2130837853;
    public static final int soft_list_continue_pressed = 2130837854;
    public static final int soft_list_download_disable = 2130837855;
    public static final int soft_list_download_pressed = 2130837856;
    public static final int soft_list_install_disabled = 2130837857;
    public static final int soft_list_install_pressed = 2130837858;
    public static final int soft_list_suspend_normal = 2130837859;
    public static final int soft_list_suspend_pressed = 2130837860;
    public static final int soft_list_uninstall_pressed = 2130837861;
    public static final int soft_list_update_pressed = 2130837862;
    public static final int soft_list_waiting_normal = 2130837863;
    public static final int sort_bg = 2130837864;
    public static final int spinner_black_32 = 2130837865;
    /**
     * The five downloading frames are 2130837866 through 2130837870, so frame n for n from 1 to 5
     * is stat_downloading_1 + (n - 1). For n = 3 that gives 2130837868, the value of
     * stat_downloading_3.
     */
    public static final int stat_downloading_1 = 2130837866;
    public static final int stat_downloading_2 = 2130837867;
    public static final int stat_downloading_3 = 2130837868;
    public static final int stat_downloading_4 = 2130837869;
    public static final int stat_downloading_5 = 2130837870;
    public static final int statusdetai_falseinfo_background = 2130837871;
    public static final int statusdetail_attitudebutton_background = 2130837872;
    public static final int statusdetail_attitudebutton_background_highlighted = 2130837873;
    public static final int statusdetail_attitudebutton_icon = 2130837874;
    public static final int statusdetail_attitudebutton_icon_normal = 2130837875;
    public static final int statusdetail_attitudebutton_icon_selected = 2130837876;
    public static final int statusdetail_cell_sepatator = 2130837877;
    public static final int statusdetail_segmented_bottom_arrow = 2130837878;
    public static final int statusdetail_segmented_text_sepatator = 2130837879;
    public static final int suggestion_line = 2130837880;
    public static final int suggestion_top_line = 2130837881;
    public static final int sure_btn = 2130837882;
    public static final int system_font = 2130837883;
    public static final int tab_dlg_left_title_selector = 2130837884;
    public static final int tab_dlg_mid_title_selector = 2130837885;
    public static final int tab_dlg_right_title_selector = 2130837886;
    public static final int tab_dlg_title_text_color = 2130837887;
    public static final int theme_chinese_lnk = 2130837888;
    /**
     * theme_demo_2 through theme_demo_9 run from 2130837889 to 2130837896, so theme_demo_k equals
     * theme_demo_2 + (k - 2) for k from 2 to 9; k = 7 gives 2130837894. Outside that range the
     * formula gives other entries: k = 1 yields 2130837888, which is theme_chinese_lnk.
     */
    public static final int theme_demo_2 = 2130837889;
    public static final int theme_demo_3 = 2130837890;
    public static final int theme_demo_4 = 2130837891;
    public static final int theme_demo_5 = 2130837892;
    public static final int theme_demo_6 = 2130837893;
    public static final int theme_demo_7 = 2130837894;
    public static final int theme_demo_8 = 2130837895;
    public static final int theme_demo_9 = 2130837896;
    public static final int theme_frame = 2130837897;
    public static final int theme_kraft = 2130837898;
    public static final int theme_pink = 2130837899;
    public static final int theme_soft = 2130837900;
    public static final int timeline_falseinfo_background = 2130837901;
    public static final int timeline_top = 2130837902;
    public static final int toast_frame = 2130837903;
    /**
     * The left, middle and right toolbar backgrounds each take three consecutive values with the
     * plain name first. The plain entries are 2130837906, 2130837909 and 2130837912, three apart,
     * and each _sel variant is its plain entry plus 2.
     */
    public static final int toolbar_bg = 2130837904;
    public static final int toolbar_bg2 = 2130837905;
    public static final int toolbar_bg_left = 2130837906;
    public static final int toolbar_bg_left_nor = 2130837907;
    public static final int toolbar_bg_left_sel = 2130837908;
    public static final int toolbar_bg_middle = 2130837909;
    public static final int toolbar_bg_middle_nor = 2130837910;
    public static final int toolbar_bg_middle_sel = 2130837911;
    public static final int toolbar_bg_right = 2130837912;
    public static final int toolbar_bg_right_nor = 2130837913;
    public static final int toolbar_bg_right_sel = 2130837914;
    /**
     * The five toolbar icons follow the same three-value pattern of plain, _nor, then _res. The
     * group starts at 2130837915 for the comment icon and steps by 3 through the fav, forward,
     * more and refresh icons. It ends with toolbar_refresh_icon_res at 2130837929, which is
     * 2130837915 + 4 × 3 + 2.
     */
    public static final int toolbar_comment_icon = 2130837915;
    public static final int toolbar_comment_icon_nor = 2130837916;
    public static final int toolbar_comment_icon_res = 2130837917;
    public static final int toolbar_fav_icon = 2130837918;
    public static final int toolbar_fav_icon_nor = 2130837919;
    public static final int toolbar_fav_icon_res = 2130837920;
    public static final int toolbar_forward_icon = 2130837921;
    public static final int toolbar_forward_icon_nor = 2130837922;
    public static final int toolbar_forward_icon_res = 2130837923;
    public static final int toolbar_more_icon = 2130837924;
    public static final int toolbar_more_icon_nor = 2130837925;
    public static final int toolbar_more_icon_res = 2130837926;
    public static final int toolbar_refresh_icon = 2130837927;
    public static final int toolbar_refresh_icon_nor = 2130837928;
    public static final int toolbar_refresh_icon_res = 2130837929;
    /**
     * top_list_top1 to top_list_top3 are 2130837930 to 2130837932, so a rank r from 1 to 3 maps to
     * top_list_top1 + (r - 1); r = 3 gives 2130837932.
     */
    public static final int top_list_top1 = 2130837930;
    public static final int top_list_top2 = 2130837931;
    public static final int top_list_top3 = 2130837932;
    public static final int triangle = 2130837933;
    public static final int umeng_common_gradient_green = 2130837934;
    public static final int umeng_common_gradient_orange = 2130837935;
    public static final int umeng_common_gradient_red = 2130837936;
    public static final int umeng_fb_bar_bg = 2130837937;
    public static final int umeng_fb_blank_selector = 2130837938;
    public static final int umeng_fb_bottom_banner = 2130837939;
    public static final int umeng_fb_dev_bubble = 2130837940;
    public static final int umeng_fb_gradient_green = 2130837941;
    public static final int umeng_fb_gradient_orange = 2130837942;
    public static final int umeng_fb_gray_frame = 2130837943;
    public static final int umeng_fb_list_item = 2130837944;
    public static final int umeng_fb_list_item_pressed = 2130837945;
    public static final int umeng_fb_list_item_selector = 2130837946;
    public static final int umeng_fb_point_new = 2130837947;
    public static final int umeng_fb_point_normal = 2130837948;
    public static final int umeng_fb_see_list_normal = 2130837949;
    public static final int umeng_fb_see_list_pressed = 2130837950;
    public static final int umeng_fb_see_list_selector = 2130837951;
    public static final int umeng_fb_statusbar_icon = 2130837952;
    public static final int umeng_fb_submit_selector = 2130837953;
    public static final int umeng_fb_top_banner = 2130837954;
    public static final int umeng_fb_user_bubble = 2130837955;
    public static final int umeng_fb_write_normal = 2130837956;
    public static final int umeng_fb_write_pressed = 2130837957;
    public static final int umeng_fb_write_selector = 2130837958;
    public static final int update = 2130837959;
    public static final int user_info_female = 2130837960;
    public static final int user_info_male = 2130837961;
    public static final int userinfo_add_attention = 2130837962;
    public static final int v = 2130837963;
    public static final int v_blue = 2130837964;
    public static final int v_red = 2130837965;
    public static final int v_yellow = 2130837966;
    public static final int voice_rec = 2130837967;
    public static final int wap_home = 2130837968;
    public static final int wap_next = 2130837969;
    public static final int wap_next_unable = 2130837970;
    public static final int wap_prev = 2130837971;
    public static final int wap_prev_unable = 2130837972;
    public static final int wap_refresh = 2130837973;
    public static final int welcome_new = 2130837974;
    public static final int z_arrow_down = 2130837975;
    /**
     * z_arrow_up at 2130837976 closes the run in name order. Its entry index is 2130837976 -
     * 2130837504 = 472, or 0x1d8, so that run covers indices 0 to 472, each held by exactly one of
     * the lines above outside the tail block.
     */
    public static final int z_arrow_up = 2130837976;
    /**
     * From here to the end, lines are not in value order. The tail block holds the 30 values from
     * 2130837977 to 2130838006: 26 are on these lines and four appear earlier among the
     * alphabetical names. For example, shaonvfeng is 2130837984, yangpizhi on the next line is
     * 2130837983, and blue on the line after that is the lowest at 2130837977.
     */
    public static final int shaonvfeng = 2130837984;
    public static final int yangpizhi = 2130837983;
    public static final int blue = 2130837977;
    /**
     * These four lines hold the consecutive values 2130837988 to 2130837991, in the order 991,
     * 989, 990, 988 by their last three digits. So black, listed first, is the highest, and white,
     * listed last, is the lowest.
     */
    public static final int black = 2130837991;
    public static final int red = 2130837989;
    public static final int orange = 2130837990;
    public static final int white = 2130837988;
    /**
     * night and nofocus are consecutive at 2130837985 and 2130837986, but the next two lines drop
     * back to 2130837978 and 2130837980. The value 2130837979 between those two belongs to
     * listview_divider, which is placed much earlier.
     */
    public static final int night = 2130837985;
    public static final int nofocus = 2130837986;
    public static final int black_white = 2130837978;
    public static final int list_size = 2130837980;
    /**
     * The fifteen lines from here to the end hold exactly 2130837992 to 2130838006, mostly in
     * falling order. From aliceblue at 2130838002 down to bisque at 2130837994, each line is one
     * lower than the one before; deeppink then takes 2130837992, and the last four lines hold
     * 2130838003 to 2130838006 in mixed order. snow, at 2130837993, is the only value between
     * deeppink and bisque.
     */
    public static final int snow = 2130837993;
    public static final int aliceblue = 2130838002;
    public static final int powderblue = 2130838001;
    public static final int violet = 2130838000;
    public static final int azure = 2130837999;
    public static final int lightyellow = 2130837998;
    public static final int lawngreen = 2130837997;
    public static final int gainsboro = 2130837996;
    public static final int hotpink = 2130837995;
    public static final int bisque = 2130837994;
    public static final int deeppink = 2130837992;
    public static final int darkgrey = 2130838005;
    /**
     * darkslategray holds the largest value, 2130838006, which is 0x7f0201f6 or entry index 502;
     * counting from index 0 at about_us, that gives 503 entries, one per field. Every value stays
     * below Integer.MAX_VALUE (2147483647) because the top byte 0x7f leaves the sign bit clear, so
     * comparing them as signed ints gives the same order as comparing them as unsigned.
     */
    public static final int darkslategray = 2130838006;
    public static final int lightgreen = 2130838004;
    /**
     * lightgreen at 2130838004 and lightcoral at 2130838003 are consecutive but listed in reverse,
     * the last of several such swaps in this block.
     */
    public static final int lightcoral = 2130838003;
}
