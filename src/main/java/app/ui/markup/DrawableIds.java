/*
 * Maps drawable names to int constants and has no methods, only public static final int fields.
 * Each initializer is a compile-time constant, so Java copies the value into every class that
 * reads it, and a changed number here reaches a caller only after that caller is recompiled too.
 * The first block, avatar_koala through ya_styles_toolbar_background_white, rises strictly in
 * value with gaps. The abc_ block after it is one unbroken sequence lying wholly below the first
 * block, so no two fields share a value.
 */
package app.ui.markup;

/**
 * Declared final, so no subclass can add or shadow constants; callers read the fields statically,
 * as DrawableIds.name.
 */
public final class DrawableIds {

    /**
     * The four avatar_ constants take consecutive values 2131230827 to 2131230830, but nothing in
     * the class enforces that run, so code should name each avatar rather than add an offset to
     * avatar_koala.
     */
    public static final int avatar_koala = 2131230827;

    public static final int avatar_lion = 2131230828;

    public static final int avatar_panda = 2131230829;

    public static final int avatar_tiger = 2131230830;

    /**
     * avd_hide_password and avd_show_password differ by exactly one (2131230831 and 2131230832),
     * yet the next field, bg_avatar_empty, jumps to 2131230846, so the values are not a dense
     * index that could back an array.
     */
    public static final int avd_hide_password = 2131230831;

    public static final int avd_show_password = 2131230832;

    public static final int bg_avatar_empty = 2131230846;

    /**
     * Six bg_button_ constants spread from 2131230852 to 2131230860, a span of nine numbers,
     * because the values skip, for example from 2131230855 to 2131230858 between bg_button_hint
     * and bg_button_transparent.
     */
    public static final int bg_button_blue = 2131230852;

    public static final int bg_button_dark_blue = 2131230853;

    public static final int bg_button_gray = 2131230854;

    public static final int bg_button_hint = 2131230855;

    public static final int bg_button_transparent = 2131230858;

    public static final int bg_button_white_blue_outline = 2131230860;

    public static final int bg_card = 2131230866;

    public static final int bg_card_small = 2131230869;

    public static final int bg_map_location_selector_address = 2131230897;

    public static final int bg_map_location_selector_white = 2131230898;

    /**
     * bg_shimmer_icon and bg_shimmer_text are adjacent, 2131230926 and 2131230927, after a jump of
     * 28 from bg_map_location_selector_white at 2131230898.
     */
    public static final int bg_shimmer_icon = 2131230926;

    public static final int bg_shimmer_text = 2131230927;

    /**
     * The six design_ constants run without a gap from 2131230983 to 2131230988.
     */
    public static final int design_bottom_navigation_item_background = 2131230983;

    public static final int design_fab_background = 2131230984;

    public static final int design_ic_visibility = 2131230985;

    public static final int design_ic_visibility_off = 2131230986;

    public static final int design_password_eye = 2131230987;

    public static final int design_snackbar_background = 2131230988;

    /**
     * ic_ values rise but are sparse: ic_back is 2131231001 and ic_reload_blue is 2131231033, a
     * span of 33 numbers holding nine constants.
     */
    public static final int ic_back = 2131231001;

    public static final int ic_back_blue = 2131231002;

    public static final int ic_camera_simple = 2131231009;

    public static final int ic_chevron_down = 2131231011;

    public static final int ic_clear = 2131231012;

    public static final int ic_mtrl_chip_checked_black = 2131231027;

    public static final int ic_mtrl_chip_checked_circle = 2131231028;

    public static final int ic_mtrl_chip_close_circle = 2131231029;

    public static final int ic_reload_blue = 2131231033;

    public static final int load = 2131231064;

    public static final int map_location_point_white = 2131231066;

    public static final int modern_load = 2131231068;

    /**
     * From mtrl_snackbar_background at 2131231071 through notify_panel_notification_icon_bg at
     * 2131231085 the values are consecutive, fifteen constants on fifteen numbers.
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
     * After a jump of 133 from 2131231085, the three selector_ values and the nine social_ values
     * form one run from 2131231218 to 2131231229.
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

    /**
     * The tooltip_ and torch_ constants are four consecutive values, 2131231236 to 2131231239.
     */
    public static final int tooltip_frame_dark = 2131231236;

    public static final int tooltip_frame_light = 2131231237;

    public static final int torch_disabled = 2131231238;

    public static final int torch_enabled = 2131231239;

    /**
     * vec_arrow_right and vec_arrow_right_blue are adjacent, but vec_close sits 16 higher at
     * 2131231266.
     */
    public static final int vec_arrow_right = 2131231249;

    public static final int vec_arrow_right_blue = 2131231250;

    public static final int vec_close = 2131231266;

    /**
     * The six ya_styles_ constants run from 2131231340 to 2131231345, the highest values in this
     * class.
     */
    public static final int ya_styles_button_main_action = 2131231340;

    public static final int ya_styles_button_main_action_normal = 2131231341;

    public static final int ya_styles_text_select_handle_left = 2131231342;

    public static final int ya_styles_text_select_handle_middle = 2131231343;

    public static final int ya_styles_text_select_handle_right = 2131231344;

    public static final int ya_styles_toolbar_background_white = 2131231345;

    /**
     * The 84 abc_ constants run from 2131230741 to 2131230824, each one higher than the field
     * above it. The whole block lies below avatar_koala's 2131230827, so the class is not sorted
     * by value from top to bottom, and a lookup assuming one ascending order would break at this
     * boundary.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230741;

    public static final int abc_action_bar_item_background_material = 2131230742;

    public static final int abc_btn_borderless_material = 2131230743;

    public static final int abc_btn_check_material = 2131230744;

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

    /**
     * abc_vector_test at 2131230824 ends the abc_ run, three below avatar_koala.
     */
    public static final int abc_vector_test = 2131230824;

}
