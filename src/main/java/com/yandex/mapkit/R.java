package com.yandex.mapkit;

public final class R {
    public static final class attr {
        public static final int font = 2130968847;
        public static final int fontProviderAuthority = 2130968849;
        public static final int fontProviderCerts = 2130968850;
        public static final int fontProviderFetchStrategy = 2130968851;
        public static final int fontProviderFetchTimeout = 2130968852;
        public static final int fontProviderPackage = 2130968853;
        public static final int fontProviderQuery = 2130968854;
        public static final int fontStyle = 2130968855;
        public static final int fontWeight = 2130968857;
        public static final int movable = 2130969004;
        public static final int noninteractive = 2130969011;
        public static final int renderDebug = 2130969098;
        public static final int vulkanEnabled = 2130969266;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099829;
        public static final int notification_icon_bg_color = 2131099830;
        public static final int ripple_material_light = 2131099921;
        public static final int secondary_text_default_material_light = 2131099923;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165289;
        public static final int compat_button_inset_vertical_material = 2131165290;
        public static final int compat_button_padding_horizontal_material = 2131165291;
        public static final int compat_button_padding_vertical_material = 2131165292;
        public static final int compat_control_corner_material = 2131165293;
        public static final int notification_action_icon_size = 2131165421;
        public static final int notification_action_text_size = 2131165422;
        public static final int notification_big_circle_margin = 2131165423;
        public static final int notification_content_margin_start = 2131165424;
        public static final int notification_large_icon_height = 2131165425;
        public static final int notification_large_icon_width = 2131165426;
        public static final int notification_main_column_padding_top = 2131165427;
        public static final int notification_media_narrow_margin = 2131165428;
        public static final int notification_right_icon_size = 2131165429;
        public static final int notification_right_side_padding_top = 2131165430;
        public static final int notification_small_icon_background_padding = 2131165431;
        public static final int notification_small_icon_size_as_large = 2131165432;
        public static final int notification_subtext_size = 2131165433;
        public static final int notification_top_pad = 2131165434;
        public static final int notification_top_pad_large_text = 2131165435;
    }

    public static final class drawable {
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
        public static final int yandex_logo_en = 2131231346;
        public static final int yandex_logo_en_white = 2131231347;
        public static final int yandex_logo_ru = 2131231348;
        public static final int yandex_logo_ru_white = 2131231349;
    }

    public static final class id {
        public static final int action_container = 2131361810;
        public static final int action_divider = 2131361812;
        public static final int action_image = 2131361813;
        public static final int action_text = 2131361821;
        public static final int actions = 2131361822;
        public static final int async = 2131361839;
        public static final int blocking = 2131361863;
        public static final int chronometer = 2131361953;
        public static final int forever = 2131362111;
        public static final int icon = 2131362158;
        public static final int icon_group = 2131362161;
        public static final int info = 2131362186;
        public static final int italic = 2131362199;
        public static final int line1 = 2131362233;
        public static final int line3 = 2131362235;
        public static final int normal = 2131362287;
        public static final int notification_background = 2131362290;
        public static final int notification_main_column = 2131362291;
        public static final int notification_main_column_container = 2131362292;
        public static final int right_icon = 2131362382;
        public static final int right_side = 2131362383;
        public static final int tag_transition_group = 2131362499;
        public static final int text = 2131362504;
        public static final int text2 = 2131362505;
        public static final int time = 2131362554;
        public static final int title = 2131362556;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427351;
    }

    public static final class layout {
        public static final int notification_action = 2131558484;
        public static final int notification_action_tombstone = 2131558485;
        public static final int notification_template_custom_big = 2131558492;
        public static final int notification_template_icon_group = 2131558493;
        public static final int notification_template_part_chronometer = 2131558497;
        public static final int notification_template_part_time = 2131558498;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886873;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131951973;
        public static final int TextAppearance_Compat_Notification_Info = 2131951974;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131951976;
        public static final int TextAppearance_Compat_Notification_Time = 2131951979;
        public static final int TextAppearance_Compat_Notification_Title = 2131951981;
        public static final int Widget_Compat_NotificationActionContainer = 2131952175;
        public static final int Widget_Compat_NotificationActionText = 2131952176;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968847, 2130968855, 2130968856, 2130968857, 2130969259};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] PlatformView = {2130969004, 2130969011, 2130969098, 2130969266};
        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;
    }
}
