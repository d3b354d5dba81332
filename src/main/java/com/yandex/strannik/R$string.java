/*
 * Maps string-resource names to int identifiers so that code can pass a constant, not a raw
 * number, wherever a string resource id is expected. Every member is a public static final int
 * with a literal initializer, so each is a compile-time constant: the compiler copies the number
 * into any class that reads it, and reading one never runs this class's initializer. There is no
 * mutable state and no required call order. The values rise strictly in the same order as the
 * names, which are sorted alphabetically, so no two fields share a value.
 */
package com.yandex.strannik;

/**
 * The name matches the binary name the language gives a nested class string inside a class R, so
 * code compiled against R.string resolves to this type. The class holds only constants and
 * declares no methods, so its instances would carry nothing; callers only read the static fields.
 */
public final class R$string {
    /**
     * All values share the high half 0x7f12 and differ only in the low 16 bits. Here the low half
     * is 0x0000, and the largest low half in the file is 0x0319 on the last field, so every value
     * lies between 0x7f120000 and 0x7f120319. The top bit is clear, so each value is a positive,
     * nonzero int and cannot collide with zero if a caller uses zero to mean no resource.
     */
    public static final int abc_action_bar_home_description = 0x7f120000;
    public static final int abc_action_bar_up_description = 0x7f120001;
    public static final int abc_action_menu_overflow_description = 0x7f120002;
    public static final int abc_action_mode_done = 0x7f120003;
    public static final int abc_activity_chooser_view_see_all = 0x7f120004;
    public static final int abc_activitychooserview_choose_application = 0x7f120005;
    public static final int abc_capital_off = 0x7f120006;
    public static final int abc_capital_on = 0x7f120007;
    /**
     * The abc_font_family_ names resolve to string resources like the rest, so a caller reads them
     * as text; the field itself carries only the id, never the string.
     */
    public static final int abc_font_family_body_1_material = 0x7f120008;
    public static final int abc_font_family_body_2_material = 0x7f120009;
    public static final int abc_font_family_button_material = 0x7f12000a;
    public static final int abc_font_family_caption_material = 0x7f12000b;
    public static final int abc_font_family_display_1_material = 0x7f12000c;
    public static final int abc_font_family_display_2_material = 0x7f12000d;
    public static final int abc_font_family_display_3_material = 0x7f12000e;
    public static final int abc_font_family_display_4_material = 0x7f12000f;
    public static final int abc_font_family_headline_material = 0x7f120010;
    public static final int abc_font_family_menu_material = 0x7f120011;
    public static final int abc_font_family_subhead_material = 0x7f120012;
    public static final int abc_font_family_title_material = 0x7f120013;
    /**
     * The shortcut-label constants run one apart, from 0x7f120014 to 0x7f120019 here and on to
     * 0x7f12001d. Code may loop over such a run only if it keeps to the declared range; the file
     * does not group ids by meaning, only by sorted name.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f120014;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120015;
    public static final int abc_menu_delete_shortcut_label = 0x7f120016;
    public static final int abc_menu_enter_shortcut_label = 0x7f120017;
    public static final int abc_menu_function_shortcut_label = 0x7f120018;
    public static final int abc_menu_meta_shortcut_label = 0x7f120019;
    public static final int abc_menu_shift_shortcut_label = 0x7f12001a;
    public static final int abc_menu_space_shortcut_label = 0x7f12001b;
    public static final int abc_menu_sym_shortcut_label = 0x7f12001c;
    public static final int abc_prepend_shortcut_label = 0x7f12001d;
    public static final int abc_search_hint = 0x7f12001e;
    public static final int abc_searchview_description_clear = 0x7f12001f;
    public static final int abc_searchview_description_query = 0x7f120020;
    public static final int abc_searchview_description_search = 0x7f120021;
    public static final int abc_searchview_description_submit = 0x7f120022;
    public static final int abc_searchview_description_voice = 0x7f120023;
    public static final int abc_shareactionprovider_share_with = 0x7f120024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120025;
    /**
     * This field ends the first run of consecutive ids. From 0x7f120000 to 0x7f120026 there are
     * 0x26 + 1 = 39 values, one per field from the first declaration to here, so each id in this
     * run is its position in the run.
     */
    public static final int abc_toolbar_collapse_description = 0x7f120026;
    /**
     * The sequence jumps here from 0x7f120026 to 0x7f120046, a step of 0x20. Because steps between
     * neighbours are not always one, never compute an id by adding an offset to another constant;
     * always name the constant itself.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f120046;
    /**
     * This value is 0x7f12005f, which is 0x19 = 25 above the previous field. It confirms again
     * that neighbouring names need not have neighbouring ids.
     */
    public static final int bottom_sheet_behavior = 0x7f12005f;
    /**
     * This pair holds consecutive values, 0x7f12008e and 0x7f12008f. Its second member is
     * referenced by name in code that needs it, not derived as first + 1.
     */
    public static final int character_counter_content_description = 0x7f12008e;
    public static final int character_counter_pattern = 0x7f12008f;
    /**
     * The com_facebook_ block spans 0x7f1200af to 0x7f1200c5, that is 0x16 + 1 = 23 consecutive
     * values, matching the 23 fields whose names carry that prefix. All of them sort before
     * common_ because "com_" compares lower than "comm" at the fourth character.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f1200af;
    public static final int com_facebook_image_download_unknown_error = 0x7f1200b0;
    public static final int com_facebook_internet_permission_error_message = 0x7f1200b1;
    public static final int com_facebook_internet_permission_error_title = 0x7f1200b2;
    public static final int com_facebook_like_button_liked = 0x7f1200b3;
    public static final int com_facebook_like_button_not_liked = 0x7f1200b4;
    public static final int com_facebook_loading = 0x7f1200b5;
    public static final int com_facebook_loginview_cancel_action = 0x7f1200b6;
    public static final int com_facebook_loginview_log_in_button = 0x7f1200b7;
    /**
     * The three log-in button names differ only by suffix. Their ids 0x7f1200b7, 0x7f1200b8 and
     * 0x7f1200b9 follow the sort order of the full names: the bare name sorts first, then
     * _continue, then _long.
     */
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f1200b8;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f1200b9;
    public static final int com_facebook_loginview_log_out_action = 0x7f1200ba;
    public static final int com_facebook_loginview_log_out_button = 0x7f1200bb;
    public static final int com_facebook_loginview_logged_in_as = 0x7f1200bc;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1200bd;
    public static final int com_facebook_send_button_text = 0x7f1200be;
    public static final int com_facebook_share_button_text = 0x7f1200bf;
    public static final int com_facebook_smart_device_instructions = 0x7f1200c0;
    public static final int com_facebook_smart_device_instructions_or = 0x7f1200c1;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1200c2;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1200c3;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f1200c4;
    public static final int com_facebook_tooltip_default = 0x7f1200c5;
    /**
     * The common_google_play_services_ fields take 0x7f1200c6 through 0x7f1200d4, which is 0x0e +
     * 1 = 15 consecutive values, one per field in the block.
     */
    public static final int common_google_play_services_enable_button = 0x7f1200c6;
    public static final int common_google_play_services_enable_text = 0x7f1200c7;
    public static final int common_google_play_services_enable_title = 0x7f1200c8;
    public static final int common_google_play_services_install_button = 0x7f1200c9;
    public static final int common_google_play_services_install_text = 0x7f1200ca;
    public static final int common_google_play_services_install_title = 0x7f1200cb;
    public static final int common_google_play_services_notification_channel_name = 0x7f1200cc;
    public static final int common_google_play_services_notification_ticker = 0x7f1200cd;
    public static final int common_google_play_services_unknown_issue = 0x7f1200ce;
    public static final int common_google_play_services_unsupported_text = 0x7f1200cf;
    public static final int common_google_play_services_update_button = 0x7f1200d0;
    public static final int common_google_play_services_update_text = 0x7f1200d1;
    public static final int common_google_play_services_update_title = 0x7f1200d2;
    public static final int common_google_play_services_updating_text = 0x7f1200d3;
    public static final int common_google_play_services_wear_update_text = 0x7f1200d4;
    /**
     * The step from 0x7f1200d4 to 0x7f1200d6 is two, not one, so the next three common_ names
     * start at 0x7f1200d6 and then run consecutively to 0x7f1200d8.
     */
    public static final int common_open_on_phone = 0x7f1200d6;
    public static final int common_signin_button_text = 0x7f1200d7;
    public static final int common_signin_button_text_long = 0x7f1200d8;
    /**
     * The two fab_transformation_ fields and facebook_app_id hold 0x7f12010b, 0x7f12010c and
     * 0x7f12010d. They are consecutive even though their prefixes differ, which shows that ids
     * follow the overall sorted order of names, not any grouping by prefix.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f12010b;
    public static final int fab_transformation_sheet_behavior = 0x7f12010c;
    /**
     * Only the id of this entry lives here; whatever text the resource holds is read at run time
     * through that id, so this file reveals and fixes nothing about its content.
     */
    public static final int facebook_app_id = 0x7f12010d;
    /**
     * The values climb from 0x7f12013d here to 0x7f120167 on the next field, a step of 0x2a = 42,
     * so this pair is again not adjacent.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f12013d;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120167;
    /**
     * The passport_ block is the longest unbroken run in the file: from 0x7f120188 to 0x7f12028f
     * is 0x107 + 1 = 264 consecutive values, one per field from here through passport_yandex_logo.
     * Inside it, the id of a field equals 0x7f120188 plus its index in the block.
     */
    public static final int passport_acc_list_add_new_account = 0x7f120188;
    public static final int passport_account_not_authorized_action = 0x7f120189;
    public static final int passport_account_not_authorized_default_message = 0x7f12018a;
    public static final int passport_account_not_authorized_title = 0x7f12018b;
    public static final int passport_account_suggest_empty_text = 0x7f12018c;
    public static final int passport_account_suggest_enter = 0x7f12018d;
    public static final int passport_account_suggest_multiple_reg_button = 0x7f12018e;
    public static final int passport_account_suggest_multiple_text = 0x7f12018f;
    public static final int passport_account_suggest_one_reg_button = 0x7f120190;
    public static final int passport_account_suggest_one_text = 0x7f120191;
    /**
     * The two account-type names sort with the bare name first, so it gets 0x7f120192 and the
     * _passport variant gets 0x7f120193.
     */
    public static final int passport_account_type = 0x7f120192;
    public static final int passport_account_type_passport = 0x7f120193;
    public static final int passport_accounts_auth_button = 0x7f120194;
    public static final int passport_accounts_select_text = 0x7f120195;
    public static final int passport_am_choose_another_account = 0x7f120196;
    public static final int passport_am_error_try_again = 0x7f120197;
    /**
     * The passport_am_social_ names run from 0x7f120198 to 0x7f12019f, eight values in a row,
     * followed by passport_am_yandex at 0x7f1201a0. Adding a choice must use its own constant, not
     * the next number after this run.
     */
    public static final int passport_am_social_fb = 0x7f120198;
    public static final int passport_am_social_google = 0x7f120199;
    public static final int passport_am_social_mailru = 0x7f12019a;
    public static final int passport_am_social_ok = 0x7f12019b;
    public static final int passport_am_social_phone = 0x7f12019c;
    public static final int passport_am_social_sberbank = 0x7f12019d;
    public static final int passport_am_social_twitter = 0x7f12019e;
    public static final int passport_am_social_vk = 0x7f12019f;
    public static final int passport_am_yandex = 0x7f1201a0;
    public static final int passport_asset_statements = 0x7f1201a1;
    public static final int passport_auth_enter_text = 0x7f1201a2;
    public static final int passport_auth_forget_login_button = 0x7f1201a3;
    public static final int passport_auth_login_tab = 0x7f1201a4;
    public static final int passport_auth_phone_tab = 0x7f1201a5;
    public static final int passport_auth_reg_button = 0x7f1201a6;
    public static final int passport_auth_social_networks_title = 0x7f1201a7;
    public static final int passport_auth_socials_show_button = 0x7f1201a8;
    public static final int passport_auth_socials_tab = 0x7f1201a9;
    public static final int passport_auth_token_label = 0x7f1201aa;
    public static final int passport_authentication_service_name = 0x7f1201ab;
    public static final int passport_authenticator_name = 0x7f1201ac;
    public static final int passport_autologin_auth_failed_message = 0x7f1201ad;
    public static final int passport_autologin_button_logout = 0x7f1201ae;
    public static final int passport_autologin_button_ok = 0x7f1201af;
    public static final int passport_autologin_text = 0x7f1201b0;
    /**
     * The captcha, credentials and debug fields fill 0x7f1201b1 through 0x7f1201c0 with no gaps.
     * Each one is still a separate constant that a caller must name individually.
     */
    public static final int passport_captcha_enter_text = 0x7f1201b1;
    public static final int passport_captcha_input_placeholder = 0x7f1201b2;
    public static final int passport_captcha_reload_button = 0x7f1201b3;
    public static final int passport_card_binding_camera_permission_required = 0x7f1201b4;
    public static final int passport_credentials_login_or_phone_placeholder = 0x7f1201b5;
    public static final int passport_credentials_login_placeholder = 0x7f1201b6;
    public static final int passport_credentials_password_placeholder = 0x7f1201b7;
    public static final int passport_credentials_text = 0x7f1201b8;
    public static final int passport_credentials_text_login = 0x7f1201b9;
    public static final int passport_credentials_text_password = 0x7f1201ba;
    public static final int passport_debug_additional_info_collected = 0x7f1201bb;
    public static final int passport_debug_copied_to_clipboard = 0x7f1201bc;
    public static final int passport_debug_copy_to_clipboard = 0x7f1201bd;
    public static final int passport_debug_information_title = 0x7f1201be;
    public static final int passport_debug_more_information = 0x7f1201bf;
    public static final int passport_debug_send_email = 0x7f1201c0;
    /**
     * This field holds only a resource id. Any value stored in the resource must be read from the
     * resources at run time; the int here is not that value.
     */
    public static final int passport_default_google_client_id = 0x7f1201c1;
    public static final int passport_delete_account_dialog_cancel_button = 0x7f1201c2;
    public static final int passport_delete_account_dialog_delete_button = 0x7f1201c3;
    public static final int passport_delete_account_dialog_text = 0x7f1201c4;
    public static final int passport_delete_account_dialog_title = 0x7f1201c5;
    public static final int passport_description_background = 0x7f1201c6;
    public static final int passport_description_captcha = 0x7f1201c7;
    public static final int passport_description_map = 0x7f1201c8;
    public static final int passport_description_more_social = 0x7f1201c9;
    /**
     * The passport_error_ block runs from 0x7f1201ca to 0x7f1201ee, 0x24 + 1 = 37 consecutive ids.
     * Because the ids follow sorted names, the login-rule messages are spread by name order, not
     * by which check raises them.
     */
    public static final int passport_error_account_disabled = 0x7f1201ca;
    public static final int passport_error_captcha_incorrect = 0x7f1201cb;
    public static final int passport_error_code_incorrect = 0x7f1201cc;
    public static final int passport_error_code_limit_exceeded = 0x7f1201cd;
    public static final int passport_error_dialog_title = 0x7f1201ce;
    public static final int passport_error_fatal_error_button = 0x7f1201cf;
    public static final int passport_error_first_name_empty = 0x7f1201d0;
    public static final int passport_error_last_name_empty = 0x7f1201d1;
    /**
     * In the login-error names, lexical order decides the ids. For example, dot_hyphen gets
     * 0x7f1201d2 and doubled_dot gets 0x7f1201d3 because "dot" sorts before "doubled".
     */
    public static final int passport_error_login_dot_hyphen = 0x7f1201d2;
    public static final int passport_error_login_doubled_dot = 0x7f1201d3;
    public static final int passport_error_login_doubled_hyphen = 0x7f1201d4;
    public static final int passport_error_login_empty = 0x7f1201d5;
    public static final int passport_error_login_ends_with_hyphen = 0x7f1201d6;
    public static final int passport_error_login_endwithdot = 0x7f1201d7;
    public static final int passport_error_login_hyphen_dot = 0x7f1201d8;
    public static final int passport_error_login_long = 0x7f1201d9;
    public static final int passport_error_login_not_available = 0x7f1201da;
    public static final int passport_error_login_prohibitedsymbols = 0x7f1201db;
    public static final int passport_error_login_starts_with_digit = 0x7f1201dc;
    public static final int passport_error_login_starts_with_dot = 0x7f1201dd;
    public static final int passport_error_login_starts_with_hyphen = 0x7f1201de;
    public static final int passport_error_network = 0x7f1201df;
    public static final int passport_error_network_fail = 0x7f1201e0;
    public static final int passport_error_otp_invalid = 0x7f1201e1;
    /**
     * The password messages keep name order too: _empty gets 0x7f1201e2, _too_long gets 0x7f1201e5
     * and _weak gets 0x7f1201e7. The sequence reflects the alphabet, not how severe each message
     * is.
     */
    public static final int passport_error_password_empty = 0x7f1201e2;
    public static final int passport_error_password_like_phone_number = 0x7f1201e3;
    public static final int passport_error_password_prohibitedsymbols = 0x7f1201e4;
    public static final int passport_error_password_too_long = 0x7f1201e5;
    public static final int passport_error_password_too_short = 0x7f1201e6;
    public static final int passport_error_password_weak = 0x7f1201e7;
    public static final int passport_error_phone_number_invalid = 0x7f1201e8;
    public static final int passport_error_qr_2fa_account = 0x7f1201e9;
    public static final int passport_error_qr_title = 0x7f1201ea;
    public static final int passport_error_qr_unknown_error = 0x7f1201eb;
    public static final int passport_error_track_invalid = 0x7f1201ec;
    public static final int passport_error_unknown = 0x7f1201ed;
    public static final int passport_error_unknown_server_response = 0x7f1201ee;
    /**
     * The passport_eula_ names pair a base form with an _android form, for example 0x7f1201f1 and
     * 0x7f1201f2. Each form has its own id, so a caller picks one explicitly by name.
     */
    public static final int passport_eula_privacy_policy_text = 0x7f1201ef;
    public static final int passport_eula_privacy_policy_url = 0x7f1201f0;
    public static final int passport_eula_reg_format = 0x7f1201f1;
    public static final int passport_eula_reg_format_android = 0x7f1201f2;
    public static final int passport_eula_reg_money_format = 0x7f1201f3;
    public static final int passport_eula_reg_money_format_android = 0x7f1201f4;
    public static final int passport_eula_reg_taxi_format = 0x7f1201f5;
    public static final int passport_eula_reg_taxi_format_android = 0x7f1201f6;
    public static final int passport_eula_taxi_agreement_text = 0x7f1201f7;
    public static final int passport_eula_taxi_agreement_title = 0x7f1201f8;
    /**
     * Several names here end in _url. Like every field, each one holds only the int id of a string
     * resource, and the text of the resource is not part of this file.
     */
    public static final int passport_eula_taxi_agreement_url = 0x7f1201f9;
    public static final int passport_eula_user_agreement_text = 0x7f1201fa;
    public static final int passport_eula_user_agreement_title = 0x7f1201fb;
    public static final int passport_eula_user_agreement_url = 0x7f1201fc;
    public static final int passport_eula_wallet_license_text = 0x7f1201fd;
    public static final int passport_eula_wallet_license_url = 0x7f1201fe;
    public static final int passport_fatal_error_dialog_button = 0x7f1201ff;
    public static final int passport_fatal_error_dialog_text = 0x7f120200;
    public static final int passport_fio_name_placeholder = 0x7f120201;
    public static final int passport_fio_surname_placeholder = 0x7f120202;
    public static final int passport_fio_text = 0x7f120203;
    /**
     * The passport_gimap_ block fills 0x7f120204 to 0x7f120223, which is 0x1f + 1 = 32 consecutive
     * ids. The imap and smtp variants of the same hint sit next to each other only where sorting
     * happens to place them.
     */
    public static final int passport_gimap_account_blocked_err_title = 0x7f120204;
    public static final int passport_gimap_ask_admin = 0x7f120205;
    public static final int passport_gimap_bad_karma_err_title = 0x7f120206;
    public static final int passport_gimap_email_hint = 0x7f120207;
    public static final int passport_gimap_err_common_text = 0x7f120208;
    public static final int passport_gimap_err_with_pass = 0x7f120209;
    public static final int passport_gimap_imap_auth_err_title = 0x7f12020a;
    public static final int passport_gimap_imap_connect_err_title = 0x7f12020b;
    public static final int passport_gimap_internal_err_title = 0x7f12020c;
    public static final int passport_gimap_protocol_disabled_err_title = 0x7f12020d;
    public static final int passport_gimap_resolve_external_servers_err_title = 0x7f12020e;
    public static final int passport_gimap_server_prefs_bad_email_err_text = 0x7f12020f;
    public static final int passport_gimap_server_prefs_bad_email_err_title = 0x7f120210;
    public static final int passport_gimap_server_prefs_button = 0x7f120211;
    public static final int passport_gimap_server_prefs_email_hint = 0x7f120212;
    public static final int passport_gimap_server_prefs_err_common_text = 0x7f120213;
    /**
     * The three imap_ hints, 0x7f120214 to 0x7f120216, sort before imap_step_text and imap_title.
     * The matching smtp_ fields repeat that pattern at 0x7f12021a to 0x7f12021e.
     */
    public static final int passport_gimap_server_prefs_imap_host_hint = 0x7f120214;
    public static final int passport_gimap_server_prefs_imap_login_hint = 0x7f120215;
    public static final int passport_gimap_server_prefs_imap_pass_hint = 0x7f120216;
    public static final int passport_gimap_server_prefs_imap_step_text = 0x7f120217;
    public static final int passport_gimap_server_prefs_imap_title = 0x7f120218;
    public static final int passport_gimap_server_prefs_port_cap = 0x7f120219;
    public static final int passport_gimap_server_prefs_smtp_host_hint = 0x7f12021a;
    public static final int passport_gimap_server_prefs_smtp_login_hint = 0x7f12021b;
    public static final int passport_gimap_server_prefs_smtp_pass_hint = 0x7f12021c;
    public static final int passport_gimap_server_prefs_smtp_step_text = 0x7f12021d;
    public static final int passport_gimap_server_prefs_smtp_title = 0x7f12021e;
    public static final int passport_gimap_server_prefs_ssl_cap = 0x7f12021f;
    public static final int passport_gimap_smtp_auth_err_title = 0x7f120220;
    public static final int passport_gimap_smtp_connect_err_title = 0x7f120221;
    public static final int passport_gimap_try_later = 0x7f120222;
    public static final int passport_gimap_unexpected_err_title = 0x7f120223;
    public static final int passport_identifier_error_format = 0x7f120224;
    public static final int passport_invalid_signature_dialog_text = 0x7f120225;
    public static final int passport_invalid_signature_dialog_title = 0x7f120226;
    /**
     * These identifiers are used exactly as spelled; a reference with any other spelling names a
     * different constant and does not compile against this class.
     */
    public static final int passport_logging_in_proggress = 0x7f120227;
    public static final int passport_login = 0x7f120228;
    public static final int passport_login_incorrect_password = 0x7f120229;
    public static final int passport_login_rambler_hint = 0x7f12022a;
    /**
     * The notice fields use numeric suffixes, and those sort as text. detail1 to detail3 get
     * 0x7f12022b to 0x7f12022d, and detail_comment follows at 0x7f12022e because an underscore
     * sorts after a digit.
     */
    public static final int passport_login_rambler_notice_detail1 = 0x7f12022b;
    public static final int passport_login_rambler_notice_detail2 = 0x7f12022c;
    public static final int passport_login_rambler_notice_detail3 = 0x7f12022d;
    public static final int passport_login_rambler_notice_detail_comment = 0x7f12022e;
    public static final int passport_login_rambler_notice_main1 = 0x7f12022f;
    public static final int passport_login_rambler_notice_main2 = 0x7f120230;
    public static final int passport_login_rambler_notice_title = 0x7f120231;
    public static final int passport_login_social_title = 0x7f120232;
    public static final int passport_login_ssl_error = 0x7f120233;
    public static final int passport_login_unknown_correct_button = 0x7f120234;
    public static final int passport_login_unknown_register_button = 0x7f120235;
    public static final int passport_login_unknown_text = 0x7f120236;
    public static final int passport_mail_error_bad_email = 0x7f120237;
    public static final int passport_mail_error_incorrect_password = 0x7f120238;
    public static final int passport_mail_other_text = 0x7f120239;
    public static final int passport_network_connecting = 0x7f12023a;
    public static final int passport_passport_flow_refresh_captcha_button = 0x7f12023b;
    public static final int passport_passport_restore_login_title = 0x7f12023c;
    /**
     * This entry keeps the doubled prefix exactly as written. It sorts under passport_passport_,
     * which places it at 0x7f12023d between the other passport_passport_ entries.
     */
    public static final int passport_passport_sms_resend_button_timer = 0x7f12023d;
    public static final int passport_password_enter_placeholder = 0x7f12023e;
    public static final int passport_password_enter_text = 0x7f12023f;
    /**
     * The password-prompt variants differ only by suffix, and sort order gives the shorter names
     * the lower ids: for_phone is 0x7f120240, for_phone_w_login is 0x7f120241 and
     * for_phone_w_login_yakey is 0x7f120242.
     */
    public static final int passport_password_enter_text_for_phone = 0x7f120240;
    public static final int passport_password_enter_text_for_phone_w_login = 0x7f120241;
    public static final int passport_password_enter_text_for_phone_w_login_yakey = 0x7f120242;
    public static final int passport_password_enter_text_yakey = 0x7f120243;
    public static final int passport_password_forget_button = 0x7f120244;
    public static final int passport_password_forget_button_short = 0x7f120245;
    public static final int passport_password_incorrect_password_error = 0x7f120246;
    public static final int passport_permission_read_credentials = 0x7f120247;
    public static final int passport_phone_unknown_correct_button = 0x7f120248;
    public static final int passport_phone_unknown_register_button = 0x7f120249;
    public static final int passport_phone_unknown_text = 0x7f12024a;
    public static final int passport_process_name = 0x7f12024b;
    public static final int passport_push_password_restore_success = 0x7f12024c;
    public static final int passport_push_toast_change_button = 0x7f12024d;
    /**
     * The push_toast_ fields take 0x7f12024d to 0x7f120254 in name order, so the title id is the
     * highest of the group even if the title is shown first.
     */
    public static final int passport_push_toast_ip = 0x7f12024e;
    public static final int passport_push_toast_ok_button = 0x7f12024f;
    public static final int passport_push_toast_place = 0x7f120250;
    public static final int passport_push_toast_program = 0x7f120251;
    public static final int passport_push_toast_text = 0x7f120252;
    public static final int passport_push_toast_time = 0x7f120253;
    public static final int passport_push_toast_title = 0x7f120254;
    public static final int passport_push_warn_push_text = 0x7f120255;
    public static final int passport_push_warn_push_title = 0x7f120256;
    public static final int passport_rambler_logo_description = 0x7f120257;
    /**
     * Registration and relogin strings sit in the contiguous range 0x7f120258 to 0x7f120266.
     * Because every id is a compile-time constant, a caller compiled against an older copy of this
     * class keeps the numbers that were current when it was compiled.
     */
    public static final int passport_reg_account_enter_phone_number = 0x7f120258;
    public static final int passport_reg_account_password_hint = 0x7f120259;
    public static final int passport_reg_account_recovery_phone_hint = 0x7f12025a;
    public static final int passport_reg_cancel = 0x7f12025b;
    public static final int passport_reg_error_empty = 0x7f12025c;
    public static final int passport_reg_error_parse = 0x7f12025d;
    public static final int passport_reg_error_sms_send_limit_exceeded = 0x7f12025e;
    public static final int passport_reg_error_unknown = 0x7f12025f;
    public static final int passport_reg_login_suggest_text = 0x7f120260;
    public static final int passport_reg_next = 0x7f120261;
    public static final int passport_reg_phone_text = 0x7f120262;
    public static final int passport_reg_try_again = 0x7f120263;
    public static final int passport_registration_create_login = 0x7f120264;
    public static final int passport_registration_later = 0x7f120265;
    public static final int passport_relogin_choose_another_acc = 0x7f120266;
    /**
     * The required_web_error_ fields span 0x7f120267 to 0x7f12026e, eight values. The cancel and
     * ok buttons are kept apart by the text entries that sort between them.
     */
    public static final int passport_required_web_error_cancel_button = 0x7f120267;
    public static final int passport_required_web_error_change_password_text = 0x7f120268;
    public static final int passport_required_web_error_complete_autoregistered_text = 0x7f120269;
    public static final int passport_required_web_error_ok_button = 0x7f12026a;
    public static final int passport_required_web_error_password_change_forbidden_text = 0x7f12026b;
    public static final int passport_required_web_error_pdd_text = 0x7f12026c;
    public static final int passport_required_web_error_unknown_text = 0x7f12026d;
    public static final int passport_required_web_error_webview_title = 0x7f12026e;
    public static final int passport_restore_password_title = 0x7f12026f;
    public static final int passport_sdk_app_icon_description = 0x7f120270;
    /**
     * The sdk_ask_access fields share a prefix. The bare name is 0x7f120271 and its _allow_button,
     * _deny_button, _text and _title variants follow one by one to 0x7f120275.
     */
    public static final int passport_sdk_ask_access = 0x7f120271;
    public static final int passport_sdk_ask_access_allow_button = 0x7f120272;
    public static final int passport_sdk_ask_access_deny_button = 0x7f120273;
    public static final int passport_sdk_ask_access_text = 0x7f120274;
    public static final int passport_sdk_ask_access_title = 0x7f120275;
    public static final int passport_sdk_other_user_button = 0x7f120276;
    public static final int passport_sdk_unknown_error = 0x7f120277;
    public static final int passport_show_password_description = 0x7f120278;
    public static final int passport_skip_warning_message = 0x7f120279;
    public static final int passport_skip_warning_title = 0x7f12027a;
    public static final int passport_smartlock_autologin_login_error_button = 0x7f12027b;
    public static final int passport_smartlock_autologin_login_error_text = 0x7f12027c;
    public static final int passport_smartlock_autologin_retry_button = 0x7f12027d;
    public static final int passport_sms_resend_button = 0x7f12027e;
    public static final int passport_sms_resend_button_placeholder = 0x7f12027f;
    public static final int passport_sms_text = 0x7f120280;
    public static final int passport_social_enter_message = 0x7f120281;
    public static final int passport_social_reg_default_message = 0x7f120282;
    public static final int passport_social_registration_with_login_credentials_text = 0x7f120283;
    /**
     * The two certificate entries are ids for resources, not certificate data. Whatever the
     * resources hold is loaded at run time through these ids.
     */
    public static final int passport_sso_certificate = 0x7f120284;
    public static final int passport_sso_trusted_certificate = 0x7f120285;
    public static final int passport_swc_toast_autofill_ios12 = 0x7f120286;
    public static final int passport_swc_toast_passwords_and_accounts = 0x7f120287;
    /**
     * These two ids, 0x7f120288 and 0x7f120289, name string resources, so the text they refer to
     * is fetched through the ids and does not appear in this class.
     */
    public static final int passport_sync_adapter_content_authority = 0x7f120288;
    public static final int passport_sync_adapter_prefix = 0x7f120289;
    public static final int passport_thank_you_button = 0x7f12028a;
    public static final int passport_totp_hint = 0x7f12028b;
    public static final int passport_totp_title = 0x7f12028c;
    public static final int passport_ui_language = 0x7f12028d;
    public static final int passport_use_eula_agreement = 0x7f12028e;
    /**
     * This field closes the passport_ run at 0x7f12028f, exactly 263 above its start at
     * 0x7f120188.
     */
    public static final int passport_yandex_logo = 0x7f12028f;
    /**
     * Here the id is 0x7f120290, one past the last passport_ entry, because password_ sorts right
     * after passport_ ("ss" is lower than "ssw").
     */
    public static final int password_toggle_content_description = 0x7f120290;
    /**
     * The four path_password_ fields hold 0x7f120291 to 0x7f120294 in name order. They are string
     * resources like the others, so a caller gets text from them and never a drawable.
     */
    public static final int path_password_eye = 0x7f120291;
    public static final int path_password_eye_mask_strike_through = 0x7f120292;
    public static final int path_password_eye_mask_visible = 0x7f120293;
    public static final int path_password_strike_through = 0x7f120294;
    /**
     * The sequence jumps from 0x7f120294 to 0x7f1202f2, a step of 0x5e = 94. That is the largest
     * step in the file, so these last ids are far from their alphabetical neighbours.
     */
    public static final int search_menu_title = 0x7f1202f2;
    /**
     * This is the highest value in the class, 0x7f120319, which is 0x27 = 39 above the previous
     * field. Its low half, 0x319 = 793, bounds the low half of every id declared here.
     */
    public static final int status_bar_notification_info_overflow = 0x7f120319;
}
