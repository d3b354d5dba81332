/*
 * Defines a flat table of named int constants, one public static final field per name, which
 * callers read as DrawableIds.name without creating an instance. Every field except torch_disabled
 * and torch_enabled has a constant initializer, so javac copies those numbers into each class that
 * uses them instead of reading the field at run time. The two torch fields are blank finals that
 * get their values in the static initializer at the end, so reading either one goes through a real
 * field access that first initializes this class. Values rise strictly in declaration order, from
 * 2131230741 to 2131231349, in runs of consecutive numbers broken by gaps that no field here
 * covers.
 */
package app.camera;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one. Since every field is static, an instance carries no state of
 * its own, and all reads go through the class.
 */
public final class DrawableIds {
    /**
     * Lowest value in the table, 2131230741. Because this field and every other initialized field
     * here is a constant variable, javac writes the number itself into each class that uses it.
     * Editing a value here without recompiling those classes leaves them on the old number. The
     * fields from here through abc_vector_test have no gap: 2131230824 minus 2131230741 is 83,
     * which gives 84 consecutive values for the 84 abc_ fields.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230741;

    public final static int abc_action_bar_item_background_material = 2131230742;

    public final static int abc_btn_borderless_material = 2131230743;

    public final static int abc_btn_check_material = 2131230744;

    public final static int abc_btn_check_to_on_mtrl_000 = 2131230745;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131230746;

    public final static int abc_btn_colored_material = 2131230747;

    public final static int abc_btn_default_mtrl_shape = 2131230748;

    public final static int abc_btn_radio_material = 2131230749;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230750;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230751;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230752;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230753;

    public final static int abc_cab_background_internal_bg = 2131230754;

    public final static int abc_cab_background_top_material = 2131230755;

    public final static int abc_cab_background_top_mtrl_alpha = 2131230756;

    public final static int abc_control_background_material = 2131230757;

    public final static int abc_dialog_material_background = 2131230758;

    public final static int abc_edit_text_material = 2131230759;

    public final static int abc_ic_ab_back_material = 2131230760;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230761;

    public final static int abc_ic_clear_material = 2131230762;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230763;

    public final static int abc_ic_go_search_api_material = 2131230764;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230766;

    public final static int abc_ic_menu_overflow_material = 2131230767;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230769;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131230770;

    public final static int abc_ic_search_api_material = 2131230771;

    public final static int abc_ic_star_black_16dp = 2131230772;

    public final static int abc_ic_star_black_36dp = 2131230773;

    public final static int abc_ic_star_black_48dp = 2131230774;

    public final static int abc_ic_star_half_black_16dp = 2131230775;

    public final static int abc_ic_star_half_black_36dp = 2131230776;

    public final static int abc_ic_star_half_black_48dp = 2131230777;

    public final static int abc_ic_voice_search_api_material = 2131230778;

    public final static int abc_item_background_holo_dark = 2131230779;

    public final static int abc_item_background_holo_light = 2131230780;

    public final static int abc_list_divider_material = 2131230781;

    public final static int abc_list_divider_mtrl_alpha = 2131230782;

    public final static int abc_list_focused_holo = 2131230783;

    public final static int abc_list_longpressed_holo = 2131230784;

    public final static int abc_list_pressed_holo_dark = 2131230785;

    public final static int abc_list_pressed_holo_light = 2131230786;

    public final static int abc_list_selector_background_transition_holo_dark = 2131230787;

    public final static int abc_list_selector_background_transition_holo_light = 2131230788;

    public final static int abc_list_selector_disabled_holo_dark = 2131230789;

    public final static int abc_list_selector_disabled_holo_light = 2131230790;

    public final static int abc_list_selector_holo_dark = 2131230791;

    public final static int abc_list_selector_holo_light = 2131230792;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230793;

    public final static int abc_popup_background_mtrl_mult = 2131230794;

    public final static int abc_ratingbar_indicator_material = 2131230795;

    public final static int abc_ratingbar_material = 2131230796;

    public final static int abc_ratingbar_small_material = 2131230797;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230798;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230799;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230800;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131230801;

    public final static int abc_scrubber_track_mtrl_alpha = 2131230802;

    public final static int abc_seekbar_thumb_material = 2131230803;

    public final static int abc_seekbar_tick_mark_material = 2131230804;

    public final static int abc_seekbar_track_material = 2131230805;

    public final static int abc_spinner_mtrl_am_alpha = 2131230806;

    public final static int abc_spinner_textfield_background_material = 2131230807;

    public final static int abc_switch_thumb_material = 2131230808;

    public final static int abc_switch_track_mtrl_alpha = 2131230809;

    public final static int abc_tab_indicator_material = 2131230810;

    public final static int abc_tab_indicator_mtrl_alpha = 2131230811;

    public final static int abc_text_cursor_material = 2131230812;

    public final static int abc_text_select_handle_left_mtrl_dark = 2131230813;

    public final static int abc_text_select_handle_left_mtrl_light = 2131230814;

    public final static int abc_text_select_handle_middle_mtrl_dark = 2131230815;

    public final static int abc_text_select_handle_middle_mtrl_light = 2131230816;

    public final static int abc_text_select_handle_right_mtrl_dark = 2131230817;

    public final static int abc_text_select_handle_right_mtrl_light = 2131230818;

    public final static int abc_textfield_activated_mtrl_alpha = 2131230819;

    public final static int abc_textfield_default_mtrl_alpha = 2131230820;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230821;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131230822;

    public final static int abc_textfield_search_material = 2131230823;

    /**
     * Last of the abc_ prefix at 2131230824. The next field, anim_check, continues at 2131230825,
     * so the unbroken run reaches one step past the end of the prefix.
     */
    public final static int abc_vector_test = 2131230824;

    /**
     * A gap of one follows: avatar_koala starts at 2131230827, so no name in this class maps to
     * 2131230826.
     */
    public final static int anim_check = 2131230825;

    /**
     * The four avatar_ fields take 2131230827 through 2131230830 back to back. The two avd_ fields
     * and back1 to back3 carry the same run on to 2131230835.
     */
    public final static int avatar_koala = 2131230827;

    public final static int avatar_lion = 2131230828;

    public final static int avatar_panda = 2131230829;

    public final static int avatar_tiger = 2131230830;

    public final static int avd_hide_password = 2131230831;

    public final static int avd_show_password = 2131230832;

    public final static int back1 = 2131230833;

    public final static int back2 = 2131230834;

    public final static int back3 = 2131230835;

    /**
     * Follows the widest gap so far. back3 ends at 2131230835 and this field is 2131230844, which
     * leaves the eight values 2131230836 to 2131230843 unnamed. From here on the bg_ fields are
     * sparse: bg_arrow_back and bg_avatar_empty sit at 2131230845 and 2131230846, then
     * bg_button_blue jumps to 2131230852.
     */
    public final static int bg_alert = 2131230844;

    public final static int bg_arrow_back = 2131230845;

    public final static int bg_avatar_empty = 2131230846;

    public final static int bg_button_blue = 2131230852;

    public final static int bg_button_dark_blue = 2131230853;

    public final static int bg_button_gray = 2131230854;

    public final static int bg_button_hint = 2131230855;

    /**
     * bg_button_hint is 2131230855 and this field is 2131230857, so 2131230856 has no name here.
     * The rest of the bg_button_ fields then run consecutively up to 2131230863.
     */
    public final static int bg_button_signin = 2131230857;

    public final static int bg_button_transparent = 2131230858;

    public final static int bg_button_white = 2131230859;

    public final static int bg_button_white_blue_outline = 2131230860;

    public final static int bg_button_white_bottom = 2131230861;

    public final static int bg_button_white_top = 2131230862;

    public final static int bg_button_white_top_and_bottom = 2131230863;

    /**
     * The bg_ fields from here to bg_webview_gradient are spread out. For example, bg_fade is
     * 2131230877 and bg_hud is 2131230890, so twelve values lie between them with no field.
     */
    public final static int bg_card = 2131230866;

    public final static int bg_card_small = 2131230869;

    public final static int bg_fade = 2131230877;

    public final static int bg_hud = 2131230890;

    public final static int bg_key = 2131230891;

    public final static int bg_light_gray = 2131230893;

    public final static int bg_loader = 2131230895;

    public final static int bg_main = 2131230896;

    public final static int bg_map_location_selector_address = 2131230897;

    public final static int bg_map_location_selector_white = 2131230898;

    public final static int bg_menu = 2131230899;

    public final static int bg_menu_dual = 2131230900;

    public final static int bg_round_dark_blue = 2131230916;

    public final static int bg_shimmer_icon = 2131230926;

    public final static int bg_shimmer_text = 2131230927;

    public final static int bg_start_gradient = 2131230930;

    public final static int bg_tag = 2131230931;

    public final static int bg_webview_close = 2131230934;

    public final static int bg_webview_gradient = 2131230935;

    /**
     * Ascending order continues after bg_webview_gradient at 2131230935, skipping 2131230936 and
     * 2131230937. close at 2131230940 then skips 2131230939, and the two cluster_ fields follow at
     * 2131230941 and 2131230942.
     */
    public final static int car_pin_large = 2131230938;

    public final static int close = 2131230940;

    public final static int cluster_large = 2131230941;

    public final static int cluster_small = 2131230942;

    /**
     * After a skip of 2131230943, this field starts an unbroken run that ends with the last
     * tooltip field at 2131230962. That is 19 consecutive values for the 19 fields with this
     * prefix.
     */
    public final static int com_facebook_auth_dialog_background = 2131230944;

    public final static int com_facebook_auth_dialog_cancel_background = 2131230945;

    public final static int com_facebook_auth_dialog_header_background = 2131230946;

    public final static int com_facebook_button_background = 2131230947;

    public final static int com_facebook_button_icon = 2131230948;

    public final static int com_facebook_button_like_background = 2131230949;

    public final static int com_facebook_button_like_icon_selected = 2131230950;

    public final static int com_facebook_close = 2131230951;

    public final static int com_facebook_favicon_blue = 2131230952;

    public final static int com_facebook_profile_picture_blank_portrait = 2131230953;

    public final static int com_facebook_profile_picture_blank_square = 2131230954;

    public final static int com_facebook_tooltip_black_background = 2131230955;

    public final static int com_facebook_tooltip_black_bottomnub = 2131230956;

    public final static int com_facebook_tooltip_black_topnub = 2131230957;

    public final static int com_facebook_tooltip_black_xout = 2131230958;

    public final static int com_facebook_tooltip_blue_background = 2131230959;

    public final static int com_facebook_tooltip_blue_bottomnub = 2131230960;

    public final static int com_facebook_tooltip_blue_topnub = 2131230961;

    public final static int com_facebook_tooltip_blue_xout = 2131230962;

    /**
     * The common_ fields take 2131230963 to 2131230981 without a gap, 19 values for 19 fields.
     * cursor at 2131230982 and the six design_ fields at 2131230983 to 2131230988 extend the same
     * run.
     */
    public final static int common_full_open_on_phone = 2131230963;

    public final static int common_google_signin_btn_icon_dark = 2131230964;

    public final static int common_google_signin_btn_icon_dark_focused = 2131230965;

    public final static int common_google_signin_btn_icon_dark_normal = 2131230966;

    public final static int common_google_signin_btn_icon_dark_normal_background = 2131230967;

    public final static int common_google_signin_btn_icon_disabled = 2131230968;

    public final static int common_google_signin_btn_icon_light = 2131230969;

    public final static int common_google_signin_btn_icon_light_focused = 2131230970;

    public final static int common_google_signin_btn_icon_light_normal = 2131230971;

    public final static int common_google_signin_btn_icon_light_normal_background = 2131230972;

    public final static int common_google_signin_btn_text_dark = 2131230973;

    public final static int common_google_signin_btn_text_dark_focused = 2131230974;

    public final static int common_google_signin_btn_text_dark_normal = 2131230975;

    public final static int common_google_signin_btn_text_dark_normal_background = 2131230976;

    public final static int common_google_signin_btn_text_disabled = 2131230977;

    public final static int common_google_signin_btn_text_light = 2131230978;

    public final static int common_google_signin_btn_text_light_focused = 2131230979;

    public final static int common_google_signin_btn_text_light_normal = 2131230980;

    public final static int common_google_signin_btn_text_light_normal_background = 2131230981;

    public final static int cursor = 2131230982;

    public final static int design_bottom_navigation_item_background = 2131230983;

    public final static int design_fab_background = 2131230984;

    public final static int design_ic_visibility = 2131230985;

    public final static int design_ic_visibility_off = 2131230986;

    public final static int design_password_eye = 2131230987;

    public final static int design_snackbar_background = 2131230988;

    /**
     * fg_arrow_back at 2131230990 skips 2131230989. The two focus_marker_ fields at 2131230992 and
     * 2131230993 skip 2131230991.
     */
    public final static int fg_arrow_back = 2131230990;

    public final static int focus_marker_fill = 2131230992;

    public final static int focus_marker_outline = 2131230993;

    public final static int fuel_station = 2131230994;

    public final static int googleg_disabled_color_18 = 2131230997;

    public final static int googleg_standard_color_18 = 2131230998;

    /**
     * From the ic_ fields onward, gaps are frequent, so neighbouring declarations often differ by
     * more than one. For example, ic_back_blue is 2131231002 and ic_call jumps to 2131231006.
     */
    public final static int ic_back = 2131231001;

    public final static int ic_back_blue = 2131231002;

    public final static int ic_call = 2131231006;

    public final static int ic_camera_simple = 2131231009;

    public final static int ic_chevron_down = 2131231011;

    public final static int ic_clear = 2131231012;

    public final static int ic_cross_small = 2131231015;

    public final static int ic_electric_fueling = 2131231018;

    public final static int ic_location = 2131231024;

    public final static int ic_location_arrow = 2131231025;

    /**
     * The three ic_mtrl_chip_ fields are consecutive at 2131231027 to 2131231029. Just above them,
     * ic_location and ic_location_arrow also sit side by side at 2131231024 and 2131231025.
     */
    public final static int ic_mtrl_chip_checked_black = 2131231027;

    public final static int ic_mtrl_chip_checked_circle = 2131231028;

    public final static int ic_mtrl_chip_close_circle = 2131231029;

    public final static int ic_reload_blue = 2131231033;

    public final static int ic_reload_white = 2131231034;

    public final static int icon_time = 2131231052;

    /**
     * icon_time is 2131231052 and this field is 2131231063, so the ten values 2131231053 to
     * 2131231062 have no name here.
     */
    public final static int kazan = 2131231063;

    public final static int load = 2131231064;

    public final static int logo = 2131231065;

    public final static int map_location_point_white = 2131231066;

    public final static int modern_load = 2131231068;

    public final static int moscow = 2131231069;

    public final static int mtrl_snackbar_background = 2131231071;

    public final static int mtrl_tabs_default_indicator = 2131231072;

    public final static int navigation_empty_icon = 2131231073;

    /**
     * The notification_ fields and notify_panel_notification_icon_bg form one unbroken run from
     * 2131231074 to 2131231085, twelve values for twelve fields. The run begins directly after
     * navigation_empty_icon at 2131231073.
     */
    public final static int notification_action_background = 2131231074;

    public final static int notification_bg = 2131231075;

    public final static int notification_bg_low = 2131231076;

    public final static int notification_bg_low_normal = 2131231077;

    public final static int notification_bg_low_pressed = 2131231078;

    public final static int notification_bg_normal = 2131231079;

    public final static int notification_bg_normal_pressed = 2131231080;

    public final static int notification_icon_background = 2131231081;

    public final static int notification_template_icon_bg = 2131231082;

    public final static int notification_template_icon_low_bg = 2131231083;

    public final static int notification_tile_bg = 2131231084;

    public final static int notify_panel_notification_icon_bg = 2131231085;

    /**
     * Starts the longest unbroken run in the table. It comes after six unnamed values following
     * 2131231085, and the passport_ fields then go from 2131231092 to 2131231166 without a gap, 75
     * values for 75 fields.
     */
    public final static int passport_add_account = 2131231092;

    public final static int passport_avatar_google = 2131231093;

    public final static int passport_avatar_mailru = 2131231094;

    public final static int passport_avatar_outlook = 2131231095;

    public final static int passport_avatar_phonish = 2131231096;

    public final static int passport_avatar_rambler = 2131231097;

    public final static int passport_back = 2131231098;

    public final static int passport_bg_bottom_accounts_selector = 2131231099;

    public final static int passport_bg_button_corners_all_dark_theme_ui2 = 2131231100;

    public final static int passport_bg_button_corners_all_ui2 = 2131231101;

    public final static int passport_bg_button_deny = 2131231102;

    public final static int passport_bg_button_primary_light = 2131231103;

    public final static int passport_bg_suggest_light = 2131231104;

    public final static int passport_cursor = 2131231105;

    public final static int passport_domik_show_password = 2131231106;

    public final static int passport_domik_social_ui2_facebook = 2131231107;

    public final static int passport_domik_social_ui2_google = 2131231108;

    public final static int passport_domik_social_ui2_google_dark_theme = 2131231109;

    public final static int passport_domik_social_ui2_mailru = 2131231110;

    public final static int passport_domik_social_ui2_more = 2131231111;

    public final static int passport_domik_social_ui2_odnoklassniki = 2131231112;

    public final static int passport_domik_social_ui2_phone = 2131231113;

    public final static int passport_domik_social_ui2_sberbank = 2131231114;

    public final static int passport_domik_social_ui2_twitter = 2131231115;

    public final static int passport_domik_social_ui2_vkontakte = 2131231116;

    public final static int passport_en_yandex_logo = 2131231117;

    public final static int passport_ic_check_success = 2131231118;

    public final static int passport_ic_domik_hide_password = 2131231119;

    public final static int passport_ic_domik_show_password = 2131231120;

    public final static int passport_ic_hide_password = 2131231121;

    public final static int passport_ic_login_validation_error = 2131231122;

    public final static int passport_ic_login_validation_ok = 2131231123;

    public final static int passport_ic_show_password = 2131231124;

    public final static int passport_ico_user = 2131231125;

    public final static int passport_icon_gimap_logo_err = 2131231126;

    public final static int passport_icon_gimap_logo_ok = 2131231127;

    public final static int passport_icon_gimap_sw600_land_err_left = 2131231128;

    public final static int passport_icon_gimap_sw600_land_err_right = 2131231129;

    public final static int passport_icon_gimap_sw600_land_ok_left = 2131231130;

    public final static int passport_icon_gimap_sw600_land_ok_right = 2131231131;

    public final static int passport_icon_rambler_logo = 2131231132;

    public final static int passport_icon_yandex_big = 2131231133;

    public final static int passport_icon_yandex_en_144 = 2131231134;

    public final static int passport_icon_yandex_en_192 = 2131231135;

    public final static int passport_icon_yandex_en_24 = 2131231136;

    public final static int passport_icon_yandex_en_36 = 2131231137;

    public final static int passport_icon_yandex_en_48 = 2131231138;

    public final static int passport_icon_yandex_en_72 = 2131231139;

    public final static int passport_icon_yandex_en_96 = 2131231140;

    public final static int passport_icon_yandex_en_big = 2131231141;

    public final static int passport_icon_yandex_en_small = 2131231142;

    public final static int passport_icon_yandex_ru_144 = 2131231143;

    public final static int passport_icon_yandex_ru_192 = 2131231144;

    public final static int passport_icon_yandex_ru_24 = 2131231145;

    public final static int passport_icon_yandex_ru_36 = 2131231146;

    public final static int passport_icon_yandex_ru_48 = 2131231147;

    public final static int passport_icon_yandex_ru_72 = 2131231148;

    public final static int passport_icon_yandex_ru_96 = 2131231149;

    public final static int passport_icon_yandex_ru_big = 2131231150;

    public final static int passport_icon_yandex_ru_small = 2131231151;

    public final static int passport_icon_yandex_small = 2131231152;

    public final static int passport_mini_fb = 2131231153;

    public final static int passport_mini_google = 2131231154;

    public final static int passport_mini_mail = 2131231155;

    public final static int passport_mini_ok = 2131231156;

    public final static int passport_mini_tw = 2131231157;

    public final static int passport_mini_vk = 2131231158;

    public final static int passport_next_avatar_placeholder_light = 2131231159;

    public final static int passport_next_horizontal_divider_dark = 2131231160;

    public final static int passport_next_horizontal_divider_light = 2131231161;

    public final static int passport_plus_circle_background = 2131231162;

    public final static int passport_ru_yandex_logo = 2131231163;

    public final static int passport_show_password = 2131231164;

    public final static int passport_warning_dialog_background = 2131231165;

    public final static int passport_yandex_logo = 2131231166;

    /**
     * piter at 2131231169 skips 2131231167 and 2131231168 after the last passport_ field. plate
     * follows at 2131231170.
     */
    public final static int piter = 2131231169;

    public final static int plate = 2131231170;

    /**
     * The ripple_ fields are scattered between 2131231177 and 2131231204, with steps such as
     * 2131231177 to 2131231182 to 2131231185. Five of them, from ripple_circle_white to
     * ripple_menu_middle, sit together at 2131231189 to 2131231193.
     */
    public final static int ripple_button_dark_blue = 2131231177;

    public final static int ripple_button_light_gray = 2131231182;

    public final static int ripple_button_white_stroke_red = 2131231185;

    public final static int ripple_circle_blue = 2131231187;

    public final static int ripple_circle_white = 2131231189;

    public final static int ripple_circle_white_stroke = 2131231190;

    public final static int ripple_menu = 2131231191;

    public final static int ripple_menu_bottom = 2131231192;

    public final static int ripple_menu_middle = 2131231193;

    public final static int ripple_solid_white = 2131231200;

    public final static int ripple_stroke_white = 2131231201;

    public final static int ripple_tooltip = 2131231202;

    public final static int ripple_white = 2131231204;

    /**
     * round, scroll_strap, search and search_background are consecutive at 2131231205 to
     * 2131231208. The six search_layer_ fields carry the run on to 2131231214.
     */
    public final static int round = 2131231205;

    public final static int scroll_strap = 2131231206;

    public final static int search = 2131231207;

    public final static int search_background = 2131231208;

    public final static int search_layer_advert_pin_dust_default = 2131231209;

    public final static int search_layer_advert_pin_icon_default = 2131231210;

    public final static int search_layer_pin_dust_default = 2131231211;

    public final static int search_layer_pin_empty = 2131231212;

    public final static int search_layer_pin_icon_default = 2131231213;

    public final static int search_layer_pin_selected_default = 2131231214;

    /**
     * The three selector_ fields at 2131231218 to 2131231220 and the nine social_ fields at
     * 2131231221 to 2131231229 form one run of twelve consecutive values.
     */
    public final static int selector_blue_button_text_primary = 2131231218;

    public final static int selector_text_primary = 2131231219;

    public final static int selector_white_button_text_primary = 2131231220;

    public final static int social_fb = 2131231221;

    public final static int social_gg = 2131231222;

    public final static int social_mr = 2131231223;

    public final static int social_ms = 2131231224;

    public final static int social_ok = 2131231225;

    public final static int social_ra = 2131231226;

    public final static int social_tw = 2131231227;

    public final static int social_vk = 2131231228;

    public final static int social_yh = 2131231229;

    /**
     * state_delete at 2131231231 and switch_camera at 2131231235 each stand alone. 2131231230 and
     * 2131231232 to 2131231234 are unnamed.
     */
    public final static int state_delete = 2131231231;

    public final static int switch_camera = 2131231235;

    /**
     * The two tooltip_frame_ fields take 2131231236 and 2131231237. The torch fields declared next
     * receive 2131231238 and 2131231239 in the static block, so the values stay ascending across
     * those uninitialized declarations too.
     */
    public final static int tooltip_frame_dark = 2131231236;

    public final static int tooltip_frame_light = 2131231237;

    /**
     * Declared without an initializer, so it is a blank final that the static block at the end
     * must assign exactly once; the compiler rejects the class if that assignment is removed or
     * repeated. It is not a constant variable, so javac does not inline it: other classes read it
     * at run time, which first triggers initialization of this class. It also cannot serve as a
     * switch case label or an annotation element value. Until the static block runs, it holds the
     * default 0.
     */
    public final static int torch_disabled;

    /**
     * Uses the same blank-final form as torch_disabled and is assigned in the same static block,
     * one value higher at 2131231239. The same limits on inlining, switch labels and annotation
     * values apply to it.
     */
    public final static int torch_enabled;

    /**
     * The vec_ fields start at 2131231247, after seven unnamed values following the torch fields.
     * Steps of more than one recur through to vec_warning_dot at 2131231314, such as 2131231252 to
     * 2131231256 between vec_auto and vec_badge.
     */
    public final static int vec_alert_failure = 2131231247;

    public final static int vec_arrow_right = 2131231249;

    public final static int vec_arrow_right_blue = 2131231250;

    public final static int vec_auto = 2131231252;

    public final static int vec_badge = 2131231256;

    public final static int vec_bank = 2131231257;

    public final static int vec_cafe = 2131231260;

    public final static int vec_carrera = 2131231261;

    public final static int vec_check_white = 2131231263;

    public final static int vec_checked = 2131231264;

    public final static int vec_cinema = 2131231265;

    public final static int vec_close = 2131231266;

    public final static int vec_compass = 2131231267;

    public final static int vec_delete_black = 2131231271;

    public final static int vec_delete_white = 2131231272;

    public final static int vec_email = 2131231274;

    public final static int vec_florist = 2131231277;

    public final static int vec_fueling = 2131231278;

    public final static int vec_future = 2131231279;

    public final static int vec_groceries = 2131231281;

    public final static int vec_hair_salon = 2131231282;

    public final static int vec_hospital = 2131231284;

    public final static int vec_inst = 2131231285;

    public final static int vec_line = 2131231286;

    public final static int vec_location = 2131231287;

    public final static int vec_macan = 2131231289;

    public final static int vec_pharmacy = 2131231293;

    public final static int vec_placeholder = 2131231296;

    public final static int vec_post = 2131231298;

    public final static int vec_sale = 2131231301;

    public final static int vec_settings_blue = 2131231303;

    public final static int vec_settings_white = 2131231304;

    public final static int vec_success = 2131231306;

    public final static int vec_tg = 2131231307;

    public final static int vec_unchecked = 2131231309;

    public final static int vec_university = 2131231310;

    public final static int vec_unknown = 2131231311;

    public final static int vec_vine = 2131231312;

    public final static int vec_warning_dot = 2131231314;

    /**
     * The value jumps from 2131231314 to 2131231340 after vec_warning_dot, leaving 25 numbers
     * unnamed. The ya_styles_ fields then run consecutively to 2131231345.
     */
    public final static int ya_styles_button_main_action = 2131231340;

    public final static int ya_styles_button_main_action_normal = 2131231341;

    public final static int ya_styles_text_select_handle_left = 2131231342;

    public final static int ya_styles_text_select_handle_middle = 2131231343;

    public final static int ya_styles_text_select_handle_right = 2131231344;

    public final static int ya_styles_toolbar_background_white = 2131231345;

    /**
     * The last four fields continue the ya_styles_ run without a gap, from 2131231346 to
     * 2131231349.
     */
    public final static int yandex_logo_en = 2131231346;

    public final static int yandex_logo_en_white = 2131231347;

    public final static int yandex_logo_ru = 2131231348;

    /**
     * Highest value in the table, 2131231349. It is 608 above the lowest, 2131230741, and well
     * under Integer.MAX_VALUE of 2147483647, so every value here fits in a Java int without
     * overflow.
     */
    public final static int yandex_logo_ru_white = 2131231349;

    static {
        // The enclosing static block runs once, when the class is initialized, after the field
        // initializers above in textual order. It is the only place the two blank finals get
        // values, and Java requires each to be definitely assigned by the end of initialization.
        torch_disabled = 2131231238;
        // One above torch_disabled, which keeps the table ascending. Nothing in this class reads
        // either torch field, so no code here sees their default 0 before this block runs.
        torch_enabled = 2131231239;
    }
}
