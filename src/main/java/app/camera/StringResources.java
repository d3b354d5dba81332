/*
 * Maps names to int identifiers: each field holds one fixed value, and there are no methods or
 * instance state. Most fields are set from literals and are compile-time constants, so the
 * compiler copies their values into any class that reads them. A changed literal therefore reaches
 * a caller only after that caller is recompiled. Four fields (camera_init_error,
 * camera_photo_removal_title, no and yes) are blank finals that the static block at the end of the
 * class assigns, so they are read at run time. When those four are placed at their field
 * positions, the values rise strictly in declaration order, so no two fields share a value.
 */
package app.camera;

/**
 * Final, with only static fields, so the class is used purely as a namespace of int values. Its
 * 483 fields span 2131886080 through 2131887005, which is 926 possible values. The values are
 * therefore not dense, and the field count cannot be derived from the lowest and highest value.
 */
public final class StringResources {
    /**
     * Opens an unbroken run: the 39 fields from here through abc_toolbar_collapse_description take
     * 2131886080 through 2131886118, each one above the field before it.
     */
    public static final int abc_action_bar_home_description = 2131886080;
    public static final int abc_action_bar_up_description = 2131886081;
    public static final int abc_action_menu_overflow_description = 2131886082;
    public static final int abc_action_mode_done = 2131886083;
    public static final int abc_activity_chooser_view_see_all = 2131886084;
    public static final int abc_activitychooserview_choose_application = 2131886085;
    public static final int abc_capital_off = 2131886086;
    public static final int abc_capital_on = 2131886087;
    public static final int abc_font_family_body_1_material = 2131886088;
    public static final int abc_font_family_body_2_material = 2131886089;
    public static final int abc_font_family_button_material = 2131886090;
    public static final int abc_font_family_caption_material = 2131886091;
    public static final int abc_font_family_display_1_material = 2131886092;
    public static final int abc_font_family_display_2_material = 2131886093;
    public static final int abc_font_family_display_3_material = 2131886094;
    public static final int abc_font_family_display_4_material = 2131886095;
    public static final int abc_font_family_headline_material = 2131886096;
    public static final int abc_font_family_menu_material = 2131886097;
    public static final int abc_font_family_subhead_material = 2131886098;
    public static final int abc_font_family_title_material = 2131886099;
    public static final int abc_menu_alt_shortcut_label = 2131886100;
    public static final int abc_menu_ctrl_shortcut_label = 2131886101;
    public static final int abc_menu_delete_shortcut_label = 2131886102;
    public static final int abc_menu_enter_shortcut_label = 2131886103;
    public static final int abc_menu_function_shortcut_label = 2131886104;
    public static final int abc_menu_meta_shortcut_label = 2131886105;
    public static final int abc_menu_shift_shortcut_label = 2131886106;
    public static final int abc_menu_space_shortcut_label = 2131886107;
    public static final int abc_menu_sym_shortcut_label = 2131886108;
    public static final int abc_prepend_shortcut_label = 2131886109;
    public static final int abc_search_hint = 2131886110;
    public static final int abc_searchview_description_clear = 2131886111;
    public static final int abc_searchview_description_query = 2131886112;
    public static final int abc_searchview_description_search = 2131886113;
    public static final int abc_searchview_description_submit = 2131886114;
    public static final int abc_searchview_description_voice = 2131886115;
    public static final int abc_shareactionprovider_share_with = 2131886116;
    public static final int abc_shareactionprovider_share_with_application = 2131886117;
    public static final int abc_toolbar_collapse_description = 2131886118;
    /**
     * Jumps from 2131886118 to 2131886149, so no field here holds 2131886119 through 2131886148.
     * Adding 1 to a value does not always yield another field's value.
     */
    public static final int app_name = 2131886149;
    public static final int appbar_scrolling_view_behavior = 2131886150;
    /**
     * Leaves a gap: 2131886151 through 2131886159 sit between appbar_scrolling_view_behavior and
     * this field, and no field here holds any of them.
     */
    public static final int auth_error = 2131886160;
    public static final int behavior_fling = 2131886161;
    public static final int bottom_sheet_behavior = 2131886175;
    /**
     * A blank final, so it is not a constant expression and cannot be a case label in a switch.
     * Each read goes to this class at run time and triggers its initialization. The static block
     * sets it to 2131886180, which is one below camera_permission_rationale and keeps the
     * ascending order.
     */
    public static final int camera_init_error;
    /**
     * Takes 2131886181 directly after camera_init_error's 2131886180, so the two are adjacent even
     * though one is assigned in the static block.
     */
    public static final int camera_permission_rationale = 2131886181;
    public static final int camera_photo_accept = 2131886182;
    /**
     * Also a blank final, assigned 2131886183 in the static block, between camera_photo_accept
     * (2131886182) and camera_photo_retake (2131886184). The same switch-label limit and run-time
     * read apply as for camera_init_error.
     */
    public static final int camera_photo_removal_title;
    public static final int camera_photo_retake = 2131886184;
    public static final int cancel = 2131886185;
    /**
     * Gaps resume here: cancel is 2131886185 and this field is 2131886193, so seven values between
     * them belong to no field.
     */
    public static final int cant_call = 2131886193;
    public static final int cant_load = 2131886197;
    public static final int cant_open_teleg = 2131886198;
    public static final int cant_open_url = 2131886199;
    public static final int cant_save_file = 2131886203;
    public static final int cant_send_email = 2131886204;
    public static final int car_number = 2131886215;
    public static final int character_counter_content_description = 2131886222;
    public static final int character_counter_pattern = 2131886223;
    public static final int close = 2131886242;
    /**
     * Starts an unbroken run of 42 fields from here through common_signin_button_text_long, with
     * values 2131886255 through 2131886296 in steps of one.
     */
    public static final int com_facebook_device_auth_instructions = 2131886255;
    public static final int com_facebook_image_download_unknown_error = 2131886256;
    public static final int com_facebook_internet_permission_error_message = 2131886257;
    public static final int com_facebook_internet_permission_error_title = 2131886258;
    public static final int com_facebook_like_button_liked = 2131886259;
    public static final int com_facebook_like_button_not_liked = 2131886260;
    public static final int com_facebook_loading = 2131886261;
    public static final int com_facebook_loginview_cancel_action = 2131886262;
    public static final int com_facebook_loginview_log_in_button = 2131886263;
    public static final int com_facebook_loginview_log_in_button_continue = 2131886264;
    public static final int com_facebook_loginview_log_in_button_long = 2131886265;
    public static final int com_facebook_loginview_log_out_action = 2131886266;
    public static final int com_facebook_loginview_log_out_button = 2131886267;
    public static final int com_facebook_loginview_logged_in_as = 2131886268;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886269;
    public static final int com_facebook_send_button_text = 2131886270;
    public static final int com_facebook_share_button_text = 2131886271;
    public static final int com_facebook_smart_device_instructions = 2131886272;
    public static final int com_facebook_smart_device_instructions_or = 2131886273;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131886274;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886275;
    public static final int com_facebook_smart_login_confirmation_title = 2131886276;
    public static final int com_facebook_tooltip_default = 2131886277;
    public static final int common_google_play_services_enable_button = 2131886278;
    public static final int common_google_play_services_enable_text = 2131886279;
    public static final int common_google_play_services_enable_title = 2131886280;
    public static final int common_google_play_services_install_button = 2131886281;
    public static final int common_google_play_services_install_text = 2131886282;
    public static final int common_google_play_services_install_title = 2131886283;
    public static final int common_google_play_services_notification_channel_name = 2131886284;
    public static final int common_google_play_services_notification_ticker = 2131886285;
    public static final int common_google_play_services_unknown_issue = 2131886286;
    public static final int common_google_play_services_unsupported_text = 2131886287;
    public static final int common_google_play_services_update_button = 2131886288;
    public static final int common_google_play_services_update_text = 2131886289;
    public static final int common_google_play_services_update_title = 2131886290;
    public static final int common_google_play_services_updating_text = 2131886291;
    public static final int common_google_play_services_wear_update_text = 2131886292;
    public static final int common_ok = 2131886293;
    public static final int common_open_on_phone = 2131886294;
    public static final int common_signin_button_text = 2131886295;
    public static final int common_signin_button_text_long = 2131886296;
    /**
     * day_0 through day_6 take 2131886301 through 2131886307 in order, so day_0 + k equals day_k
     * for k from 0 to 6. For example, day_0 + 3 = 2131886304 = day_3. For k = 7 the sum is
     * 2131886308, which no field holds.
     */
    public static final int day_0 = 2131886301;
    public static final int day_1 = 2131886302;
    public static final int day_2 = 2131886303;
    public static final int day_3 = 2131886304;
    public static final int day_4 = 2131886305;
    public static final int day_5 = 2131886306;
    public static final int day_6 = 2131886307;
    /**
     * Skips 2131886308 after day_6, then default_error_message and default_error_title take
     * 2131886309 and 2131886310.
     */
    public static final int default_error_message = 2131886309;
    public static final int default_error_title = 2131886310;
    public static final int demomode = 2131886314;
    public static final int details = 2131886321;
    /**
     * discount_many (2131886324) comes before discount_one (2131886325), so the pair is ordered by
     * name, not by count.
     */
    public static final int discount_many = 2131886324;
    public static final int discount_one = 2131886325;
    public static final int elapsed = 2131886329;
    public static final int email_confirmed = 2131886330;
    public static final int enter_code = 2131886333;
    public static final int enter_phone_cap = 2131886336;
    /**
     * Four adjacent values, 2131886338 through 2131886341, run in name order: ok, remember, text,
     * title.
     */
    public static final int error_incorrect_filter_ok = 2131886338;
    public static final int error_incorrect_filter_remember = 2131886339;
    public static final int error_incorrect_filter_text = 2131886340;
    public static final int error_incorrect_filter_title = 2131886341;
    public static final int error_repeat = 2131886343;
    public static final int exit = 2131886346;
    public static final int fab_transformation_scrim_behavior = 2131886347;
    public static final int fab_transformation_sheet_behavior = 2131886348;
    public static final int facebook_app_id = 2131886349;
    /**
     * Jumps from facebook_app_id's 2131886349 to 2131886390, the widest gap so far, with 40 values
     * unheld.
     */
    public static final int go_settings = 2131886390;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886397;
    public static final int incorrect_code = 2131886400;
    public static final int menu_help = 2131886406;
    public static final int menu_inst = 2131886407;
    /**
     * The twelve month_ fields are ordered as text, so month_10 and month_11 sit between month_1
     * and month_2. As a result month_0 + n matches month_n only for n of 0 and 1. For example,
     * month_0 + 2 = 2131886414 = month_10, and month_2 is 2131886416. A numeric month must be
     * mapped to its field by name, not by offset.
     */
    public static final int month_0 = 2131886412;
    public static final int month_1 = 2131886413;
    /**
     * month_10 is 2131886414, only two above month_0, because it sorts right after month_1.
     */
    public static final int month_10 = 2131886414;
    public static final int month_11 = 2131886415;
    /**
     * month_2 is 2131886416, four above month_0, because month_10 and month_11 come before it.
     */
    public static final int month_2 = 2131886416;
    public static final int month_3 = 2131886417;
    public static final int month_4 = 2131886418;
    public static final int month_5 = 2131886419;
    public static final int month_6 = 2131886420;
    public static final int month_7 = 2131886421;
    public static final int month_8 = 2131886422;
    /**
     * month_9 ends the run at 2131886423, and month_cap_0 follows at 2131886424 with no gap.
     */
    public static final int month_9 = 2131886423;
    /**
     * month_cap_ repeats the month_ layout twelve values higher: month_cap_0 = 2131886424,
     * month_cap_10 = 2131886426 and month_cap_2 = 2131886428. Each month_cap_x equals month_x +
     * 12; for example, month_cap_2 - month_2 = 2131886428 - 2131886416 = 12.
     */
    public static final int month_cap_0 = 2131886424;
    public static final int month_cap_1 = 2131886425;
    public static final int month_cap_10 = 2131886426;
    public static final int month_cap_11 = 2131886427;
    public static final int month_cap_2 = 2131886428;
    public static final int month_cap_3 = 2131886429;
    public static final int month_cap_4 = 2131886430;
    public static final int month_cap_5 = 2131886431;
    public static final int month_cap_6 = 2131886432;
    public static final int month_cap_7 = 2131886433;
    public static final int month_cap_8 = 2131886434;
    public static final int month_cap_9 = 2131886435;
    /**
     * Skips 2131886436 after month_cap_9's 2131886435.
     */
    public static final int moscow = 2131886437;
    public static final int mtrl_chip_close_icon_content_description = 2131886439;
    public static final int next = 2131886445;
    /**
     * A blank final set to 2131886446 in the static block, between next (2131886445) and
     * no_internet (2131886448). It is not a compile-time constant, so it cannot label a switch
     * case. 2131886447 belongs to no field.
     */
    public static final int no;
    public static final int no_internet = 2131886448;
    public static final int nothing_found = 2131886449;
    public static final int number_copied = 2131886450;
    /**
     * Starts the longest unbroken run: 269 fields from here through path_password_strike_through
     * take 2131886472 through 2131886740. 2131886740 - 2131886472 = 268, so each field in the run
     * is exactly one above the one before it.
     */
    public static final int passport_acc_list_add_new_account = 2131886472;
    public static final int passport_account_not_authorized_action = 2131886473;
    public static final int passport_account_not_authorized_default_message = 2131886474;
    public static final int passport_account_not_authorized_title = 2131886475;
    public static final int passport_account_suggest_empty_text = 2131886476;
    public static final int passport_account_suggest_enter = 2131886477;
    public static final int passport_account_suggest_multiple_reg_button = 2131886478;
    /**
     * passport_account_suggest_multiple_text (2131886479) sorts after
     * passport_account_suggest_multiple_reg_button (2131886478) and before the _one_ pair, keeping
     * the run in name order.
     */
    public static final int passport_account_suggest_multiple_text = 2131886479;
    public static final int passport_account_suggest_one_reg_button = 2131886480;
    public static final int passport_account_suggest_one_text = 2131886481;
    public static final int passport_account_type = 2131886482;
    public static final int passport_account_type_passport = 2131886483;
    public static final int passport_accounts_auth_button = 2131886484;
    public static final int passport_accounts_select_text = 2131886485;
    public static final int passport_am_choose_another_account = 2131886486;
    public static final int passport_am_error_try_again = 2131886487;
    public static final int passport_am_social_fb = 2131886488;
    public static final int passport_am_social_google = 2131886489;
    public static final int passport_am_social_mailru = 2131886490;
    public static final int passport_am_social_ok = 2131886491;
    public static final int passport_am_social_phone = 2131886492;
    public static final int passport_am_social_sberbank = 2131886493;
    public static final int passport_am_social_twitter = 2131886494;
    public static final int passport_am_social_vk = 2131886495;
    public static final int passport_am_yandex = 2131886496;
    public static final int passport_asset_statements = 2131886497;
    public static final int passport_auth_enter_text = 2131886498;
    public static final int passport_auth_forget_login_button = 2131886499;
    public static final int passport_auth_login_tab = 2131886500;
    public static final int passport_auth_phone_tab = 2131886501;
    public static final int passport_auth_reg_button = 2131886502;
    public static final int passport_auth_social_networks_title = 2131886503;
    public static final int passport_auth_socials_show_button = 2131886504;
    public static final int passport_auth_socials_tab = 2131886505;
    public static final int passport_auth_token_label = 2131886506;
    public static final int passport_authentication_service_name = 2131886507;
    public static final int passport_authenticator_name = 2131886508;
    public static final int passport_autologin_auth_failed_message = 2131886509;
    public static final int passport_autologin_button_logout = 2131886510;
    public static final int passport_autologin_button_ok = 2131886511;
    public static final int passport_autologin_text = 2131886512;
    public static final int passport_captcha_enter_text = 2131886513;
    public static final int passport_captcha_input_placeholder = 2131886514;
    public static final int passport_captcha_reload_button = 2131886515;
    public static final int passport_card_binding_camera_permission_required = 2131886516;
    public static final int passport_credentials_login_or_phone_placeholder = 2131886517;
    public static final int passport_credentials_login_placeholder = 2131886518;
    public static final int passport_credentials_password_placeholder = 2131886519;
    public static final int passport_credentials_text = 2131886520;
    public static final int passport_credentials_text_login = 2131886521;
    public static final int passport_credentials_text_password = 2131886522;
    public static final int passport_debug_additional_info_collected = 2131886523;
    public static final int passport_debug_copied_to_clipboard = 2131886524;
    public static final int passport_debug_copy_to_clipboard = 2131886525;
    public static final int passport_debug_information_title = 2131886526;
    public static final int passport_debug_more_information = 2131886527;
    public static final int passport_debug_send_email = 2131886528;
    /**
     * This value sits inside the 269-field run, so inserting a field anywhere in the run would
     * change every value after it unless the new value were taken from outside the run.
     */
    public static final int passport_default_google_client_id = 2131886529;
    public static final int passport_delete_account_dialog_cancel_button = 2131886530;
    public static final int passport_delete_account_dialog_delete_button = 2131886531;
    public static final int passport_delete_account_dialog_text = 2131886532;
    public static final int passport_delete_account_dialog_title = 2131886533;
    public static final int passport_description_background = 2131886534;
    public static final int passport_description_captcha = 2131886535;
    public static final int passport_description_map = 2131886536;
    public static final int passport_description_more_social = 2131886537;
    public static final int passport_error_account_disabled = 2131886538;
    public static final int passport_error_captcha_incorrect = 2131886539;
    public static final int passport_error_code_incorrect = 2131886540;
    public static final int passport_error_code_limit_exceeded = 2131886541;
    public static final int passport_error_dialog_title = 2131886542;
    public static final int passport_error_fatal_error_button = 2131886543;
    public static final int passport_error_first_name_empty = 2131886544;
    public static final int passport_error_last_name_empty = 2131886545;
    public static final int passport_error_login_dot_hyphen = 2131886546;
    public static final int passport_error_login_doubled_dot = 2131886547;
    public static final int passport_error_login_doubled_hyphen = 2131886548;
    public static final int passport_error_login_empty = 2131886549;
    public static final int passport_error_login_ends_with_hyphen = 2131886550;
    public static final int passport_error_login_endwithdot = 2131886551;
    public static final int passport_error_login_hyphen_dot = 2131886552;
    public static final int passport_error_login_long = 2131886553;
    public static final int passport_error_login_not_available = 2131886554;
    public static final int passport_error_login_prohibitedsymbols = 2131886555;
    public static final int passport_error_login_starts_with_digit = 2131886556;
    public static final int passport_error_login_starts_with_dot = 2131886557;
    public static final int passport_error_login_starts_with_hyphen = 2131886558;
    public static final int passport_error_network = 2131886559;
    public static final int passport_error_network_fail = 2131886560;
    public static final int passport_error_otp_invalid = 2131886561;
    public static final int passport_error_password_empty = 2131886562;
    public static final int passport_error_password_like_phone_number = 2131886563;
    public static final int passport_error_password_prohibitedsymbols = 2131886564;
    public static final int passport_error_password_too_long = 2131886565;
    public static final int passport_error_password_too_short = 2131886566;
    public static final int passport_error_password_weak = 2131886567;
    public static final int passport_error_phone_number_invalid = 2131886568;
    public static final int passport_error_qr_2fa_account = 2131886569;
    public static final int passport_error_qr_title = 2131886570;
    public static final int passport_error_qr_unknown_error = 2131886571;
    public static final int passport_error_track_invalid = 2131886572;
    public static final int passport_error_unknown = 2131886573;
    public static final int passport_error_unknown_server_response = 2131886574;
    public static final int passport_eula_privacy_policy_text = 2131886575;
    public static final int passport_eula_privacy_policy_url = 2131886576;
    public static final int passport_eula_reg_format = 2131886577;
    public static final int passport_eula_reg_format_android = 2131886578;
    public static final int passport_eula_reg_money_format = 2131886579;
    public static final int passport_eula_reg_money_format_android = 2131886580;
    public static final int passport_eula_reg_taxi_format = 2131886581;
    public static final int passport_eula_reg_taxi_format_android = 2131886582;
    public static final int passport_eula_taxi_agreement_text = 2131886583;
    public static final int passport_eula_taxi_agreement_title = 2131886584;
    public static final int passport_eula_taxi_agreement_url = 2131886585;
    public static final int passport_eula_user_agreement_text = 2131886586;
    public static final int passport_eula_user_agreement_title = 2131886587;
    public static final int passport_eula_user_agreement_url = 2131886588;
    public static final int passport_eula_wallet_license_text = 2131886589;
    public static final int passport_eula_wallet_license_url = 2131886590;
    public static final int passport_fatal_error_dialog_button = 2131886591;
    public static final int passport_fatal_error_dialog_text = 2131886592;
    public static final int passport_fio_name_placeholder = 2131886593;
    public static final int passport_fio_surname_placeholder = 2131886594;
    public static final int passport_fio_text = 2131886595;
    public static final int passport_gimap_account_blocked_err_title = 2131886596;
    public static final int passport_gimap_ask_admin = 2131886597;
    public static final int passport_gimap_bad_karma_err_title = 2131886598;
    public static final int passport_gimap_email_hint = 2131886599;
    public static final int passport_gimap_err_common_text = 2131886600;
    public static final int passport_gimap_err_with_pass = 2131886601;
    public static final int passport_gimap_imap_auth_err_title = 2131886602;
    public static final int passport_gimap_imap_connect_err_title = 2131886603;
    public static final int passport_gimap_internal_err_title = 2131886604;
    public static final int passport_gimap_protocol_disabled_err_title = 2131886605;
    public static final int passport_gimap_resolve_external_servers_err_title = 2131886606;
    public static final int passport_gimap_server_prefs_bad_email_err_text = 2131886607;
    public static final int passport_gimap_server_prefs_bad_email_err_title = 2131886608;
    public static final int passport_gimap_server_prefs_button = 2131886609;
    public static final int passport_gimap_server_prefs_email_hint = 2131886610;
    public static final int passport_gimap_server_prefs_err_common_text = 2131886611;
    public static final int passport_gimap_server_prefs_imap_host_hint = 2131886612;
    public static final int passport_gimap_server_prefs_imap_login_hint = 2131886613;
    public static final int passport_gimap_server_prefs_imap_pass_hint = 2131886614;
    public static final int passport_gimap_server_prefs_imap_step_text = 2131886615;
    public static final int passport_gimap_server_prefs_imap_title = 2131886616;
    public static final int passport_gimap_server_prefs_port_cap = 2131886617;
    public static final int passport_gimap_server_prefs_smtp_host_hint = 2131886618;
    public static final int passport_gimap_server_prefs_smtp_login_hint = 2131886619;
    public static final int passport_gimap_server_prefs_smtp_pass_hint = 2131886620;
    public static final int passport_gimap_server_prefs_smtp_step_text = 2131886621;
    public static final int passport_gimap_server_prefs_smtp_title = 2131886622;
    public static final int passport_gimap_server_prefs_ssl_cap = 2131886623;
    public static final int passport_gimap_smtp_auth_err_title = 2131886624;
    public static final int passport_gimap_smtp_connect_err_title = 2131886625;
    public static final int passport_gimap_try_later = 2131886626;
    public static final int passport_gimap_unexpected_err_title = 2131886627;
    public static final int passport_identifier_error_format = 2131886628;
    public static final int passport_invalid_signature_dialog_text = 2131886629;
    public static final int passport_invalid_signature_dialog_title = 2131886630;
    public static final int passport_logging_in_proggress = 2131886631;
    public static final int passport_login = 2131886632;
    public static final int passport_login_incorrect_password = 2131886633;
    public static final int passport_login_rambler_hint = 2131886634;
    /**
     * The numbered detail1, detail2 and detail3 fields take 2131886635 through 2131886637, and
     * detail_comment follows at 2131886638 because digits sort before the underscore.
     */
    public static final int passport_login_rambler_notice_detail1 = 2131886635;
    public static final int passport_login_rambler_notice_detail2 = 2131886636;
    public static final int passport_login_rambler_notice_detail3 = 2131886637;
    public static final int passport_login_rambler_notice_detail_comment = 2131886638;
    public static final int passport_login_rambler_notice_main1 = 2131886639;
    public static final int passport_login_rambler_notice_main2 = 2131886640;
    public static final int passport_login_rambler_notice_title = 2131886641;
    public static final int passport_login_social_title = 2131886642;
    public static final int passport_login_ssl_error = 2131886643;
    public static final int passport_login_unknown_correct_button = 2131886644;
    public static final int passport_login_unknown_register_button = 2131886645;
    public static final int passport_login_unknown_text = 2131886646;
    public static final int passport_mail_error_bad_email = 2131886647;
    public static final int passport_mail_error_incorrect_password = 2131886648;
    public static final int passport_mail_other_text = 2131886649;
    public static final int passport_network_connecting = 2131886650;
    public static final int passport_passport_flow_refresh_captcha_button = 2131886651;
    public static final int passport_passport_restore_login_title = 2131886652;
    /**
     * Holds 2131886653, one above passport_passport_flow_refresh_captcha_button, with no gap,
     * still inside the continuous run.
     */
    public static final int passport_passport_sms_resend_button_timer = 2131886653;
    public static final int passport_password_enter_placeholder = 2131886654;
    public static final int passport_password_enter_text = 2131886655;
    public static final int passport_password_enter_text_for_phone = 2131886656;
    public static final int passport_password_enter_text_for_phone_w_login = 2131886657;
    public static final int passport_password_enter_text_for_phone_w_login_yakey = 2131886658;
    public static final int passport_password_enter_text_yakey = 2131886659;
    public static final int passport_password_forget_button = 2131886660;
    public static final int passport_password_forget_button_short = 2131886661;
    public static final int passport_password_incorrect_password_error = 2131886662;
    public static final int passport_permission_read_credentials = 2131886663;
    public static final int passport_phone_unknown_correct_button = 2131886664;
    public static final int passport_phone_unknown_register_button = 2131886665;
    public static final int passport_phone_unknown_text = 2131886666;
    public static final int passport_process_name = 2131886667;
    public static final int passport_push_password_restore_success = 2131886668;
    public static final int passport_push_toast_change_button = 2131886669;
    public static final int passport_push_toast_ip = 2131886670;
    public static final int passport_push_toast_ok_button = 2131886671;
    public static final int passport_push_toast_place = 2131886672;
    public static final int passport_push_toast_program = 2131886673;
    public static final int passport_push_toast_text = 2131886674;
    public static final int passport_push_toast_time = 2131886675;
    public static final int passport_push_toast_title = 2131886676;
    public static final int passport_push_warn_push_text = 2131886677;
    public static final int passport_push_warn_push_title = 2131886678;
    public static final int passport_rambler_logo_description = 2131886679;
    public static final int passport_reg_account_enter_phone_number = 2131886680;
    public static final int passport_reg_account_password_hint = 2131886681;
    public static final int passport_reg_account_recovery_phone_hint = 2131886682;
    public static final int passport_reg_cancel = 2131886683;
    public static final int passport_reg_error_empty = 2131886684;
    public static final int passport_reg_error_parse = 2131886685;
    public static final int passport_reg_error_sms_send_limit_exceeded = 2131886686;
    public static final int passport_reg_error_unknown = 2131886687;
    public static final int passport_reg_login_suggest_text = 2131886688;
    public static final int passport_reg_next = 2131886689;
    public static final int passport_reg_phone_text = 2131886690;
    public static final int passport_reg_try_again = 2131886691;
    public static final int passport_registration_create_login = 2131886692;
    public static final int passport_registration_later = 2131886693;
    public static final int passport_relogin_choose_another_acc = 2131886694;
    public static final int passport_required_web_error_cancel_button = 2131886695;
    public static final int passport_required_web_error_change_password_text = 2131886696;
    public static final int passport_required_web_error_complete_autoregistered_text = 2131886697;
    public static final int passport_required_web_error_ok_button = 2131886698;
    public static final int passport_required_web_error_password_change_forbidden_text = 2131886699;
    public static final int passport_required_web_error_pdd_text = 2131886700;
    public static final int passport_required_web_error_unknown_text = 2131886701;
    public static final int passport_required_web_error_webview_title = 2131886702;
    public static final int passport_restore_password_title = 2131886703;
    public static final int passport_sdk_app_icon_description = 2131886704;
    public static final int passport_sdk_ask_access = 2131886705;
    public static final int passport_sdk_ask_access_allow_button = 2131886706;
    public static final int passport_sdk_ask_access_deny_button = 2131886707;
    public static final int passport_sdk_ask_access_text = 2131886708;
    public static final int passport_sdk_ask_access_title = 2131886709;
    public static final int passport_sdk_other_user_button = 2131886710;
    public static final int passport_sdk_unknown_error = 2131886711;
    public static final int passport_show_password_description = 2131886712;
    public static final int passport_skip_warning_message = 2131886713;
    public static final int passport_skip_warning_title = 2131886714;
    public static final int passport_smartlock_autologin_login_error_button = 2131886715;
    public static final int passport_smartlock_autologin_login_error_text = 2131886716;
    public static final int passport_smartlock_autologin_retry_button = 2131886717;
    public static final int passport_sms_resend_button = 2131886718;
    public static final int passport_sms_resend_button_placeholder = 2131886719;
    public static final int passport_sms_text = 2131886720;
    public static final int passport_social_enter_message = 2131886721;
    public static final int passport_social_reg_default_message = 2131886722;
    public static final int passport_social_registration_with_login_credentials_text = 2131886723;
    public static final int passport_sso_certificate = 2131886724;
    public static final int passport_sso_trusted_certificate = 2131886725;
    public static final int passport_swc_toast_autofill_ios12 = 2131886726;
    public static final int passport_swc_toast_passwords_and_accounts = 2131886727;
    public static final int passport_sync_adapter_content_authority = 2131886728;
    public static final int passport_sync_adapter_prefix = 2131886729;
    public static final int passport_thank_you_button = 2131886730;
    public static final int passport_totp_hint = 2131886731;
    public static final int passport_totp_title = 2131886732;
    public static final int passport_ui_language = 2131886733;
    public static final int passport_use_eula_agreement = 2131886734;
    public static final int passport_yandex_logo = 2131886735;
    /**
     * password_toggle_content_description (2131886736) follows passport_yandex_logo (2131886735),
     * so the run crosses from the passport_ prefix into other names without a break.
     */
    public static final int password_toggle_content_description = 2131886736;
    /**
     * The four path_password_ fields take 2131886737 through 2131886740 and close the 269-field
     * run. permission_camera_title then jumps to 2131886746.
     */
    public static final int path_password_eye = 2131886737;
    public static final int path_password_eye_mask_strike_through = 2131886738;
    public static final int path_password_eye_mask_visible = 2131886739;
    public static final int path_password_strike_through = 2131886740;
    public static final int permission_camera_title = 2131886746;
    public static final int phone_confirmed = 2131886747;
    public static final int phone_error = 2131886748;
    public static final int piter = 2131886753;
    /**
     * price_compact_per_minute and the five price_format fields take 2131886765 through 2131886770
     * with no gaps, in name order.
     */
    public static final int price_compact_per_minute = 2131886765;
    public static final int price_format = 2131886766;
    public static final int price_format_compact = 2131886767;
    public static final int price_format_per_minute = 2131886768;
    public static final int price_format_short_space = 2131886769;
    public static final int price_format_space_in_front = 2131886770;
    /**
     * Jumps from 2131886770 to 2131886805, so 34 values between the price group and registration
     * are unheld.
     */
    public static final int registration = 2131886805;
    public static final int repeat = 2131886808;
    /**
     * repeatErr (2131886809) precedes repeatOK (2131886810) because the capital E sorts before the
     * capital O.
     */
    public static final int repeatErr = 2131886809;
    public static final int repeatOK = 2131886810;
    /**
     * The seven required_ fields take 2131886813 through 2131886819 in a single unbroken run.
     */
    public static final int required_call_permissions = 2131886813;
    public static final int required_camera_permissions = 2131886814;
    public static final int required_imei_permissions = 2131886815;
    public static final int required_location_permissions = 2131886816;
    public static final int required_location_permissions_sub = 2131886817;
    public static final int required_read_permissions = 2131886818;
    public static final int required_write_permissions = 2131886819;
    public static final int search_menu_title = 2131886834;
    public static final int setting_phone = 2131886846;
    public static final int settings = 2131886848;
    public static final int shipped_ffmpeg_version = 2131886851;
    /**
     * social_description and the nine social_ two-letter fields take 2131886857 through 2131886866
     * with no gaps.
     */
    public static final int social_description = 2131886857;
    public static final int social_fb = 2131886858;
    public static final int social_gg = 2131886859;
    public static final int social_mr = 2131886860;
    public static final int social_ms = 2131886861;
    public static final int social_ok = 2131886862;
    public static final int social_ra = 2131886863;
    public static final int social_tw = 2131886864;
    public static final int social_vk = 2131886865;
    public static final int social_yh = 2131886866;
    public static final int status_bar_notification_info_overflow = 2131886873;
    public static final int support = 2131886878;
    public static final int support_email = 2131886879;
    /**
     * Skips 2131886880 between support_email (2131886879) and this field.
     */
    public static final int support_phone = 2131886881;
    public static final int support_teleg = 2131886882;
    public static final int timer_unit = 2131886896;
    public static final int today = 2131886897;
    public static final int unknown_reason = 2131886922;
    /**
     * Jumps from unknown_reason's 2131886922 to 2131886997, a gap of 74 unheld values, the widest
     * in the class.
     */
    public static final int why = 2131886997;
    /**
     * A blank final set to 2131887000 in the static block, between why (2131886997) and yesterday
     * (2131887001). It cannot serve as a switch case label and is read at run time like the other
     * three static-block fields.
     */
    public static final int yes;
    public static final int yesterday = 2131887001;
    /**
     * The last four fields take 2131887002 through 2131887005 without gaps.
     */
    public static final int zxing_app_name = 2131887002;
    public static final int zxing_button_ok = 2131887003;
    public static final int zxing_msg_camera_framework_bug = 2131887004;
    /**
     * Holds the largest value in the class, 2131887005. That is still about 16.5 million below
     * Integer.MAX_VALUE (2147483647), so these values are all positive ints.
     */
    public static final int zxing_msg_default_status = 2131887005;

    static {
        // The language requires each blank final to be assigned exactly once before initialization
        // ends. Deleting this line, or assigning the field a second time, stops the class from
        // compiling. This value keeps camera_init_error one below camera_permission_rationale.
        camera_init_error = 2131886180;
        // Places camera_photo_removal_title between camera_photo_accept (2131886182) and
        // camera_photo_retake (2131886184), so the declaration order stays strictly ascending.
        camera_photo_removal_title = 2131886183;
        // Leaves 2131886447 unheld between no and no_internet (2131886448).
        no = 2131886446;
        // Runs last in the block, and the four assignments are independent of one another, so
        // their order inside the block does not affect any value.
        yes = 2131887000;
    }
}
