/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state and no
 * required call order, so a lookup by name is a plain static field read. Each value is a
 * hexadecimal literal. Read top to bottom, the literals rise strictly from 0x7f080015 to
 * 0x7f080275, so no two names share a value. The names run in character-code order, so an entry's
 * position follows from its name alone.
 */
package app.resources3;

/**
 * Every field is static final and set from a constant literal, so the Java compiler copies each
 * value into any class that reads it. Editing a value here leaves already-compiled callers holding
 * the old number until they are recompiled too. Because the values are constant expressions and
 * all distinct, any of them can also serve as a switch case label beside the others without a
 * duplicate-label error.
 */
public final class DrawableResources {
  /**
   * Lowest value in the table, 0x7f080015, and the start of a run that continues without a gap
   * through 0x7f080068.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080015;

  public static final int abc_action_bar_item_background_material = 0x7f080016;

  public static final int abc_btn_borderless_material = 0x7f080017;

  public static final int abc_btn_check_material = 0x7f080018;

  /**
   * The _000 and _015 suffixes are part of the names only and do not enter the values: the pair
   * sits on consecutive literals, 0x7f080019 and 0x7f08001a.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080019;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001a;

  public static final int abc_btn_colored_material = 0x7f08001b;

  public static final int abc_btn_default_mtrl_shape = 0x7f08001c;

  public static final int abc_btn_radio_material = 0x7f08001d;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;

  /**
   * The same holds for _00001 and _00012 at 0x7f080020 and 0x7f080021: a suffix of 12 does not
   * mean an offset of 12, and the values just step by one in list order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;

  public static final int abc_cab_background_internal_bg = 0x7f080022;

  public static final int abc_cab_background_top_material = 0x7f080023;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080024;

  public static final int abc_control_background_material = 0x7f080025;

  public static final int abc_dialog_material_background = 0x7f080026;

  public static final int abc_edit_text_material = 0x7f080027;

  public static final int abc_ic_ab_back_material = 0x7f080028;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;

  public static final int abc_ic_clear_material = 0x7f08002a;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_go_search_api_material = 0x7f08002c;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;

  public static final int abc_ic_menu_overflow_material = 0x7f08002f;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080032;

  public static final int abc_ic_search_api_material = 0x7f080033;

  /**
   * The six star entries step by one from 0x7f080034 to 0x7f080039. The full-star names come first
   * and the half-star names after, because values follow name order, not size. Code must not
   * compute the half-star value by adding a fixed offset to a full-star one; read each field by
   * name.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080034;

  public static final int abc_ic_star_black_36dp = 0x7f080035;

  public static final int abc_ic_star_black_48dp = 0x7f080036;

  public static final int abc_ic_star_half_black_16dp = 0x7f080037;

  public static final int abc_ic_star_half_black_36dp = 0x7f080038;

  public static final int abc_ic_star_half_black_48dp = 0x7f080039;

  public static final int abc_ic_voice_search_api_material = 0x7f08003a;

  /**
   * Dark and light variants take adjacent values, here 0x7f08003b and 0x7f08003c. That adjacency
   * comes only from the literals as written, so code that picks one should read the named field,
   * not add one to the other.
   */
  public static final int abc_item_background_holo_dark = 0x7f08003b;

  public static final int abc_item_background_holo_light = 0x7f08003c;

  public static final int abc_list_divider_material = 0x7f08003d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003e;

  public static final int abc_list_focused_holo = 0x7f08003f;

  public static final int abc_list_longpressed_holo = 0x7f080040;

  public static final int abc_list_pressed_holo_dark = 0x7f080041;

  public static final int abc_list_pressed_holo_light = 0x7f080042;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080043;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080044;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080045;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080046;

  public static final int abc_list_selector_holo_dark = 0x7f080047;

  public static final int abc_list_selector_holo_light = 0x7f080048;

  /**
   * The _mult and _alpha name endings have no effect on the values; this entry and the next are
   * simply 0x7f080049 and 0x7f08004a in sequence.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080049;

  public static final int abc_popup_background_mtrl_mult = 0x7f08004a;

  public static final int abc_ratingbar_indicator_material = 0x7f08004b;

  public static final int abc_ratingbar_material = 0x7f08004c;

  public static final int abc_ratingbar_small_material = 0x7f08004d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080050;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080051;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080052;

  public static final int abc_seekbar_thumb_material = 0x7f080053;

  public static final int abc_seekbar_tick_mark_material = 0x7f080054;

  public static final int abc_seekbar_track_material = 0x7f080055;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080056;

  public static final int abc_spinner_textfield_background_material = 0x7f080057;

  public static final int abc_switch_thumb_material = 0x7f080058;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080059;

  public static final int abc_tab_indicator_material = 0x7f08005a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005b;

  public static final int abc_text_cursor_material = 0x7f08005c;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005d;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005e;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005f;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080060;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080061;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080062;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080063;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080065;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080066;

  public static final int abc_textfield_search_material = 0x7f080067;

  /**
   * Last of the abc_ run at 0x7f080068. The run holds 84 entries, and 0x68 − 0x15 + 1 = 0x54 = 84,
   * so no value between its ends is skipped.
   */
  public static final int abc_vector_test = 0x7f080068;

  public static final int anim_check = 0x7f080069;

  /**
   * The value 0x7f08006a, between anim_check at 0x7f080069 and this one at 0x7f08006b, is held by
   * no constant in this class. Values are not contiguous across the table, and code must not step
   * through them by incrementing.
   */
  public static final int avatar_koala = 0x7f08006b;

  public static final int avatar_lion = 0x7f08006c;

  public static final int avatar_panda = 0x7f08006d;

  public static final int avatar_tiger = 0x7f08006e;

  public static final int avd_hide_password = 0x7f08006f;

  public static final int avd_show_password = 0x7f080070;

  public static final int back1 = 0x7f080071;

  public static final int back2 = 0x7f080072;

  public static final int back3 = 0x7f080073;

  /**
   * After back3 at 0x7f080073 the next value is 0x7f08007c, so the eight values 0x7f080074 through
   * 0x7f08007b have no name here.
   */
  public static final int bg_alert = 0x7f08007c;

  /**
   * Names starting bg_ sort far from the fg_ name of the same stem, so this entry and
   * fg_arrow_back, at 0x7f08010e, are 0x91 apart.
   */
  public static final int bg_arrow_back = 0x7f08007d;

  public static final int bg_avatar_empty = 0x7f08007e;

  /**
   * bg_button_blue follows bg_avatar_empty at 0x7f08007e after five unused values, 0x7f08007f
   * through 0x7f080083.
   */
  public static final int bg_button_blue = 0x7f080084;

  public static final int bg_button_dark_blue = 0x7f080085;

  public static final int bg_button_gray = 0x7f080086;

  public static final int bg_button_hint = 0x7f080087;

  /**
   * 0x7f080088 is skipped between bg_button_hint and bg_button_signin.
   */
  public static final int bg_button_signin = 0x7f080089;

  public static final int bg_button_transparent = 0x7f08008a;

  public static final int bg_button_white = 0x7f08008b;

  public static final int bg_button_white_blue_outline = 0x7f08008c;

  public static final int bg_button_white_bottom = 0x7f08008d;

  public static final int bg_button_white_top = 0x7f08008e;

  public static final int bg_button_white_top_and_bottom = 0x7f08008f;

  public static final int bg_card = 0x7f080092;

  /**
   * bg_card at 0x7f080092 and bg_card_small at 0x7f080095 share a stem but not adjacent values.
   * The two literals between them are unnamed here.
   */
  public static final int bg_card_small = 0x7f080095;

  public static final int bg_fade = 0x7f08009d;

  /**
   * Twelve values, 0x7f08009e through 0x7f0800a9, lie unnamed between bg_fade and bg_hud.
   */
  public static final int bg_hud = 0x7f0800aa;

  public static final int bg_key = 0x7f0800ab;

  public static final int bg_light_gray = 0x7f0800ad;

  public static final int bg_loader = 0x7f0800af;

  public static final int bg_main = 0x7f0800b0;

  public static final int bg_map_location_selector_address = 0x7f0800b1;

  public static final int bg_map_location_selector_white = 0x7f0800b2;

  public static final int bg_menu = 0x7f0800b3;

  public static final int bg_menu_dual = 0x7f0800b4;

  /**
   * Thirteen values, 0x7f0800b5 through 0x7f0800c1, lie unnamed between bg_menu_dual and this
   * entry.
   */
  public static final int bg_promocode_discount = 0x7f0800c2;

  public static final int bg_round_dark_blue = 0x7f0800c4;

  public static final int bg_shimmer_icon = 0x7f0800ce;

  public static final int bg_shimmer_text = 0x7f0800cf;

  public static final int bg_start_gradient = 0x7f0800d2;

  public static final int bg_tag = 0x7f0800d3;

  public static final int bg_webview_close = 0x7f0800d6;

  public static final int bg_webview_gradient = 0x7f0800d7;

  public static final int car_pin_large = 0x7f0800da;

  public static final int close = 0x7f0800dc;

  public static final int cluster_large = 0x7f0800dd;

  public static final int cluster_small = 0x7f0800de;

  /**
   * From here through design_snackbar_background the values run without a gap from 0x7f0800e0 to
   * 0x7f08010c. That is 0x2d, or 45, entries.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800e0;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800e1;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800e2;

  public static final int com_facebook_button_background = 0x7f0800e3;

  public static final int com_facebook_button_icon = 0x7f0800e4;

  public static final int com_facebook_button_like_background = 0x7f0800e5;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800e6;

  public static final int com_facebook_close = 0x7f0800e7;

  public static final int com_facebook_favicon_blue = 0x7f0800e8;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800e9;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800ea;

  public static final int com_facebook_tooltip_black_background = 0x7f0800eb;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800ec;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800ed;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800ee;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800ef;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800f0;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800f1;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0800f2;

  /**
   * Names starting com_ sort before names starting comm because the underscore's character code,
   * 0x5F, is below that of the letter m, 0x6D. The same rule places every name with an underscore
   * ahead of a longer name that continues with a letter.
   */
  public static final int common_full_open_on_phone = 0x7f0800f3;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800f4;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800f5;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800f6;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800f7;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800f8;

  public static final int common_google_signin_btn_icon_light = 0x7f0800f9;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800fa;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800fb;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800fc;

  public static final int common_google_signin_btn_text_dark = 0x7f0800fd;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800fe;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ff;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080100;

  public static final int common_google_signin_btn_text_disabled = 0x7f080101;

  public static final int common_google_signin_btn_text_light = 0x7f080102;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080103;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080104;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080105;

  /**
   * cursor, at 0x7f080106, and passport_cursor, at 0x7f080181, are separate constants with
   * unrelated values. A similar name does not imply a shared value.
   */
  public static final int cursor = 0x7f080106;

  public static final int design_bottom_navigation_item_background = 0x7f080107;

  public static final int design_fab_background = 0x7f080108;

  public static final int design_ic_visibility = 0x7f080109;

  public static final int design_ic_visibility_off = 0x7f08010a;

  public static final int design_password_eye = 0x7f08010b;

  public static final int design_snackbar_background = 0x7f08010c;

  public static final int fg_arrow_back = 0x7f08010e;

  public static final int fuel_station = 0x7f080112;

  public static final int googleg_disabled_color_18 = 0x7f080115;

  public static final int googleg_standard_color_18 = 0x7f080116;

  /**
   * The ic_ entries are spread with gaps. For example, ic_back_blue at 0x7f08011a is followed by
   * ic_call at 0x7f08011e, leaving three values unnamed.
   */
  public static final int ic_back = 0x7f080119;

  public static final int ic_back_blue = 0x7f08011a;

  public static final int ic_call = 0x7f08011e;

  public static final int ic_camera_simple = 0x7f080121;

  public static final int ic_chevron_down = 0x7f080123;

  public static final int ic_clear = 0x7f080124;

  public static final int ic_cross_small = 0x7f080127;

  public static final int ic_electric_fueling = 0x7f08012a;

  public static final int ic_location = 0x7f080130;

  public static final int ic_location_arrow = 0x7f080131;

  /**
   * The three ic_mtrl_chip_ entries are contiguous, 0x7f080133 to 0x7f080135.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f080133;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080134;

  public static final int ic_mtrl_chip_close_circle = 0x7f080135;

  public static final int ic_reload_blue = 0x7f080139;

  public static final int ic_reload_white = 0x7f08013a;

  public static final int ic_scan = 0x7f08013d;

  /**
   * icon_time sorts after every ic_ name because the underscore in ic_ has a lower character code
   * than the o in icon. It therefore lands at 0x7f08014c, above ic_scan at 0x7f08013d.
   */
  public static final int icon_time = 0x7f08014c;

  /**
   * Ten values, 0x7f08014d through 0x7f080156, lie unnamed before this entry.
   */
  public static final int kazan = 0x7f080157;

  public static final int load = 0x7f080158;

  public static final int logo = 0x7f080159;

  public static final int map_location_point_white = 0x7f08015a;

  public static final int modern_load = 0x7f08015c;

  public static final int moscow = 0x7f08015d;

  /**
   * From here through notify_panel_notification_icon_bg the values are contiguous, 0x7f08015f to
   * 0x7f08016d, except for 0x7f08015e, which is not reached because the run starts after it.
   */
  public static final int mtrl_snackbar_background = 0x7f08015f;

  public static final int mtrl_tabs_default_indicator = 0x7f080160;

  public static final int navigation_empty_icon = 0x7f080161;

  public static final int notification_action_background = 0x7f080162;

  public static final int notification_bg = 0x7f080163;

  public static final int notification_bg_low = 0x7f080164;

  public static final int notification_bg_low_normal = 0x7f080165;

  public static final int notification_bg_low_pressed = 0x7f080166;

  public static final int notification_bg_normal = 0x7f080167;

  public static final int notification_bg_normal_pressed = 0x7f080168;

  public static final int notification_icon_background = 0x7f080169;

  public static final int notification_template_icon_bg = 0x7f08016a;

  public static final int notification_template_icon_low_bg = 0x7f08016b;

  public static final int notification_tile_bg = 0x7f08016c;

  public static final int notify_panel_notification_icon_bg = 0x7f08016d;

  /**
   * The passport_ entries run without a gap from 0x7f080174 to 0x7f0801be. That is 0x4b, or 75,
   * values for 75 names.
   */
  public static final int passport_add_account = 0x7f080174;

  public static final int passport_avatar_google = 0x7f080175;

  public static final int passport_avatar_mailru = 0x7f080176;

  public static final int passport_avatar_outlook = 0x7f080177;

  public static final int passport_avatar_phonish = 0x7f080178;

  public static final int passport_avatar_rambler = 0x7f080179;

  public static final int passport_back = 0x7f08017a;

  public static final int passport_bg_bottom_accounts_selector = 0x7f08017b;

  public static final int passport_bg_button_corners_all_dark_theme_ui2 = 0x7f08017c;

  public static final int passport_bg_button_corners_all_ui2 = 0x7f08017d;

  public static final int passport_bg_button_deny = 0x7f08017e;

  public static final int passport_bg_button_primary_light = 0x7f08017f;

  public static final int passport_bg_suggest_light = 0x7f080180;

  public static final int passport_cursor = 0x7f080181;

  public static final int passport_domik_show_password = 0x7f080182;

  public static final int passport_domik_social_ui2_facebook = 0x7f080183;

  public static final int passport_domik_social_ui2_google = 0x7f080184;

  public static final int passport_domik_social_ui2_google_dark_theme = 0x7f080185;

  public static final int passport_domik_social_ui2_mailru = 0x7f080186;

  public static final int passport_domik_social_ui2_more = 0x7f080187;

  public static final int passport_domik_social_ui2_odnoklassniki = 0x7f080188;

  public static final int passport_domik_social_ui2_phone = 0x7f080189;

  public static final int passport_domik_social_ui2_sberbank = 0x7f08018a;

  public static final int passport_domik_social_ui2_twitter = 0x7f08018b;

  public static final int passport_domik_social_ui2_vkontakte = 0x7f08018c;

  public static final int passport_en_yandex_logo = 0x7f08018d;

  public static final int passport_ic_check_success = 0x7f08018e;

  public static final int passport_ic_domik_hide_password = 0x7f08018f;

  public static final int passport_ic_domik_show_password = 0x7f080190;

  public static final int passport_ic_hide_password = 0x7f080191;

  public static final int passport_ic_login_validation_error = 0x7f080192;

  public static final int passport_ic_login_validation_ok = 0x7f080193;

  public static final int passport_ic_show_password = 0x7f080194;

  public static final int passport_ico_user = 0x7f080195;

  public static final int passport_icon_gimap_logo_err = 0x7f080196;

  public static final int passport_icon_gimap_logo_ok = 0x7f080197;

  public static final int passport_icon_gimap_sw600_land_err_left = 0x7f080198;

  public static final int passport_icon_gimap_sw600_land_err_right = 0x7f080199;

  public static final int passport_icon_gimap_sw600_land_ok_left = 0x7f08019a;

  public static final int passport_icon_gimap_sw600_land_ok_right = 0x7f08019b;

  public static final int passport_icon_rambler_logo = 0x7f08019c;

  public static final int passport_icon_yandex_big = 0x7f08019d;

  /**
   * The numeric size suffixes sort as text, not as numbers. _144 at 0x7f08019e and _192 at
   * 0x7f08019f come before _24 at 0x7f0801a0, and _96 at 0x7f0801a4 is last. Code that wants sizes
   * in numeric order must map each name itself.
   */
  public static final int passport_icon_yandex_en_144 = 0x7f08019e;

  public static final int passport_icon_yandex_en_192 = 0x7f08019f;

  public static final int passport_icon_yandex_en_24 = 0x7f0801a0;

  public static final int passport_icon_yandex_en_36 = 0x7f0801a1;

  public static final int passport_icon_yandex_en_48 = 0x7f0801a2;

  public static final int passport_icon_yandex_en_72 = 0x7f0801a3;

  public static final int passport_icon_yandex_en_96 = 0x7f0801a4;

  public static final int passport_icon_yandex_en_big = 0x7f0801a5;

  public static final int passport_icon_yandex_en_small = 0x7f0801a6;

  /**
   * The _ru_ set repeats the _en_ pattern nine slots higher, 0x7f0801a7 against 0x7f08019e. That
   * offset comes from the literals, not from any rule in this class.
   */
  public static final int passport_icon_yandex_ru_144 = 0x7f0801a7;

  public static final int passport_icon_yandex_ru_192 = 0x7f0801a8;

  public static final int passport_icon_yandex_ru_24 = 0x7f0801a9;

  public static final int passport_icon_yandex_ru_36 = 0x7f0801aa;

  public static final int passport_icon_yandex_ru_48 = 0x7f0801ab;

  public static final int passport_icon_yandex_ru_72 = 0x7f0801ac;

  public static final int passport_icon_yandex_ru_96 = 0x7f0801ad;

  public static final int passport_icon_yandex_ru_big = 0x7f0801ae;

  public static final int passport_icon_yandex_ru_small = 0x7f0801af;

  public static final int passport_icon_yandex_small = 0x7f0801b0;

  public static final int passport_mini_fb = 0x7f0801b1;

  public static final int passport_mini_google = 0x7f0801b2;

  public static final int passport_mini_mail = 0x7f0801b3;

  public static final int passport_mini_ok = 0x7f0801b4;

  public static final int passport_mini_tw = 0x7f0801b5;

  public static final int passport_mini_vk = 0x7f0801b6;

  public static final int passport_next_avatar_placeholder_light = 0x7f0801b7;

  public static final int passport_next_horizontal_divider_dark = 0x7f0801b8;

  public static final int passport_next_horizontal_divider_light = 0x7f0801b9;

  public static final int passport_plus_circle_background = 0x7f0801ba;

  public static final int passport_ru_yandex_logo = 0x7f0801bb;

  public static final int passport_show_password = 0x7f0801bc;

  public static final int passport_warning_dialog_background = 0x7f0801bd;

  public static final int passport_yandex_logo = 0x7f0801be;

  /**
   * 0x7f0801bf and 0x7f0801c0 are skipped between the passport_ run and this entry.
   */
  public static final int piter = 0x7f0801c1;

  public static final int plate = 0x7f0801c2;

  /**
   * The ripple_ entries are gapped. For example, ripple_button_dark_blue at 0x7f0801c9 and
   * ripple_button_light_gray at 0x7f0801ce leave four values unnamed between them.
   */
  public static final int ripple_button_dark_blue = 0x7f0801c9;

  public static final int ripple_button_light_gray = 0x7f0801ce;

  public static final int ripple_button_view_discount = 0x7f0801cf;

  public static final int ripple_button_white_stroke_red = 0x7f0801d1;

  public static final int ripple_circle_blue = 0x7f0801d3;

  public static final int ripple_circle_white = 0x7f0801d5;

  public static final int ripple_menu = 0x7f0801d7;

  public static final int ripple_menu_bottom = 0x7f0801d8;

  public static final int ripple_menu_middle = 0x7f0801d9;

  public static final int ripple_solid_white = 0x7f0801e0;

  public static final int ripple_stroke_white = 0x7f0801e1;

  public static final int ripple_tooltip = 0x7f0801e2;

  public static final int ripple_white = 0x7f0801e4;

  /**
   * From round at 0x7f0801e5 through search_layer_pin_selected_default at 0x7f0801ee the values
   * are contiguous, ten entries in ten slots.
   */
  public static final int round = 0x7f0801e5;

  public static final int scroll_strap = 0x7f0801e6;

  public static final int search = 0x7f0801e7;

  public static final int search_background = 0x7f0801e8;

  public static final int search_layer_advert_pin_dust_default = 0x7f0801e9;

  public static final int search_layer_advert_pin_icon_default = 0x7f0801ea;

  public static final int search_layer_pin_dust_default = 0x7f0801eb;

  public static final int search_layer_pin_empty = 0x7f0801ec;

  public static final int search_layer_pin_icon_default = 0x7f0801ed;

  public static final int search_layer_pin_selected_default = 0x7f0801ee;

  /**
   * The selector_ and social_ entries together run gap-free from 0x7f0801f2 to 0x7f0801fd.
   */
  public static final int selector_blue_button_text_primary = 0x7f0801f2;

  public static final int selector_text_primary = 0x7f0801f3;

  public static final int selector_white_button_text_primary = 0x7f0801f4;

  /**
   * The nine social_ names with two-letter suffixes step by one from 0x7f0801f5, in the order
   * their suffixes sort as text.
   */
  public static final int social_fb = 0x7f0801f5;

  public static final int social_gg = 0x7f0801f6;

  public static final int social_mr = 0x7f0801f7;

  public static final int social_ms = 0x7f0801f8;

  public static final int social_ok = 0x7f0801f9;

  public static final int social_ra = 0x7f0801fa;

  public static final int social_tw = 0x7f0801fb;

  public static final int social_vk = 0x7f0801fc;

  public static final int social_yh = 0x7f0801fd;

  public static final int state_delete = 0x7f0801ff;

  public static final int tooltip_frame_dark = 0x7f080204;

  public static final int tooltip_frame_light = 0x7f080205;

  /**
   * disabled sorts before enabled, so torch_disabled takes 0x7f080206 and torch_enabled takes
   * 0x7f080207.
   */
  public static final int torch_disabled = 0x7f080206;

  public static final int torch_enabled = 0x7f080207;

  /**
   * The vec_ entries run from 0x7f08020f to 0x7f080252 with many unnamed values between them, so
   * their count is not their span.
   */
  public static final int vec_alert_failure = 0x7f08020f;

  public static final int vec_arrow_right = 0x7f080211;

  public static final int vec_arrow_right_blue = 0x7f080212;

  public static final int vec_auto = 0x7f080214;

  public static final int vec_badge = 0x7f080218;

  public static final int vec_bank = 0x7f080219;

  public static final int vec_cafe = 0x7f08021c;

  public static final int vec_carrera = 0x7f08021d;

  /**
   * vec_check_white at 0x7f08021f precedes vec_checked at 0x7f080220 because the underscore sorts
   * below the letter e.
   */
  public static final int vec_check_white = 0x7f08021f;

  public static final int vec_checked = 0x7f080220;

  public static final int vec_cinema = 0x7f080221;

  public static final int vec_close = 0x7f080222;

  public static final int vec_compass = 0x7f080223;

  public static final int vec_delete_black = 0x7f080227;

  public static final int vec_delete_white = 0x7f080228;

  public static final int vec_email = 0x7f08022a;

  public static final int vec_florist = 0x7f08022d;

  public static final int vec_fueling = 0x7f08022e;

  public static final int vec_future = 0x7f08022f;

  public static final int vec_groceries = 0x7f080231;

  public static final int vec_hair_salon = 0x7f080232;

  public static final int vec_hospital = 0x7f080234;

  public static final int vec_inst = 0x7f080235;

  public static final int vec_line = 0x7f080236;

  public static final int vec_location = 0x7f080237;

  public static final int vec_macan = 0x7f080239;

  public static final int vec_pharmacy = 0x7f08023d;

  public static final int vec_placeholder = 0x7f080240;

  public static final int vec_post = 0x7f080242;

  public static final int vec_sale = 0x7f080245;

  public static final int vec_settings_blue = 0x7f080247;

  public static final int vec_settings_white = 0x7f080248;

  public static final int vec_success = 0x7f08024a;

  public static final int vec_tg = 0x7f08024b;

  public static final int vec_unchecked = 0x7f08024d;

  public static final int vec_university = 0x7f08024e;

  public static final int vec_unknown = 0x7f08024f;

  public static final int vec_vine = 0x7f080250;

  public static final int vec_warning_dot = 0x7f080252;

  /**
   * Twenty-five values, 0x7f080253 through 0x7f08026b, lie unnamed between vec_warning_dot and
   * this entry.
   */
  public static final int ya_styles_button_main_action = 0x7f08026c;

  public static final int ya_styles_button_main_action_normal = 0x7f08026d;

  public static final int ya_styles_text_select_handle_left = 0x7f08026e;

  public static final int ya_styles_text_select_handle_middle = 0x7f08026f;

  public static final int ya_styles_text_select_handle_right = 0x7f080270;

  public static final int ya_styles_toolbar_background_white = 0x7f080271;

  public static final int yandex_logo_en = 0x7f080272;

  public static final int yandex_logo_en_white = 0x7f080273;

  public static final int yandex_logo_ru = 0x7f080274;

  /**
   * Highest value in the table. From 0x7f080015 to 0x7f080275 the range spans 0x261, or 609,
   * slots, and 385 constants are named, so 224 values in that range have no name in this class.
   */
  public static final int yandex_logo_ru_white = 0x7f080275;
}
