/*
 * Holds a flat table of named int constants and no behaviour: every member is a public static
 * final int set from a literal, so callers read a value by field name, as in DrawableIds.logo
 * giving 2131231065. Each field is a compile-time constant, which javac copies into every class
 * that reads it, so a value edited here reaches a caller only once that caller is recompiled. The
 * 427 values rise strictly in declaration order from 2131230741 to 2131231349, which makes every
 * value unique. There is no mutable state and no method, so no call order applies.
 */
package app.resources;

/**
 * Declared final, so it cannot be extended; with no constructor written, Java supplies a public
 * no-argument one, yet no instance is needed because every member is static. Nothing here maps a
 * number back to its field name, so a caller holding only a value must keep its own lookup if it
 * needs the name. Class.getDeclaredFields does not promise declaration order, so code that depends
 * on the ascending order should sort reflected fields by value.
 */
public final class DrawableIds {

    /**
     * Lowest value in the table. From here through abc_vector_test each field is exactly one more
     * than the one before, 84 fields in all, so abc_vector_test equals 2131230741 + 83 =
     * 2131230824; this is the longest gap-free run in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230741;

    public static final int abc_action_bar_item_background_material = 2131230742;

    public static final int abc_btn_borderless_material = 2131230743;

    public static final int abc_btn_check_material = 2131230744;

    /**
     * Inside a gap-free run, adding to a value lands on a later field:
     * abc_btn_check_to_on_mtrl_000 + 1 = 2131230746, which is abc_btn_check_to_on_mtrl_015. The
     * same sum taken across a gap lands on a number no field declares, so reaching a field by its
     * name is the only form that holds everywhere in the table.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230745;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230746;

    public static final int abc_btn_colored_material = 2131230747;

    public static final int abc_btn_default_mtrl_shape = 2131230748;

    public static final int abc_btn_radio_material = 2131230749;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;

    public static final int abc_cab_background_internal_bg = 2131230754;

    public static final int abc_cab_background_top_material = 2131230755;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;

    public static final int abc_control_background_material = 2131230757;

    public static final int abc_dialog_material_background = 2131230758;

    public static final int abc_edit_text_material = 2131230759;

    public static final int abc_ic_ab_back_material = 2131230760;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;

    public static final int abc_ic_clear_material = 2131230762;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;

    public static final int abc_ic_go_search_api_material = 2131230764;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;

    public static final int abc_ic_menu_overflow_material = 2131230767;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;

    public static final int abc_ic_search_api_material = 2131230771;

    public static final int abc_ic_star_black_16dp = 2131230772;

    public static final int abc_ic_star_black_36dp = 2131230773;

    public static final int abc_ic_star_black_48dp = 2131230774;

    public static final int abc_ic_star_half_black_16dp = 2131230775;

    public static final int abc_ic_star_half_black_36dp = 2131230776;

    public static final int abc_ic_star_half_black_48dp = 2131230777;

    public static final int abc_ic_voice_search_api_material = 2131230778;

    /**
     * Each _dark and _light pair in this stretch sits on adjacent values with the _dark field
     * first, for example 2131230779 and 2131230780 here, and 2131230787 and 2131230788 for the
     * selector background transition pair below.
     */
    public static final int abc_item_background_holo_dark = 2131230779;

    public static final int abc_item_background_holo_light = 2131230780;

    public static final int abc_list_divider_material = 2131230781;

    public static final int abc_list_divider_mtrl_alpha = 2131230782;

    public static final int abc_list_focused_holo = 2131230783;

    public static final int abc_list_longpressed_holo = 2131230784;

    public static final int abc_list_pressed_holo_dark = 2131230785;

    public static final int abc_list_pressed_holo_light = 2131230786;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230787;

    public static final int abc_list_selector_background_transition_holo_light = 2131230788;

    public static final int abc_list_selector_disabled_holo_dark = 2131230789;

    public static final int abc_list_selector_disabled_holo_light = 2131230790;

    public static final int abc_list_selector_holo_dark = 2131230791;

    public static final int abc_list_selector_holo_light = 2131230792;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230793;

    public static final int abc_popup_background_mtrl_mult = 2131230794;

    public static final int abc_ratingbar_indicator_material = 2131230795;

    public static final int abc_ratingbar_material = 2131230796;

    public static final int abc_ratingbar_small_material = 2131230797;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230798;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230799;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230800;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230801;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230802;

    public static final int abc_seekbar_thumb_material = 2131230803;

    public static final int abc_seekbar_tick_mark_material = 2131230804;

    public static final int abc_seekbar_track_material = 2131230805;

    public static final int abc_spinner_mtrl_am_alpha = 2131230806;

    public static final int abc_spinner_textfield_background_material = 2131230807;

    public static final int abc_switch_thumb_material = 2131230808;

    public static final int abc_switch_track_mtrl_alpha = 2131230809;

    public static final int abc_tab_indicator_material = 2131230810;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230811;

    public static final int abc_text_cursor_material = 2131230812;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230813;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230814;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230815;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230816;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230817;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230818;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230819;

    public static final int abc_textfield_default_mtrl_alpha = 2131230820;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230821;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230822;

    public static final int abc_textfield_search_material = 2131230823;

    public static final int abc_vector_test = 2131230824;

    /**
     * anim_check, 2131230825, precedes a break in the sequence: the next field, avatar_koala, is
     * 2131230827, so 2131230826 belongs to no field here.
     */
    public static final int anim_check = 2131230825;

    public static final int avatar_koala = 2131230827;

    public static final int avatar_lion = 2131230828;

    public static final int avatar_panda = 2131230829;

    public static final int avatar_tiger = 2131230830;

    public static final int avd_hide_password = 2131230831;

    public static final int avd_show_password = 2131230832;

    public static final int back1 = 2131230833;

    public static final int back2 = 2131230834;

    public static final int back3 = 2131230835;

    /**
     * bg_alert jumps from back3's 2131230835 to 2131230844, leaving the eight values 2131230836
     * through 2131230843 without a field; a switch over these constants that reaches its default
     * branch for such a value is seeing a number this class never declares.
     */
    public static final int bg_alert = 2131230844;

    public static final int bg_arrow_back = 2131230845;

    public static final int bg_avatar_empty = 2131230846;

    public static final int bg_bubble_operator = 2131230850;

    public static final int bg_bubble_user = 2131230851;

    public static final int bg_button_blue = 2131230852;

    public static final int bg_button_dark_blue = 2131230853;

    public static final int bg_button_gray = 2131230854;

    public static final int bg_button_hint = 2131230855;

    public static final int bg_button_signin = 2131230857;

    public static final int bg_button_transparent = 2131230858;

    public static final int bg_button_white = 2131230859;

    public static final int bg_button_white_blue_outline = 2131230860;

    public static final int bg_button_white_bottom = 2131230861;

    public static final int bg_button_white_top = 2131230862;

    public static final int bg_button_white_top_and_bottom = 2131230863;

    /**
     * Because no two fields share a value, every constant here can appear as a case label in one
     * switch statement; a repeated value would make javac reject that switch for a duplicate
     * label. The same uniqueness means two of these values compare equal with == only when they
     * come from the same field.
     */
    public static final int bg_card = 2131230866;

    public static final int bg_card_chat = 2131230868;

    public static final int bg_card_small = 2131230869;

    public static final int bg_categories = 2131230870;

    public static final int bg_circle_gray = 2131230872;

    public static final int bg_fade = 2131230877;

    public static final int bg_fine_details_bot = 2131230883;

    public static final int bg_fine_details_top = 2131230884;

    public static final int bg_fine_preview = 2131230885;

    public static final int bg_hud = 2131230890;

    public static final int bg_key = 2131230891;

    public static final int bg_light_gray = 2131230893;

    public static final int bg_loader = 2131230895;

    public static final int bg_main = 2131230896;

    public static final int bg_map_location_selector_address = 2131230897;

    public static final int bg_map_location_selector_white = 2131230898;

    public static final int bg_menu = 2131230899;

    public static final int bg_menu_dual = 2131230900;

    public static final int bg_message_input = 2131230902;

    public static final int bg_message_timestamp = 2131230903;

    public static final int bg_oval_dark_blue = 2131230908;

    public static final int bg_oval_shady = 2131230909;

    public static final int bg_round_dark_blue = 2131230916;

    public static final int bg_scroll_strap = 2131230917;

    public static final int bg_scroll_strap_shape = 2131230918;

    public static final int bg_shimmer_chat_message_left_bottom = 2131230922;

    public static final int bg_shimmer_chat_message_left_top = 2131230923;

    public static final int bg_shimmer_chat_message_right_bottom = 2131230924;

    public static final int bg_shimmer_chat_message_right_top = 2131230925;

    public static final int bg_shimmer_icon = 2131230926;

    public static final int bg_shimmer_text = 2131230927;

    public static final int bg_start_gradient = 2131230930;

    public static final int bg_tag = 2131230931;

    public static final int bg_trip = 2131230932;

    public static final int bg_unread_message_sign = 2131230933;

    public static final int bg_webview_close = 2131230934;

    public static final int bg_webview_gradient = 2131230935;

    /**
     * car_pin_large, 2131230938, follows bg_webview_gradient at 2131230935, so 2131230936 and
     * 2131230937 have no field; the next field, close, then skips 2131230939 as well.
     */
    public static final int car_pin_large = 2131230938;

    public static final int close = 2131230940;

    public static final int cluster_large = 2131230941;

    public static final int cluster_small = 2131230942;

    /**
     * From this field, valued 2131230944, through fuel_station at 2131230994 the values run
     * without a break, 51 consecutive fields, the third-longest such run; the field after
     * fuel_station is valued 2131230997, skipping 2131230995 and 2131230996.
     */
    public static final int com_facebook_auth_dialog_background = 2131230944;

    public static final int com_facebook_auth_dialog_cancel_background = 2131230945;

    public static final int com_facebook_auth_dialog_header_background = 2131230946;

    public static final int com_facebook_button_background = 2131230947;

    public static final int com_facebook_button_icon = 2131230948;

    public static final int com_facebook_button_like_background = 2131230949;

    public static final int com_facebook_button_like_icon_selected = 2131230950;

    public static final int com_facebook_close = 2131230951;

    public static final int com_facebook_favicon_blue = 2131230952;

    public static final int com_facebook_profile_picture_blank_portrait = 2131230953;

    public static final int com_facebook_profile_picture_blank_square = 2131230954;

    public static final int com_facebook_tooltip_black_background = 2131230955;

    public static final int com_facebook_tooltip_black_bottomnub = 2131230956;

    public static final int com_facebook_tooltip_black_topnub = 2131230957;

    public static final int com_facebook_tooltip_black_xout = 2131230958;

    public static final int com_facebook_tooltip_blue_background = 2131230959;

    public static final int com_facebook_tooltip_blue_bottomnub = 2131230960;

    public static final int com_facebook_tooltip_blue_topnub = 2131230961;

    public static final int com_facebook_tooltip_blue_xout = 2131230962;

    public static final int common_full_open_on_phone = 2131230963;

    public static final int common_google_signin_btn_icon_dark = 2131230964;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230965;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230966;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230967;

    public static final int common_google_signin_btn_icon_disabled = 2131230968;

    public static final int common_google_signin_btn_icon_light = 2131230969;

    public static final int common_google_signin_btn_icon_light_focused = 2131230970;

    public static final int common_google_signin_btn_icon_light_normal = 2131230971;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230972;

    public static final int common_google_signin_btn_text_dark = 2131230973;

    public static final int common_google_signin_btn_text_dark_focused = 2131230974;

    public static final int common_google_signin_btn_text_dark_normal = 2131230975;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230976;

    public static final int common_google_signin_btn_text_disabled = 2131230977;

    public static final int common_google_signin_btn_text_light = 2131230978;

    public static final int common_google_signin_btn_text_light_focused = 2131230979;

    public static final int common_google_signin_btn_text_light_normal = 2131230980;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230981;

    public static final int cursor = 2131230982;

    public static final int design_bottom_navigation_item_background = 2131230983;

    public static final int design_fab_background = 2131230984;

    public static final int design_ic_visibility = 2131230985;

    public static final int design_ic_visibility_off = 2131230986;

    public static final int design_password_eye = 2131230987;

    public static final int design_snackbar_background = 2131230988;

    public static final int end_point = 2131230989;

    public static final int fg_arrow_back = 2131230990;

    public static final int fg_trip = 2131230991;

    public static final int focus_marker_fill = 2131230992;

    public static final int focus_marker_outline = 2131230993;

    public static final int fuel_station = 2131230994;

    public static final int googleg_disabled_color_18 = 2131230997;

    public static final int googleg_standard_color_18 = 2131230998;

    /**
     * ic_arrow_up, 2131231000, sits two above the field before it, so the single value 2131230999
     * has no field.
     */
    public static final int ic_arrow_up = 2131231000;

    public static final int ic_back = 2131231001;

    public static final int ic_back_blue = 2131231002;

    public static final int ic_bonus = 2131231004;

    public static final int ic_burger = 2131231005;

    public static final int ic_call = 2131231006;

    public static final int ic_call_aerial = 2131231007;

    public static final int ic_camera_simple = 2131231009;

    public static final int ic_card_circles = 2131231010;

    public static final int ic_chevron_down = 2131231011;

    public static final int ic_clear = 2131231012;

    public static final int ic_clip = 2131231013;

    public static final int ic_create_chat = 2131231014;

    public static final int ic_cross_small = 2131231015;

    public static final int ic_electric_fueling = 2131231018;

    public static final int ic_email_aerial = 2131231019;

    public static final int ic_location = 2131231024;

    public static final int ic_location_arrow = 2131231025;

    public static final int ic_location_pin = 2131231026;

    public static final int ic_mtrl_chip_checked_black = 2131231027;

    public static final int ic_mtrl_chip_checked_circle = 2131231028;

    public static final int ic_mtrl_chip_close_circle = 2131231029;

    public static final int ic_photo_camera = 2131231030;

    public static final int ic_play = 2131231031;

    public static final int ic_reload = 2131231032;

    public static final int ic_reload_blue = 2131231033;

    public static final int ic_reload_white = 2131231034;

    public static final int ic_ride = 2131231035;

    /**
     * ic_video_camera, 2131231049, comes 14 above ic_ride's 2131231035, so the 13 values between
     * them have no field; this is the second-widest break in the table.
     */
    public static final int ic_video_camera = 2131231049;

    public static final int icon_time = 2131231052;

    /**
     * This field, 2131231063, is 11 above icon_time's 2131231052, leaving ten values undeclared
     * before a short run of four consecutive values that ends at map_location_point_white,
     * 2131231066.
     */
    public static final int kazan = 2131231063;

    public static final int load = 2131231064;

    public static final int logo = 2131231065;

    public static final int map_location_point_white = 2131231066;

    public static final int modern_load = 2131231068;

    public static final int moscow = 2131231069;

    /**
     * mtrl_snackbar_background opens a run of 15 consecutive values, 2131231071 through
     * notify_panel_notification_icon_bg at 2131231085.
     */
    public static final int mtrl_snackbar_background = 2131231071;

    public static final int mtrl_tabs_default_indicator = 2131231072;

    public static final int navigation_empty_icon = 2131231073;

    public static final int notification_action_background = 2131231074;

    public static final int notification_bg = 2131231075;

    public static final int notification_bg_low = 2131231076;

    public static final int notification_bg_low_normal = 2131231077;

    public static final int notification_bg_low_pressed = 2131231078;

    public static final int notification_bg_normal = 2131231079;

    public static final int notification_bg_normal_pressed = 2131231080;

    public static final int notification_icon_background = 2131231081;

    public static final int notification_template_icon_bg = 2131231082;

    public static final int notification_template_icon_low_bg = 2131231083;

    public static final int notification_tile_bg = 2131231084;

    public static final int notify_panel_notification_icon_bg = 2131231085;

    /**
     * passport_add_account, 2131231092, starts the second-longest gap-free run in the table: 75
     * fields, each one above the last, ending at 2131231166. Within this run a field's value minus
     * 2131231092 gives its zero-based position, so passport_back at 2131231098 is at position 6.
     */
    public static final int passport_add_account = 2131231092;

    public static final int passport_avatar_google = 2131231093;

    public static final int passport_avatar_mailru = 2131231094;

    public static final int passport_avatar_outlook = 2131231095;

    public static final int passport_avatar_phonish = 2131231096;

    public static final int passport_avatar_rambler = 2131231097;

    public static final int passport_back = 2131231098;

    public static final int passport_bg_bottom_accounts_selector = 2131231099;

    public static final int passport_bg_button_corners_all_dark_theme_ui2 = 2131231100;

    public static final int passport_bg_button_corners_all_ui2 = 2131231101;

    public static final int passport_bg_button_deny = 2131231102;

    public static final int passport_bg_button_primary_light = 2131231103;

    public static final int passport_bg_suggest_light = 2131231104;

    public static final int passport_cursor = 2131231105;

    public static final int passport_domik_show_password = 2131231106;

    public static final int passport_domik_social_ui2_facebook = 2131231107;

    public static final int passport_domik_social_ui2_google = 2131231108;

    public static final int passport_domik_social_ui2_google_dark_theme = 2131231109;

    public static final int passport_domik_social_ui2_mailru = 2131231110;

    public static final int passport_domik_social_ui2_more = 2131231111;

    public static final int passport_domik_social_ui2_odnoklassniki = 2131231112;

    public static final int passport_domik_social_ui2_phone = 2131231113;

    public static final int passport_domik_social_ui2_sberbank = 2131231114;

    public static final int passport_domik_social_ui2_twitter = 2131231115;

    public static final int passport_domik_social_ui2_vkontakte = 2131231116;

    public static final int passport_en_yandex_logo = 2131231117;

    public static final int passport_ic_check_success = 2131231118;

    public static final int passport_ic_domik_hide_password = 2131231119;

    public static final int passport_ic_domik_show_password = 2131231120;

    public static final int passport_ic_hide_password = 2131231121;

    public static final int passport_ic_login_validation_error = 2131231122;

    public static final int passport_ic_login_validation_ok = 2131231123;

    public static final int passport_ic_show_password = 2131231124;

    public static final int passport_ico_user = 2131231125;

    public static final int passport_icon_gimap_logo_err = 2131231126;

    public static final int passport_icon_gimap_logo_ok = 2131231127;

    public static final int passport_icon_gimap_sw600_land_err_left = 2131231128;

    public static final int passport_icon_gimap_sw600_land_err_right = 2131231129;

    public static final int passport_icon_gimap_sw600_land_ok_left = 2131231130;

    public static final int passport_icon_gimap_sw600_land_ok_right = 2131231131;

    public static final int passport_icon_rambler_logo = 2131231132;

    public static final int passport_icon_yandex_big = 2131231133;

    /**
     * In this group the values follow the text order of the names, not the size in them: the _144
     * and _192 fields come before _24, so the numbers 2131231134 through 2131231140 do not rise
     * with the number written in each name.
     */
    public static final int passport_icon_yandex_en_144 = 2131231134;

    public static final int passport_icon_yandex_en_192 = 2131231135;

    public static final int passport_icon_yandex_en_24 = 2131231136;

    public static final int passport_icon_yandex_en_36 = 2131231137;

    public static final int passport_icon_yandex_en_48 = 2131231138;

    public static final int passport_icon_yandex_en_72 = 2131231139;

    public static final int passport_icon_yandex_en_96 = 2131231140;

    public static final int passport_icon_yandex_en_big = 2131231141;

    public static final int passport_icon_yandex_en_small = 2131231142;

    public static final int passport_icon_yandex_ru_144 = 2131231143;

    public static final int passport_icon_yandex_ru_192 = 2131231144;

    public static final int passport_icon_yandex_ru_24 = 2131231145;

    public static final int passport_icon_yandex_ru_36 = 2131231146;

    public static final int passport_icon_yandex_ru_48 = 2131231147;

    public static final int passport_icon_yandex_ru_72 = 2131231148;

    public static final int passport_icon_yandex_ru_96 = 2131231149;

    public static final int passport_icon_yandex_ru_big = 2131231150;

    public static final int passport_icon_yandex_ru_small = 2131231151;

    public static final int passport_icon_yandex_small = 2131231152;

    public static final int passport_mini_fb = 2131231153;

    public static final int passport_mini_google = 2131231154;

    public static final int passport_mini_mail = 2131231155;

    public static final int passport_mini_ok = 2131231156;

    public static final int passport_mini_tw = 2131231157;

    public static final int passport_mini_vk = 2131231158;

    public static final int passport_next_avatar_placeholder_light = 2131231159;

    public static final int passport_next_horizontal_divider_dark = 2131231160;

    public static final int passport_next_horizontal_divider_light = 2131231161;

    public static final int passport_plus_circle_background = 2131231162;

    public static final int passport_ru_yandex_logo = 2131231163;

    public static final int passport_show_password = 2131231164;

    public static final int passport_warning_dialog_background = 2131231165;

    public static final int passport_yandex_logo = 2131231166;

    /**
     * A gap of two, 2131231167 and 2131231168, separates this field from the run above.
     */
    public static final int piter = 2131231169;

    public static final int plate = 2131231170;

    public static final int red_footer = 2131231174;

    public static final int ripple_button_dark_blue = 2131231177;

    public static final int ripple_button_gray = 2131231181;

    public static final int ripple_button_light_gray = 2131231182;

    public static final int ripple_button_white_stroke_red = 2131231185;

    public static final int ripple_circle_blue = 2131231187;

    public static final int ripple_circle_white = 2131231189;

    public static final int ripple_circle_white_stroke = 2131231190;

    public static final int ripple_menu = 2131231191;

    public static final int ripple_menu_bottom = 2131231192;

    public static final int ripple_menu_middle = 2131231193;

    /**
     * ripple_solid_white, 2131231200, sits 7 above ripple_menu_middle's 2131231193; the ripple_
     * fields spread from 2131231177 to 2131231204 with several holes, so they cannot be enumerated
     * by stepping one value at a time.
     */
    public static final int ripple_solid_white = 2131231200;

    public static final int ripple_stroke_white = 2131231201;

    public static final int ripple_tooltip = 2131231202;

    public static final int ripple_trans = 2131231203;

    public static final int ripple_white = 2131231204;

    public static final int round = 2131231205;

    public static final int scroll_strap = 2131231206;

    public static final int search = 2131231207;

    public static final int search_background = 2131231208;

    public static final int search_layer_advert_pin_dust_default = 2131231209;

    public static final int search_layer_advert_pin_icon_default = 2131231210;

    public static final int search_layer_pin_dust_default = 2131231211;

    public static final int search_layer_pin_empty = 2131231212;

    public static final int search_layer_pin_icon_default = 2131231213;

    public static final int search_layer_pin_selected_default = 2131231214;

    /**
     * selector_blue_button_text_primary, 2131231218, is 4 above the last search_layer_ field at
     * 2131231214, leaving three values undeclared before a run of 14 consecutive fields ending at
     * state_delete, 2131231231.
     */
    public static final int selector_blue_button_text_primary = 2131231218;

    public static final int selector_text_primary = 2131231219;

    public static final int selector_white_button_text_primary = 2131231220;

    public static final int social_fb = 2131231221;

    public static final int social_gg = 2131231222;

    public static final int social_mr = 2131231223;

    public static final int social_ms = 2131231224;

    public static final int social_ok = 2131231225;

    public static final int social_ra = 2131231226;

    public static final int social_tw = 2131231227;

    public static final int social_vk = 2131231228;

    public static final int social_yh = 2131231229;

    public static final int start = 2131231230;

    public static final int state_delete = 2131231231;

    public static final int switch_camera = 2131231235;

    public static final int tooltip_frame_dark = 2131231236;

    public static final int tooltip_frame_light = 2131231237;

    public static final int torch_disabled = 2131231238;

    public static final int torch_enabled = 2131231239;

    /**
     * vec_alert_failure, 2131231247, follows torch_enabled's 2131231239, so seven values are
     * skipped; from here to vec_warning_dot at 2131231314 each step between neighbouring vec_
     * fields is between 1 and 4.
     */
    public static final int vec_alert_failure = 2131231247;

    public static final int vec_arrow_right = 2131231249;

    public static final int vec_arrow_right_blue = 2131231250;

    public static final int vec_auto = 2131231252;

    public static final int vec_badge = 2131231256;

    public static final int vec_bank = 2131231257;

    public static final int vec_cafe = 2131231260;

    public static final int vec_carrera = 2131231261;

    public static final int vec_check_white = 2131231263;

    public static final int vec_checked = 2131231264;

    public static final int vec_cinema = 2131231265;

    public static final int vec_close = 2131231266;

    public static final int vec_compass = 2131231267;

    public static final int vec_delete_black = 2131231271;

    public static final int vec_delete_white = 2131231272;

    public static final int vec_email = 2131231274;

    public static final int vec_florist = 2131231277;

    public static final int vec_fueling = 2131231278;

    public static final int vec_future = 2131231279;

    public static final int vec_groceries = 2131231281;

    public static final int vec_hair_salon = 2131231282;

    public static final int vec_hospital = 2131231284;

    public static final int vec_inst = 2131231285;

    public static final int vec_line = 2131231286;

    public static final int vec_location = 2131231287;

    public static final int vec_macan = 2131231289;

    public static final int vec_pharmacy = 2131231293;

    public static final int vec_placeholder = 2131231296;

    public static final int vec_post = 2131231298;

    public static final int vec_price_done = 2131231299;

    public static final int vec_sale = 2131231301;

    public static final int vec_settings_blue = 2131231303;

    public static final int vec_settings_white = 2131231304;

    public static final int vec_success = 2131231306;

    public static final int vec_tg = 2131231307;

    public static final int vec_unchecked = 2131231309;

    public static final int vec_university = 2131231310;

    public static final int vec_unknown = 2131231311;

    public static final int vec_vine = 2131231312;

    public static final int vec_warning_dot = 2131231314;

    /**
     * This field, 2131231340, is 26 above vec_warning_dot's 2131231314, the widest break in the
     * table, with 25 undeclared values between them; from here the last ten fields are
     * consecutive.
     */
    public static final int ya_styles_button_main_action = 2131231340;

    public static final int ya_styles_button_main_action_normal = 2131231341;

    public static final int ya_styles_text_select_handle_left = 2131231342;

    public static final int ya_styles_text_select_handle_middle = 2131231343;

    public static final int ya_styles_text_select_handle_right = 2131231344;

    public static final int ya_styles_toolbar_background_white = 2131231345;

    public static final int yandex_logo_en = 2131231346;

    public static final int yandex_logo_en_white = 2131231347;

    public static final int yandex_logo_ru = 2131231348;

    /**
     * Highest value in the table, 2131231349. Across the span from 2131230741 there are 609
     * possible numbers but only 427 fields, so 182 numbers in that range belong to no field.
     * Integer.MAX_VALUE lies 16252298 above this value, so adding a small offset to any constant
     * stays within int range, while adding two of these constants together overflows to a negative
     * int.
     */
    public static final int yandex_logo_ru_white = 2131231349;
}
