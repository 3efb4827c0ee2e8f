/*
 * Gives each string key name its own fixed int value, which other code reads by field name. Every
 * initializer is a constant expression, so javac copies the number into each class that reads the
 * field, and an edited value here reaches a caller only when that caller is recompiled. Together
 * the fields cover every integer from 2131296256 to 2131296623 exactly once. A few pairs are
 * declared out of numeric order, but lookups go by field, so the order of the lines has no effect.
 * The class holds no methods and no mutable state.
 */
package com.dordevio.activity;

/**
 * All members are static constants, so callers write R$string.app_name directly and never create
 * an instance, and final stops any subclass from declaring more fields under this type.
 */
public final class R$string {
	/**
	 * Lowest value in the class. Read in numeric order rather than line order, each field is one
	 * more than the one before, so app_name at 2131296256 is followed by label at 2131296257.
	 */
	public static final int app_name = 2131296256;
	/**
	 * Declared second, but its value fits numerically between more_appunion at 2131296472 and
	 * settings_time at 2131296474, filling the only gap left in that later run. Moving this line
	 * anywhere else would not change its value, because only the initializer fixes it.
	 */
	public static final int banner_app_push = 2131296473;
	/**
	 * The run continues at 2131296257, one above app_name, as if banner_app_push were not declared
	 * between them.
	 */
	public static final int label = 2131296257;
	/**
	 * The common_ fields from here through common_invite_content run one apart in declaration
	 * order, from 2131296258 to 2131296287.
	 */
	public static final int common_notification = 2131296258;
	public static final int common_about = 2131296259;
	public static final int common_exit = 2131296260;
	public static final int common_ok = 2131296261;
	public static final int common_apply = 2131296262;
	public static final int common_cancel = 2131296263;
	public static final int common_back = 2131296264;
	public static final int common_settings = 2131296265;
	public static final int common_more = 2131296266;
	public static final int common_search = 2131296267;
	public static final int common_clear = 2131296268;
	public static final int common_download = 2131296269;
	public static final int common_del = 2131296270;
	public static final int common_del_ok = 2131296271;
	public static final int common_sure_exit = 2131296272;
	public static final int common_loading = 2131296273;
	public static final int common_rename = 2131296274;
	public static final int common_detail_infor = 2131296275;
	public static final int common_file_name = 2131296276;
	public static final int common_file_path = 2131296277;
	public static final int common_file_size = 2131296278;
	public static final int common_file_code = 2131296279;
	public static final int common_file_where = 2131296280;
	public static final int common_file_del = 2131296281;
	public static final int common_net_null = 2131296282;
	public static final int common_book_null = 2131296283;
	public static final int common_no_connection = 2131296284;
	public static final int common_switch = 2131296285;
	public static final int common_invite_title = 2131296286;
	public static final int common_invite_content = 2131296287;
	/**
	 * The reader_ fields start here at 2131296288 and stay one apart in line order through
	 * reader_auto_scroll_end at 2131296376.
	 */
	public static final int reader_bookmark = 2131296288;
	public static final int reader_chapter = 2131296289;
	public static final int reader_font_not_exist = 2131296290;
	public static final int reader_cannot_open = 2131296291;
	public static final int reader_del_bookmark = 2131296292;
	public static final int reader_clear_bookmark = 2131296293;
	public static final int reader_clear_bookmark_confirm = 2131296294;
	public static final int reader_clear_bookmark_ok = 2131296295;
	public static final int reader_no_bookmarks = 2131296296;
	public static final int reader_clear_chapter = 2131296297;
	public static final int reader_clear_chapter_confirm = 2131296298;
	public static final int reader_clear_chapter_ok = 2131296299;
	public static final int reader_no_chapters = 2131296300;
	public static final int reader_chapters_not_found = 2131296301;
	public static final int reader_tips = 2131296302;
	public static final int reader_home_tip = 2131296303;
	public static final int reader_error = 2131296304;
	public static final int reader_last_read_time = 2131296305;
	public static final int reader_month = 2131296306;
	public static final int reader_day = 2131296307;
	public static final int reader_added_time = 2131296308;
	public static final int reader_add_success = 2131296309;
	/**
	 * The reader_menu_ names form a subgroup inside the reader_ run but take no separate range;
	 * they continue the same numbering as their neighbours, 2131296310 here.
	 */
	public static final int reader_menu_font_size = 2131296310;
	public static final int reader_menu_about = 2131296311;
	public static final int reader_menu_day_night = 2131296312;
	public static final int reader_menu_skip_to = 2131296313;
	public static final int reader_menu_search = 2131296314;
	public static final int reader_menu_search_tip = 2131296315;
	public static final int reader_menu_brightness = 2131296316;
	public static final int reader_menu_line_spacing = 2131296317;
	public static final int reader_menu_theme = 2131296318;
	public static final int reader_menu_background = 2131296319;
	public static final int reader_menu_textcolor = 2131296320;
	public static final int reader_menu_themes = 2131296321;
	public static final int reader_menu_rotate = 2131296322;
	public static final int reader_paper_mode = 2131296323;
	public static final int reader_cht2chs = 2131296324;
	public static final int reader_dashline = 2131296325;
	public static final int reader_pre_chapter = 2131296326;
	public static final int reader_next_chapter = 2131296327;
	public static final int reader_chapters = 2131296328;
	public static final int reader_back_to_shelf = 2131296329;
	public static final int reader_menu_font = 2131296330;
	public static final int reader_menu_font_system = 2131296331;
	public static final int reader_menu_font_cartoon = 2131296332;
	public static final int reader_menu_lands_portrait = 2131296333;
	public static final int reader_menu_add_to_bookmark = 2131296334;
	public static final int reader_menu_auto_scroll = 2131296335;
	public static final int reader_menu_bookmark = 2131296336;
	/**
	 * A name pair such as reader_set_font_size and reader_current_font_size gets two separate
	 * values, 2131296337 and 2131296338. Sharing a stem never makes two fields share a number.
	 */
	public static final int reader_set_font_size = 2131296337;
	public static final int reader_current_font_size = 2131296338;
	public static final int reader_font_not_support = 2131296339;
	public static final int reader_font_null = 2131296340;
	public static final int reader_set_line_spacing = 2131296341;
	public static final int reader_lock_time = 2131296342;
	public static final int reader_advanced_settings = 2131296343;
	public static final int reader_current_line_spacing = 2131296344;
	public static final int reader_line_spacing_not_support = 2131296345;
	public static final int reader_line_spacing_null = 2131296346;
	public static final int reader_choose_night_mode = 2131296347;
	public static final int reader_choose_theme = 2131296348;
	public static final int reader_choose_font = 2131296349;
	public static final int reader_portrait_switch = 2131296350;
	public static final int reader_add_bookmark_error = 2131296351;
	public static final int reader_brightness_adjust = 2131296352;
	public static final int reader_current = 2131296353;
	public static final int reader_user_feedback = 2131296354;
	public static final int reader_menu_share = 2131296355;
	public static final int reader_menu_whatnew = 2131296356;
	public static final int reader_menu_drag_mode = 2131296357;
	public static final int reader_menu_full_screen = 2131296358;
	public static final int reader_current_position = 2131296359;
	public static final int reader_current_brightness = 2131296360;
	public static final int reader_not_remember_brightnes = 2131296361;
	public static final int reader_pop_tip = 2131296362;
	public static final int reader_getting_chapter = 2131296363;
	public static final int reader_no_chapter = 2131296364;
	public static final int reader_already_first_chapter = 2131296365;
	public static final int reader_already_last_chapter = 2131296366;
	public static final int reader_already_skip_to = 2131296367;
	public static final int reader_del_chapter = 2131296368;
	public static final int reader_remember = 2131296369;
	public static final int reader_current_bright = 2131296370;
	public static final int reader_fonts_tips = 2131296371;
	public static final int reader_current_speed = 2131296372;
	public static final int reader_already_slowest = 2131296373;
	public static final int reader_already_fastest = 2131296374;
	public static final int reader_auto_scroll_start = 2131296375;
	public static final int reader_auto_scroll_end = 2131296376;
	/**
	 * reader_prepare_read holds 2131296378 and reader_start_read on the next line holds
	 * 2131296377, the reverse of their declaration order. Swapping the two initializers would swap
	 * which entry each name reaches, while swapping only the lines changes nothing.
	 */
	public static final int reader_prepare_read = 2131296378;
	public static final int reader_start_read = 2131296377;
	/**
	 * Numeric order matches line order again from 2131296379 through reader_no_keyword_next at
	 * 2131296397.
	 */
	public static final int reader_read_tips = 2131296379;
	public static final int reader_to_install_tingting = 2131296380;
	public static final int reader_tingting_not_started = 2131296381;
	public static final int reader_stopping_read = 2131296382;
	public static final int reader_stop_read_error = 2131296383;
	public static final int reader_ad = 2131296384;
	public static final int reader_error_to_first = 2131296385;
	public static final int reader_sure_clear_weibo = 2131296386;
	public static final int reader_weibo_not_null = 2131296387;
	public static final int reader_go_to_share = 2131296388;
	public static final int reader_login_for_weibo = 2131296389;
	public static final int reader_login_weibo_success = 2131296390;
	public static final int reader_auth_cancel = 2131296391;
	public static final int reader_share_success = 2131296392;
	public static final int reader_share_failed = 2131296393;
	public static final int reader_seaching = 2131296394;
	public static final int reader_no_keyword = 2131296395;
	public static final int reader_no_keyword_pre = 2131296396;
	public static final int reader_no_keyword_next = 2131296397;
	/**
	 * The common_bottom_ fields continue the reader_ run at 2131296398 rather than joining the
	 * earlier common_ block. A shared prefix does not mean adjacent values, so a prefix gives no
	 * clue to a field's number.
	 */
	public static final int common_bottom_home = 2131296398;
	public static final int common_bottom_search = 2131296399;
	public static final int common_bottom_online = 2131296400;
	public static final int common_bottom_navigation = 2131296401;
	public static final int common_bottom_more = 2131296402;
	/**
	 * cannot_go_back and cannot_go_forward carry no group prefix and sit between the
	 * common_bottom_ and filelist_ runs at 2131296403 and 2131296404.
	 */
	public static final int cannot_go_back = 2131296403;
	public static final int cannot_go_forward = 2131296404;
	/**
	 * The filelist_ fields run one apart from 2131296405 here to filelist_search at 2131296435.
	 */
	public static final int filelist_clear = 2131296405;
	public static final int filelist_scan = 2131296406;
	public static final int filelist_sdcard_null = 2131296407;
	public static final int filelist_open_method = 2131296408;
	public static final int filelist_open_method_content = 2131296409;
	public static final int filelist_open_method_system = 2131296410;
	public static final int filelist_del_file = 2131296411;
	public static final int filelist_del_file_sure = 2131296412;
	public static final int filelist_decompress_fail = 2131296413;
	public static final int filelist_oneclick_import = 2131296414;
	public static final int filelist_oneclick_import_content = 2131296415;
	public static final int filelist_no_books_import = 2131296416;
	public static final int filelist_key_word = 2131296417;
	public static final int filelist_notfound = 2131296418;
	public static final int filelist_no_book_in_sdcard = 2131296419;
	public static final int filelist_mydownload = 2131296420;
	public static final int filelist_local_files = 2131296421;
	public static final int filelist_sure_to_clear_download = 2131296422;
	public static final int filelist_clear_ok = 2131296423;
	public static final int filelist_fast_scan = 2131296424;
	public static final int filelist_fast_scan_content = 2131296425;
	public static final int filelist_fast_scan_import = 2131296426;
	public static final int filelist_import_success = 2131296427;
	public static final int filelist_import_defalt_content = 2131296428;
	public static final int filelist_start_voice = 2131296429;
	public static final int filelist_no_voice = 2131296430;
	public static final int filelist_menu_voice = 2131296431;
	public static final int filelist_menu_help = 2131296432;
	public static final int filelist_folder = 2131296433;
	public static final int filelist_key_hint = 2131296434;
	public static final int filelist_search = 2131296435;
	/**
	 * mydownload_tips at 2131296436 sits alone between the filelist_ and home_ runs, although
	 * bookcity_mydownload and filelist_mydownload elsewhere carry related names.
	 */
	public static final int mydownload_tips = 2131296436;
	/**
	 * The first home_ group runs from 2131296437 to home_share at 2131296457. A second home_ group
	 * appears further down with its own values.
	 */
	public static final int home_open_book = 2131296437;
	public static final int home_open_book_sdcard = 2131296438;
	public static final int home_caldanex = 2131296439;
	public static final int home_caldanex_preview = 2131296440;
	public static final int home_del_books = 2131296441;
	public static final int home_del_books_confirm = 2131296442;
	public static final int home_del_success = 2131296443;
	public static final int home_clear_books = 2131296444;
	public static final int home_clear_books_confirm = 2131296445;
	public static final int home_already_cleared = 2131296446;
	public static final int home_del_file = 2131296447;
	public static final int home_menu_switch = 2131296448;
	public static final int home_menu_rename = 2131296449;
	public static final int home_menu_detail = 2131296450;
	public static final int home_menu_bluetooth = 2131296451;
	public static final int home_menu_del_cover = 2131296452;
	public static final int home_menu_del = 2131296453;
	public static final int home_menu_del_all = 2131296454;
	public static final int home_menu_book_not_found = 2131296455;
	public static final int home_value = 2131296456;
	public static final int home_share = 2131296457;
	/**
	 * online_error takes 2131296458. The more_ fields that follow run to 2131296467, and the
	 * settings_ fields continue at 2131296468.
	 */
	public static final int online_error = 2131296458;
	public static final int more_settings = 2131296459;
	public static final int more_advice = 2131296460;
	public static final int more_clear_cache = 2131296461;
	public static final int more_five_star = 2131296462;
	public static final int more_need_android_market = 2131296463;
	public static final int more_clear_cache_title = 2131296464;
	public static final int more_clear_cache_running = 2131296465;
	public static final int more_checking_update = 2131296466;
	public static final int more_clear_cache_message = 2131296467;
	public static final int settings_announce_title = 2131296468;
	public static final int settings_update_logs = 2131296469;
	public static final int settings_update_text = 2131296470;
	public static final int settings_help = 2131296471;
	/**
	 * more_appunion at 2131296472 is followed in the file by settings_time at 2131296474. The
	 * value 2131296473 between them belongs to banner_app_push near the top, so no value is
	 * skipped.
	 */
	public static final int more_appunion = 2131296472;
	/**
	 * The settings_ fields resume here and run one apart to settings_tingting at 2131296492, so
	 * the settings_ names take two separate ranges, split by more_appunion.
	 */
	public static final int settings_time = 2131296474;
	public static final int settings_screen_mode = 2131296475;
	public static final int settings_auto_lock_system = 2131296476;
	public static final int settings_auto_lock_never = 2131296477;
	public static final int settings_read_mode_portait = 2131296478;
	public static final int settings_read_mode_landscape = 2131296479;
	public static final int settings_choose_sleep_time = 2131296480;
	public static final int settings_read_switch = 2131296481;
	public static final int settings_lock_and_mode = 2131296482;
	public static final int settings_theme_parchment = 2131296483;
	public static final int settings_theme_girl = 2131296484;
	public static final int settings_theme_eye_protect = 2131296485;
	public static final int settings_theme_chinese = 2131296486;
	public static final int settings_auto_scroll_text = 2131296487;
	public static final int settings_auto_scroll_title = 2131296488;
	public static final int settings_delay_millis = 2131296489;
	public static final int settings_use_volume = 2131296490;
	public static final int settings_auto_lock = 2131296491;
	public static final int settings_tingting = 2131296492;
	/**
	 * The bookcity_ fields start at 2131296493 and run through bookcity_caldanex_title at
	 * 2131296551, apart from one swapped pair and one field spelled with a different prefix.
	 */
	public static final int bookcity_hotbook = 2131296493;
	public static final int bookcity_category = 2131296494;
	public static final int bookcity_board = 2131296495;
	public static final int bookcity_top = 2131296496;
	public static final int bookcity_search = 2131296497;
	public static final int bookcity_search_caldanex = 2131296498;
	public static final int bookcity_search_easou = 2131296499;
	public static final int bookcity_download = 2131296500;
	public static final int bookcity_contents = 2131296501;
	public static final int bookcity_read = 2131296502;
	public static final int bookcity_share = 2131296503;
	public static final int bookcity_easou = 2131296504;
	public static final int bookcity_search_hint = 2131296505;
	public static final int bookcity_mydownload = 2131296506;
	public static final int bookcity_load_over = 2131296507;
	public static final int bookcity_comment_over = 2131296508;
	public static final int bookcity_board_all = 2131296509;
	public static final int bookcity_board_tail = 2131296510;
	public static final int bookcity_bookmark_progress_text = 2131296511;
	public static final int bookcity_choose_url_url = 2131296512;
	public static final int bookcity_choose_url_unknown = 2131296513;
	public static final int bookcity_comment_comes_from = 2131296514;
	public static final int bookcity_board_all_tail = 2131296515;
	public static final int bookcity_board_has_books = 2131296516;
	public static final int bookcity_board_has_books_tail = 2131296517;
	public static final int bookcity_search_no_keyword = 2131296518;
	public static final int bookcity_search_all = 2131296519;
	public static final int bookcity_search_all_tail = 2131296520;
	/**
	 * bookcity_book_detail holds 2131296522 and bookcity_comments on the next line holds
	 * 2131296521, another pair declared against numeric order. Each name still maps to a single
	 * value of its own.
	 */
	public static final int bookcity_book_detail = 2131296522;
	public static final int bookcity_comments = 2131296521;
	/**
	 * Line order matches numeric order again from 2131296523.
	 */
	public static final int bookcity_book_url_error = 2131296523;
	public static final int bookcity_book_url_success = 2131296524;
	public static final int bookcity_book_no_url = 2131296525;
	public static final int bookcity_choose_url = 2131296526;
	public static final int bookcity_url_analysis = 2131296527;
	public static final int bookcity_download_manager = 2131296528;
	public static final int bookcity_already_downloaded = 2131296529;
	public static final int bookcity_download_complete = 2131296530;
	public static final int bookcity_clear_download = 2131296531;
	public static final int bookcity_clear_download_confirm = 2131296532;
	public static final int bookcity_del_file_error = 2131296533;
	public static final int bookcity_del_download = 2131296534;
	public static final int bookcity_del_download_confirm = 2131296535;
	/**
	 * The prefix here is bookctiy_, not bookcity_. Any search or tool that matches the bookcity_
	 * prefix passes over this field, so references must use the name exactly as declared. Its
	 * value, 2131296536, still sits in the bookcity_ run.
	 */
	public static final int bookctiy_del_file_success = 2131296536;
	public static final int bookcity_category_have = 2131296537;
	public static final int bookcity_top_all = 2131296538;
	public static final int bookcity_book_brief = 2131296539;
	public static final int bookcity_book_recommend = 2131296540;
	public static final int bookcity_qq_group = 2131296541;
	public static final int bookcity_qq_group_text = 2131296542;
	public static final int bookcity_book_announcement = 2131296543;
	public static final int bookcity_book_comments = 2131296544;
	public static final int bookcity_book_comment = 2131296545;
	public static final int bookcity_book_goto_comments = 2131296546;
	public static final int bookcity_download_start = 2131296547;
	public static final int bookcity_download_pause = 2131296548;
	public static final int bookcity_download_open = 2131296549;
	public static final int bookcity_no_rec = 2131296550;
	public static final int bookcity_caldanex_title = 2131296551;
	/**
	 * The pop_menu_ fields take 2131296552 to 2131296555. The ungrouped about_caldanex,
	 * announcement, about_software, update_content, action_title and action_content continue from
	 * 2131296556 to 2131296561.
	 */
	public static final int pop_menu_tool = 2131296552;
	public static final int pop_menu_usual = 2131296553;
	public static final int pop_menu_navigate = 2131296554;
	public static final int pop_menu_settings = 2131296555;
	public static final int about_caldanex = 2131296556;
	public static final int announcement = 2131296557;
	public static final int about_software = 2131296558;
	public static final int update_content = 2131296559;
	public static final int action_title = 2131296560;
	public static final int action_content = 2131296561;
	/**
	 * In the pull_to_refresh_ group, refreshing holds 2131296564 and release holds 2131296563.
	 * Numerically the order is therefore pull, release, refreshing, tap, not the order of the
	 * lines.
	 */
	public static final int pull_to_refresh_pull_label = 2131296562;
	public static final int pull_to_refresh_refreshing_label = 2131296564;
	public static final int pull_to_refresh_release_label = 2131296563;
	public static final int pull_to_refresh_tap_label = 2131296565;
	/**
	 * The app_ fields take 2131296566 and 2131296567. The second home_ group then runs from
	 * 2131296568 to 2131296577, and both home_ groups draw from the same single numbering, so
	 * values stay unique across the split.
	 */
	public static final int app_not_latest_version = 2131296566;
	public static final int app_to_system_browser = 2131296567;
	public static final int home_rename_ok = 2131296568;
	public static final int home_rename_failed = 2131296569;
	public static final int home_file_name_not_null = 2131296570;
	public static final int home_cannot_rename = 2131296571;
	public static final int home_file_recover_ok = 2131296572;
	public static final int home_file_recover_failed = 2131296573;
	public static final int home_del_cover = 2131296574;
	public static final int home_del_cover_confirm = 2131296575;
	public static final int home_cover_delete_ok = 2131296576;
	public static final int home_cover_delete_failed = 2131296577;
	/**
	 * The umeng_common_ fields run one apart from 2131296578 to 2131296585.
	 */
	public static final int umeng_common_action_info_exist = 2131296578;
	public static final int umeng_common_info_interrupt = 2131296579;
	public static final int umeng_common_action_pause = 2131296580;
	public static final int umeng_common_action_continue = 2131296581;
	public static final int umeng_common_action_cancel = 2131296582;
	public static final int umeng_common_download_notification_prefix = 2131296583;
	public static final int umeng_common_network_break_alert = 2131296584;
	public static final int umeng_common_download_failed = 2131296585;
	/**
	 * The UM-prefixed fields mix upper case and underscores, unlike the lower-case names above,
	 * and run one apart from 2131296586 to the end of the class.
	 */
	public static final int UMEmptyFbNotAllowed = 2131296586;
	public static final int UMContentTooLong = 2131296587;
	public static final int UMFbList_ListItem_State_ReSend = 2131296588;
	public static final int UMFbList_ListItem_State_Sending = 2131296589;
	public static final int UMFbList_ListItem_State_Resending = 2131296590;
	public static final int UMFbList_ListItem_State_Fail = 2131296591;
	public static final int UMFb_Atom_State_Fail = 2131296592;
	public static final int UMFb_Atom_State_Sending = 2131296593;
	public static final int UMFb_Atom_State_Resending = 2131296594;
	public static final int UMFb_Atom_State_Resend = 2131296595;
	public static final int UMFeedbackUmengTitle = 2131296596;
	public static final int UMFeedbackListTitle = 2131296597;
	public static final int UMFeedbackConversationTitle = 2131296598;
	public static final int UMFeedbackTitle = 2131296599;
	public static final int UMFeedbackContent = 2131296600;
	public static final int UMFeedbackSummit = 2131296601;
	public static final int UMFeedbackGoBack = 2131296602;
	public static final int UMFeedbackGotIt = 2131296603;
	public static final int UMFeedbackSeeDetail = 2131296604;
	public static final int UMViewThread = 2131296605;
	public static final int UMNewReplyAlertTitle = 2131296606;
	public static final int UMDeleteThread = 2131296607;
	public static final int UMViewFeedback = 2131296608;
	public static final int UMDeleteFeedback = 2131296609;
	public static final int UMResendFeedback = 2131296610;
	public static final int UMDeleteMsg = 2131296611;
	public static final int UMNewReplyFlick = 2131296612;
	public static final int UMNewReplyTitle = 2131296613;
	public static final int UMNewReplyHint = 2131296614;
	public static final int UMBreak_Network = 2131296615;
	public static final int UMUpdateTitle = 2131296616;
	public static final int UMNewVersion = 2131296617;
	public static final int UMGprsCondition = 2131296618;
	public static final int UMUpdateNow = 2131296619;
	public static final int UMAppUpdate = 2131296620;
	public static final int UMNotNow = 2131296621;
	public static final int UMToast_IsUpdating = 2131296622;
	/**
	 * Highest value in the class. Any new field needs an initializer that no field here already
	 * holds, since the compiler accepts duplicate values without complaint.
	 */
	public static final int UMDialog_InstallAPK = 2131296623;

}
