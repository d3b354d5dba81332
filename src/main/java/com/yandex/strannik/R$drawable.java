/*
 * Maps drawable resource names to fixed int IDs, so code can name a drawable through a static
 * field instead of a literal number. Each value is a distinct int, and the values rise with the
 * alphabetical order of the names across the whole class, though the numbering skips values
 * between some neighbours. Most fields are compile-time constants set where they are declared. A
 * group of passport_ fields is declared blank and assigned in the static initializer, which
 * changes how the Java compiler treats them. The class holds data only and has no methods.
 */
package com.yandex.strannik;

/**
 * Declared final with no explicit constructor, so the compiler supplies a public no-argument one;
 * instances carry no state, because every member is static and is read through the class name.
 */
public final class R$drawable {
    /**
     * A static final int with a constant initializer is a compile-time constant, so callers
     * compiled against it copy the number 2131230741 into their own code; changing the value here
     * reaches only callers that are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230741;
    public static final int abc_action_bar_item_background_material = 2131230742;
    public static final int abc_btn_borderless_material = 2131230743;
    public static final int abc_btn_check_material = 2131230744;
    /**
     * Names ending in _000, _015 and similar suffixes are separate entries with their own IDs;
     * here _000 gets 2131230745 and _015 gets 2131230746, one apart because they sort next to each
     * other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230745;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230746;
    public static final int abc_btn_colored_material = 2131230747;
    public static final int abc_btn_default_mtrl_shape = 2131230748;
    public static final int abc_btn_radio_material = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
    /**
     * The _00001 and _00012 entries are simply 2131230752 and 2131230753; the suffix digits play
     * no part in the numbering.
     */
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
     * abc_vector_test ends this run at 2131230824, and the next field jumps to 2131230831, a step
     * of 7, so an ID cannot be derived by adding an offset to a neighbouring field.
     */
    public static final int abc_vector_test = 2131230824;
    public static final int avd_hide_password = 2131230831;
    public static final int avd_show_password = 2131230832;
    /**
     * This run starts at 2131230944, 112 above avd_show_password at 2131230832, another gap in the
     * numbering.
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
    /**
     * design_bottom_navigation_item_background takes 2131230983 after 2131230981 above, skipping
     * one value, so these two neighbours differ by 2 rather than 1.
     */
    public static final int design_bottom_navigation_item_background = 2131230983;
    public static final int design_fab_background = 2131230984;
    public static final int design_ic_visibility = 2131230985;
    public static final int design_ic_visibility_off = 2131230986;
    public static final int design_password_eye = 2131230987;
    public static final int design_snackbar_background = 2131230988;
    /**
     * The two googleg_ entries jump from 2131230988 to 2131230997, and ic_mtrl_chip_checked_black
     * below jumps again, to 2131231027.
     */
    public static final int googleg_disabled_color_18 = 2131230997;
    public static final int googleg_standard_color_18 = 2131230998;
    public static final int ic_mtrl_chip_checked_black = 2131231027;
    public static final int ic_mtrl_chip_checked_circle = 2131231028;
    public static final int ic_mtrl_chip_close_circle = 2131231029;
    /**
     * mtrl_snackbar_background at 2131231071 follows ic_mtrl_chip_close_circle at 2131231029, a
     * gap of 42.
     */
    public static final int mtrl_snackbar_background = 2131231071;
    public static final int mtrl_tabs_default_indicator = 2131231072;
    public static final int navigation_empty_icon = 2131231073;
    /**
     * The notification_ and notify_ entries run without gaps from 2131231074 to 2131231085.
     */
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
     * Blank final with no initializer here; it receives 2131231092 in the static block below.
     * Because it is not a compile-time constant, it cannot serve as a switch case label or an
     * annotation value, and callers read the field at run time, which first initializes this
     * class.
     */
    public static final int passport_add_account;
    /**
     * Like the other fields without initializers in this passport_ run, it gets its value in the
     * static block; 2131231093 is one above passport_add_account.
     */
    public static final int passport_avatar_google;
    public static final int passport_avatar_mailru;
    public static final int passport_avatar_outlook;
    public static final int passport_avatar_phonish;
    public static final int passport_avatar_rambler;
    public static final int passport_back;
    /**
     * Set inline to 2131231099, directly after the 2131231098 that passport_back receives in the
     * static block, so inline and static-block fields share one rising sequence with no repeated
     * value.
     */
    public static final int passport_bg_bottom_accounts_selector = 2131231099;
    public static final int passport_bg_button_corners_all_dark_theme_ui2 = 2131231100;
    public static final int passport_bg_button_corners_all_ui2 = 2131231101;
    public static final int passport_bg_button_deny = 2131231102;
    public static final int passport_bg_button_primary_light = 2131231103;
    public static final int passport_bg_suggest_light = 2131231104;
    public static final int passport_cursor = 2131231105;
    public static final int passport_domik_show_password = 2131231106;
    /**
     * The passport_domik_social_ui2_ entries occupy 2131231107 through 2131231116 with no gaps,
     * one ID per name in alphabetical order.
     */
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
    /**
     * passport_ic_check_success is assigned 2131231118 in the static block, filling the slot
     * between passport_en_yandex_logo at 2131231117 and the inline 2131231119 below.
     */
    public static final int passport_ic_check_success;
    public static final int passport_ic_domik_hide_password = 2131231119;
    public static final int passport_ic_domik_show_password = 2131231120;
    public static final int passport_ic_hide_password = 2131231121;
    /**
     * This pair takes 2131231122 and 2131231123 from the static block, between the inline
     * 2131231121 above and 2131231124 below.
     */
    public static final int passport_ic_login_validation_error;
    public static final int passport_ic_login_validation_ok;
    public static final int passport_ic_show_password = 2131231124;
    public static final int passport_ico_user;
    /**
     * Here static-block and inline assignments alternate entry by entry: err is 2131231126, ok is
     * inline at 2131231127, and the two sw600 err fields take 2131231128 and 2131231129.
     */
    public static final int passport_icon_gimap_logo_err;
    public static final int passport_icon_gimap_logo_ok = 2131231127;
    public static final int passport_icon_gimap_sw600_land_err_left;
    public static final int passport_icon_gimap_sw600_land_err_right;
    public static final int passport_icon_gimap_sw600_land_ok_left = 2131231130;
    public static final int passport_icon_gimap_sw600_land_ok_right = 2131231131;
    public static final int passport_icon_rambler_logo = 2131231132;
    public static final int passport_icon_yandex_big = 2131231133;
    /**
     * The en_ and ru_ size variants each form a run of nine IDs, 2131231134 to 2131231142 and
     * 2131231143 to 2131231151, ordered by name, so numeric suffixes sort as text (144 before 192
     * before 24).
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
    /**
     * All six passport_mini_ fields are assigned in the static block, taking 2131231153 through
     * 2131231158 in name order.
     */
    public static final int passport_mini_fb;
    public static final int passport_mini_google;
    public static final int passport_mini_mail;
    public static final int passport_mini_ok;
    public static final int passport_mini_tw;
    public static final int passport_mini_vk;
    public static final int passport_next_avatar_placeholder_light;
    public static final int passport_next_horizontal_divider_dark = 2131231160;
    public static final int passport_next_horizontal_divider_light = 2131231161;
    /**
     * passport_plus_circle_background gets 2131231162 in the static block, between the inline
     * 2131231161 above and 2131231163 below.
     */
    public static final int passport_plus_circle_background;
    public static final int passport_ru_yandex_logo = 2131231163;
    public static final int passport_show_password = 2131231164;
    public static final int passport_warning_dialog_background = 2131231165;
    public static final int passport_yandex_logo = 2131231166;
    /**
     * The tooltip_frame_ pair resumes at 2131231236, 70 above passport_yandex_logo at 2131231166,
     * and these two hold the highest IDs in the class.
     */
    public static final int tooltip_frame_dark = 2131231236;
    public static final int tooltip_frame_light = 2131231237;

    static {
        // Runs once when the class is initialized, before any of these fields can be read from
        // outside. Java requires each blank static final above to be assigned exactly once here,
        // so deleting or duplicating a line fails compilation. No assignment reads another field,
        // so the order of these lines does not change any value.
        passport_avatar_google = 2131231093;
        passport_avatar_mailru = 2131231094;
        passport_avatar_outlook = 2131231095;
        passport_avatar_phonish = 2131231096;
        passport_avatar_rambler = 2131231097;
        passport_back = 2131231098;
        passport_ic_check_success = 2131231118;
        passport_ic_login_validation_error = 2131231122;
        passport_ic_login_validation_ok = 2131231123;
        passport_ico_user = 2131231125;
        passport_icon_gimap_logo_err = 2131231126;
        passport_icon_gimap_sw600_land_err_left = 2131231128;
        passport_icon_gimap_sw600_land_err_right = 2131231129;
        passport_mini_fb = 2131231153;
        passport_mini_google = 2131231154;
        passport_mini_mail = 2131231155;
        passport_mini_ok = 2131231156;
        passport_mini_tw = 2131231157;
        passport_mini_vk = 2131231158;
        passport_next_avatar_placeholder_light = 2131231159;
        passport_plus_circle_background = 2131231162;
        // Assigned last although its ID, 2131231092, is the lowest in the passport_ group; its
        // place in this block has no effect on the result.
        passport_add_account = 2131231092;
    }
}
