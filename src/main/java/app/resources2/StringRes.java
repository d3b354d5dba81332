/*
 * Maps string-resource names to fixed int identifiers, one public static final int per name, with
 * no methods, no instances in use and no state beyond these constants. Fields are declared in the
 * sorted order of their names, and their values rise with that order, so no two fields share a
 * value. The numbers skip in places, so arithmetic between two names gives the right field only
 * inside a run of consecutive values; the comments below mark those runs with worked sums.
 */
package app.resources2;

/**
 * Both names only silence compiler and IDE warnings, here for fields that nothing reads and for
 * checks that compare against these fixed values; they change nothing at runtime.
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public final class StringRes {

    // The abc_ fields form one unbroken run of 39 values, from 2131886080 to 2131886118. Inside it
    // a field equals abc_action_bar_home_description plus its position from zero; for example
    // abc_action_mode_done is fourth and holds 2131886080 + 3 = 2131886083.
    public static final int abc_action_bar_home_description = 2131886080;
    public static final int abc_action_bar_up_description = 2131886081;
    public static final int abc_action_menu_overflow_description = 2131886082;
    public static final int abc_action_mode_done = 2131886083;
    public static final int abc_activity_chooser_view_see_all = 2131886084;
    public static final int abc_activitychooserview_choose_application = 2131886085;
    public static final int abc_capital_off = 2131886086;
    public static final int abc_capital_on = 2131886087;
    // The twelve abc_font_family_ names fill 2131886088 through 2131886099 in name order. That
    // order puts body_1 and body_2 before button, and display_1 through display_4 on the adjacent
    // values 2131886092 to 2131886095.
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
    // The nine abc_menu_*_shortcut_label names take 2131886100 to 2131886108.
    // abc_prepend_shortcut_label follows at 2131886109 because "prepend" sorts after "menu", not
    // because of any tie to the menu labels.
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
    // The first gap is here: app_name jumps to 2131886149 from 2131886118, 31 above the last abc_
    // value. The abc_ run therefore cannot be extended by adding one past its end.
    public static final int app_name = 2131886149;
    public static final int appbar_scrolling_view_behavior = 2131886150;
    // auth_error skips from 2131886150 to 2131886160, and behavior_fling sits directly above it at
    // 2131886161. A nearby value is no sign of a related name.
    public static final int auth_error = 2131886160;
    public static final int behavior_fling = 2131886161;
    public static final int bill_total = 2131886174;
    public static final int bottom_sheet_behavior = 2131886175;
    // Of the cant_ names only cant_load, cant_open_teleg and cant_open_url are consecutive
    // (2131886197 to 2131886199). cant_call lies four below at 2131886193, and cant_save_file, at
    // 2131886203, lies four above.
    public static final int cancel = 2131886185;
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
    // com_facebook_ and common_ together form one run of 42 values, 2131886255 to 2131886296, with
    // no gap between the prefixes. The change of prefix shows only in the names:
    // com_facebook_tooltip_default ends at 2131886277 and
    // common_google_play_services_enable_button starts at 2131886278.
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
    // The fifteen common_google_play_services_ names fill 2131886278 to 2131886292. The enable,
    // install and update names each come as button, text, title in that order; for instance
    // install_text is 2131886282, one above install_button.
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
    // common_ok, common_open_on_phone and the two common_signin_ names come after the
    // google_play_services block because "ok", "open" and "signin" sort after "google". They
    // continue the run without a break, ending at 2131886296.
    public static final int common_ok = 2131886293;
    public static final int common_open_on_phone = 2131886294;
    public static final int common_signin_button_text = 2131886295;
    public static final int common_signin_button_text_long = 2131886296;
    // day_0 to day_6 are consecutive from 2131886301, and single-digit suffixes sort in numeric
    // order. So day_0 + n equals day_n for n from 0 to 6; for example day_4 = 2131886301 + 4 =
    // 2131886305. With n = 7 the sum, 2131886308, matches no field here, and with n = 8 it lands
    // on default_error_message.
    public static final int day_0 = 2131886301;
    public static final int day_1 = 2131886302;
    public static final int day_2 = 2131886303;
    public static final int day_3 = 2131886304;
    public static final int day_4 = 2131886305;
    public static final int day_5 = 2131886306;
    public static final int day_6 = 2131886307;
    // default_error_message (2131886309) sorts before default_error_title (2131886310). The pair
    // is adjacent, with the title one above the message.
    public static final int default_error_message = 2131886309;
    public static final int default_error_title = 2131886310;
    public static final int demomode = 2131886314;
    public static final int details = 2131886321;
    // discount_many sits below discount_one (2131886324 and 2131886325) only because "many" sorts
    // before "one". The values say nothing about the quantities the names mention.
    public static final int discount_many = 2131886324;
    public static final int discount_one = 2131886325;
    // elapsed, email_confirmed, empty_rides and enter_code (2131886329 to 2131886333) are not one
    // run. 2131886331 lies between email_confirmed and empty_rides, and no field here holds it.
    public static final int elapsed = 2131886329;
    public static final int email_confirmed = 2131886330;
    public static final int empty_rides = 2131886332;
    public static final int enter_code = 2131886333;
    public static final int enter_phone_cap = 2131886336;
    // The four error_incorrect_filter_ names, then error_load_orders and error_repeat, form a run
    // of six from 2131886338 to 2131886343. Within the filter group the suffixes ok, remember,
    // text and title take the values in that spelling order.
    public static final int error_incorrect_filter_ok = 2131886338;
    public static final int error_incorrect_filter_remember = 2131886339;
    public static final int error_incorrect_filter_text = 2131886340;
    public static final int error_incorrect_filter_title = 2131886341;
    public static final int error_load_orders = 2131886342;
    public static final int error_repeat = 2131886343;
    // exit, the two fab_transformation_ names and facebook_app_id run 2131886346 to 2131886349
    // without a break. fine_no_place then jumps ten values to 2131886359.
    public static final int exit = 2131886346;
    public static final int fab_transformation_scrim_behavior = 2131886347;
    public static final int fab_transformation_sheet_behavior = 2131886348;
    public static final int facebook_app_id = 2131886349;
    // The thirteen fine_ names form a run from 2131886359 to 2131886371. The four fine_no_ names
    // come before fine_not_paid because "_" sorts before "t". fine_sum_old is directly above
    // fine_sum (2131886370 against 2131886369).
    public static final int fine_no_place = 2131886359;
    public static final int fine_no_price = 2131886360;
    public static final int fine_no_reason = 2131886361;
    public static final int fine_no_time = 2131886362;
    public static final int fine_not_paid = 2131886363;
    public static final int fine_paid = 2131886364;
    public static final int fine_photos = 2131886365;
    public static final int fine_place = 2131886366;
    public static final int fine_preview_format = 2131886367;
    public static final int fine_reason = 2131886368;
    public static final int fine_sum = 2131886369;
    public static final int fine_sum_old = 2131886370;
    public static final int fine_time = 2131886371;
    // go_settings at 2131886390 is 19 above fine_time. Then come
    // hide_bottom_view_on_scroll_behavior at 2131886397 and incorrect_code at 2131886400, both
    // with gaps.
    public static final int go_settings = 2131886390;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886397;
    public static final int incorrect_code = 2131886400;
    public static final int many_fines = 2131886404;
    public static final int menu_help = 2131886406;
    public static final int menu_inst = 2131886407;
    public static final int menu_previous_drives = 2131886409;
    // The month_ names are sorted as strings, so month_10 and month_11 come right after month_1.
    // month_0 + n gives month_n only for n = 0 or 1. For example month_0 + 2 = 2131886414, which
    // is month_10, while month_2 is 2131886416. Any index-to-field mapping must go name by name
    // rather than by adding to month_0.
    public static final int month_0 = 2131886412;
    public static final int month_1 = 2131886413;
    public static final int month_10 = 2131886414;
    public static final int month_11 = 2131886415;
    public static final int month_2 = 2131886416;
    public static final int month_3 = 2131886417;
    public static final int month_4 = 2131886418;
    public static final int month_5 = 2131886419;
    public static final int month_6 = 2131886420;
    public static final int month_7 = 2131886421;
    public static final int month_8 = 2131886422;
    public static final int month_9 = 2131886423;
    // month_cap_ uses the same suffixes in the same string order as month_, and starts right after
    // month_9. So each month_cap_X equals month_X + 12; for example month_cap_0 = 2131886412 + 12
    // = 2131886424 and month_cap_9 = 2131886423 + 12 = 2131886435.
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
    // moscow at 2131886437 and mtrl_chip_close_icon_content_description at 2131886439 leave
    // 2131886438 and 2131886436 with no field here.
    public static final int moscow = 2131886437;
    public static final int mtrl_chip_close_icon_content_description = 2131886439;
    // next, no, no_internet, nothing_found and number_copied hold 2131886445, 2131886446,
    // 2131886448, 2131886449 and 2131886450. Only the last three are consecutive, because
    // 2131886447 has no field here.
    public static final int next = 2131886445;
    public static final int no = 2131886446;
    public static final int no_internet = 2131886448;
    public static final int nothing_found = 2131886449;
    public static final int number_copied = 2131886450;
    // The largest run starts here and holds 269 consecutive values, from 2131886472 to 2131886740.
    // It covers every passport_ name, then password_toggle_content_description and the four
    // path_password_ names. For example passport_yandex_logo is 2131886735, which is 263 above
    // passport_acc_list_add_new_account.
    public static final int passport_acc_list_add_new_account = 2131886472;
    public static final int passport_account_not_authorized_action = 2131886473;
    public static final int passport_account_not_authorized_default_message = 2131886474;
    public static final int passport_account_not_authorized_title = 2131886475;
    public static final int passport_account_suggest_empty_text = 2131886476;
    public static final int passport_account_suggest_enter = 2131886477;
    public static final int passport_account_suggest_multiple_reg_button = 2131886478;
    public static final int passport_account_suggest_multiple_text = 2131886479;
    public static final int passport_account_suggest_one_reg_button = 2131886480;
    public static final int passport_account_suggest_one_text = 2131886481;
    public static final int passport_account_type = 2131886482;
    public static final int passport_account_type_passport = 2131886483;
    public static final int passport_accounts_auth_button = 2131886484;
    public static final int passport_accounts_select_text = 2131886485;
    public static final int passport_am_choose_another_account = 2131886486;
    public static final int passport_am_error_try_again = 2131886487;
    // The eight passport_am_social_ names take 2131886488 to 2131886495 in suffix order (fb,
    // google, mailru, ok, phone, sberbank, twitter, vk). passport_am_yandex follows at 2131886496.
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
    public static final int passport_default_google_client_id = 2131886529;
    public static final int passport_delete_account_dialog_cancel_button = 2131886530;
    public static final int passport_delete_account_dialog_delete_button = 2131886531;
    public static final int passport_delete_account_dialog_text = 2131886532;
    public static final int passport_delete_account_dialog_title = 2131886533;
    public static final int passport_description_background = 2131886534;
    public static final int passport_description_captcha = 2131886535;
    public static final int passport_description_map = 2131886536;
    public static final int passport_description_more_social = 2131886537;
    // The 37 passport_error_ names fill 2131886538 to 2131886574. The login checks inside them
    // span 2131886546 to 2131886558. passport_error_login_endwithdot sorts after
    // passport_error_login_ends_with_hyphen because "endw" sorts after "ends".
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
    // In the passport_eula_ names each _android variant sits directly above its plain form.
    // reg_format is 2131886577 and reg_format_android 2131886578, and the money and taxi pairs
    // follow the same +1 pattern at 2131886579/2131886580 and 2131886581/2131886582.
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
    // The 32 passport_gimap_ names fill 2131886596 to 2131886627. In the server_prefs part the
    // five imap_ names and the five smtp_ names share the same suffixes in the same order, so each
    // smtp_ field equals its imap_ counterpart + 6. For example imap_host_hint is 2131886612 and
    // smtp_host_hint is 2131886618.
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
    // The rambler notice names run detail1, detail2, detail3 and then detail_comment (2131886635
    // to 2131886638), because "_" sorts after the digits. main1 and main2 follow, and the title
    // comes last at 2131886641.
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
    // The passport_password_enter_ names (2131886654 to 2131886659) order their yakey variants
    // right after the base text each extends. For example text_for_phone_w_login is 2131886657 and
    // text_for_phone_w_login_yakey is 2131886658.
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
    // The passport_push_toast_ names occupy 2131886669 to 2131886676, between
    // passport_push_password_restore_success and the two passport_push_warn_push_ names. Their
    // suffixes go in spelling order: change_button, ip, ok_button, place, program, text, time,
    // title.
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
    // The passport_required_web_error_ names fill 2131886695 to 2131886702. The two button names
    // are not adjacent (2131886695 and 2131886698), because the text names sort between them.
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
    // passport_sdk_ask_access comes first at 2131886705, and its allow_button, deny_button, text
    // and title variants follow at 2131886706 to 2131886709, since the bare name sorts before any
    // longer one.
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
    // password_toggle_content_description and the four path_password_ names close the long run at
    // 2131886736 to 2131886740. path_password_eye comes before its two _mask_ variants, and
    // path_password_strike_through ends the run.
    public static final int password_toggle_content_description = 2131886736;
    public static final int path_password_eye = 2131886737;
    public static final int path_password_eye_mask_strike_through = 2131886738;
    public static final int path_password_eye_mask_visible = 2131886739;
    public static final int path_password_strike_through = 2131886740;
    // permission_camera_title at 2131886746 is six above the end of the long run. phone_confirmed
    // and phone_error follow at 2131886747 and 2131886748, and piter then skips to 2131886753.
    public static final int permission_camera_title = 2131886746;
    public static final int phone_confirmed = 2131886747;
    public static final int phone_error = 2131886748;
    public static final int piter = 2131886753;
    // The six price_ names form a run from 2131886765 to 2131886770. price_compact_per_minute
    // comes before every price_format_ name because "c" sorts before "f".
    public static final int price_compact_per_minute = 2131886765;
    public static final int price_format = 2131886766;
    public static final int price_format_compact = 2131886767;
    public static final int price_format_per_minute = 2131886768;
    public static final int price_format_short_space = 2131886769;
    public static final int price_format_space_in_front = 2131886770;
    // registration at 2131886805 is 35 above price_format_space_in_front. It begins a scattered
    // group, and no field here holds 2131886806, 2131886807 or 2131886811.
    public static final int registration = 2131886805;
    // repeat, repeatErr and repeatOK are consecutive (2131886808 to 2131886810). The two suffixed
    // names follow the bare one, and "E" sorts before "O"; report then skips to 2131886812.
    public static final int repeat = 2131886808;
    public static final int repeatErr = 2131886809;
    public static final int repeatOK = 2131886810;
    public static final int report = 2131886812;
    // The seven required_*_permissions names run 2131886813 to 2131886819 straight on from report.
    // required_location_permissions_sub is directly above required_location_permissions.
    public static final int required_call_permissions = 2131886813;
    public static final int required_camera_permissions = 2131886814;
    public static final int required_imei_permissions = 2131886815;
    public static final int required_location_permissions = 2131886816;
    public static final int required_location_permissions_sub = 2131886817;
    public static final int required_read_permissions = 2131886818;
    public static final int required_write_permissions = 2131886819;
    public static final int search_menu_title = 2131886834;
    public static final int send_trip = 2131886839;
    public static final int setting_phone = 2131886846;
    public static final int settings = 2131886848;
    public static final int single_fine = 2131886855;
    // The ten social_ names fill 2131886857 to 2131886866. social_description is lowest because
    // "d" sorts before every two-letter suffix after it. The suffixes fb, gg, mr, ms, ok, ra, tw,
    // vk and yh then follow in letter order.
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
    // support and support_email are consecutive (2131886878 and 2131886879), but support_phone is
    // 2131886881. No field here holds 2131886880, so support_phone is not support + 2 by position.
    public static final int support = 2131886878;
    public static final int support_email = 2131886879;
    public static final int support_phone = 2131886881;
    public static final int support_teleg = 2131886882;
    // timer_unit, today, trip_start and trip_stop are a run of four from 2131886896 to 2131886899;
    // trip_start sits directly below trip_stop.
    public static final int timer_unit = 2131886896;
    public static final int today = 2131886897;
    public static final int trip_start = 2131886898;
    public static final int trip_stop = 2131886899;
    public static final int unknown_reason = 2131886922;
    // violation_bubble_speed, violations and the two violations_footer names run 2131886927 to
    // 2131886930. The singular prefix sorts first, and violations_footer_small sits directly above
    // violations_footer.
    public static final int violation_bubble_speed = 2131886927;
    public static final int violations = 2131886928;
    public static final int violations_footer = 2131886929;
    public static final int violations_footer_small = 2131886930;
    // why at 2131886997 and yes at 2131887000 are three apart. yesterday then sits directly above
    // yes at 2131887001.
    public static final int why = 2131886997;
    public static final int yes = 2131887000;
    public static final int yesterday = 2131887001;
    // The four zxing_ names close the table at 2131887002 to 2131887005. That makes
    // zxing_msg_default_status the largest value, 925 above the smallest (2131886080) and 15596642
    // below Integer.MAX_VALUE. Adding a small offset to any field here stays within int range.
    public static final int zxing_app_name = 2131887002;
    public static final int zxing_button_ok = 2131887003;
    public static final int zxing_msg_camera_framework_bug = 2131887004;
    public static final int zxing_msg_default_status = 2131887005;
}
