package com.yandex.runtime;

public final class R {

  public static final class attr {

    public static final int buttonSize = 2130968669;

    public static final int circleCrop = 2130968732;

    public static final int colorScheme = 2130968760;

    public static final int font = 2130968847;

    public static final int fontProviderAuthority = 2130968849;

    public static final int fontProviderCerts = 2130968850;

    public static final int fontProviderFetchStrategy = 2130968851;

    public static final int fontProviderFetchTimeout = 2130968852;

    public static final int fontProviderPackage = 2130968853;

    public static final int fontProviderQuery = 2130968854;

    public static final int fontStyle = 2130968855;

    public static final int fontWeight = 2130968857;

    public static final int imageAspectRatio = 2130968884;

    public static final int imageAspectRatioAdjust = 2130968885;

    public static final int movable = 2130969004;

    public static final int noninteractive = 2130969011;

    public static final int renderDebug = 2130969098;

    public static final int scopeUris = 2130969104;

    public static final int vulkanEnabled = 2130969266;
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {

    public static final int common_google_signin_btn_text_dark = 2131099725;

    public static final int common_google_signin_btn_text_dark_default = 2131099726;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099727;

    public static final int common_google_signin_btn_text_dark_focused = 2131099728;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099729;

    public static final int common_google_signin_btn_text_light = 2131099730;

    public static final int common_google_signin_btn_text_light_default = 2131099731;

    public static final int common_google_signin_btn_text_light_disabled = 2131099732;

    public static final int common_google_signin_btn_text_light_focused = 2131099733;

    public static final int common_google_signin_btn_text_light_pressed = 2131099734;

    public static final int common_google_signin_btn_tint = 2131099735;

    public static final int notification_action_color_filter = 2131099829;

    public static final int notification_icon_bg_color = 2131099830;

    public static final int notification_material_background_media_default_color = 2131099831;

    public static final int primary_text_default_material_dark = 2131099914;

    public static final int ripple_material_light = 2131099921;

    public static final int secondary_text_default_material_dark = 2131099922;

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

    public static final int googleg_disabled_color_18 = 2131230997;

    public static final int googleg_standard_color_18 = 2131230998;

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
  }

  public static final class id {

    public static final int action0 = 2131361800;

    public static final int action_container = 2131361810;

    public static final int action_divider = 2131361812;

    public static final int action_image = 2131361813;

    public static final int action_text = 2131361821;

    public static final int actions = 2131361822;

    public static final int adjust_height = 2131361827;

    public static final int adjust_width = 2131361828;

    public static final int async = 2131361839;

    public static final int auto = 2131361843;

    public static final int blocking = 2131361863;

    public static final int cancel_action = 2131361925;

    public static final int chronometer = 2131361953;

    public static final int dark = 2131362002;

    public static final int end_padder = 2131362055;

    public static final int forever = 2131362111;

    public static final int icon = 2131362158;

    public static final int icon_group = 2131362161;

    public static final int icon_only = 2131362162;

    public static final int info = 2131362186;

    public static final int italic = 2131362199;

    public static final int light = 2131362231;

    public static final int line1 = 2131362233;

    public static final int line3 = 2131362235;

    public static final int media_actions = 2131362262;

    public static final int none = 2131362285;

    public static final int normal = 2131362287;

    public static final int notification_background = 2131362290;

    public static final int notification_main_column = 2131362291;

    public static final int notification_main_column_container = 2131362292;

    public static final int right_icon = 2131362382;

    public static final int right_side = 2131362383;

    public static final int standard = 2131362471;

    public static final int status_bar_latest_event_content = 2131362483;

    public static final int tag_transition_group = 2131362499;

    public static final int text = 2131362504;

    public static final int text2 = 2131362505;

    public static final int time = 2131362554;

    public static final int title = 2131362556;

    public static final int wide = 2131362628;
  }

  public static final class integer {

    public static final int cancel_button_image_alpha = 2131427332;

    public static final int google_play_services_version = 2131427336;

    public static final int status_bar_notification_info_maxnum = 2131427351;
  }

  public static final class layout {

    public static final int notification_action = 2131558484;

    public static final int notification_action_tombstone = 2131558485;

    public static final int notification_media_action = 2131558486;

    public static final int notification_media_cancel_action = 2131558487;

    public static final int notification_template_big_media = 2131558488;

    public static final int notification_template_big_media_custom = 2131558489;

    public static final int notification_template_big_media_narrow = 2131558490;

    public static final int notification_template_big_media_narrow_custom = 2131558491;

    public static final int notification_template_custom_big = 2131558492;

    public static final int notification_template_icon_group = 2131558493;

    public static final int notification_template_lines_media = 2131558494;

    public static final int notification_template_media = 2131558495;

    public static final int notification_template_media_custom = 2131558496;

    public static final int notification_template_part_chronometer = 2131558497;

    public static final int notification_template_part_time = 2131558498;
  }

  public static final class string {

    public static final int common_google_play_services_enable_button = 2131886278;

    public static final int common_google_play_services_enable_text = 2131886279;

    public static final int common_google_play_services_enable_title = 2131886280;

    public static final int common_google_play_services_install_button = 2131886281;

    public static final int common_google_play_services_install_text = 2131886282;

    public static final int common_google_play_services_install_title = 2131886283;

    public static final int common_google_play_services_notification_ticker = 2131886285;

    public static final int common_google_play_services_unknown_issue = 2131886286;

    public static final int common_google_play_services_unsupported_text = 2131886287;

    public static final int common_google_play_services_update_button = 2131886288;

    public static final int common_google_play_services_update_text = 2131886289;

    public static final int common_google_play_services_update_title = 2131886290;

    public static final int common_google_play_services_updating_text = 2131886291;

    public static final int common_google_play_services_wear_update_text = 2131886292;

    public static final int common_open_on_phone = 2131886294;

    public static final int common_signin_button_text = 2131886295;

    public static final int common_signin_button_text_long = 2131886296;

    public static final int status_bar_notification_info_overflow = 2131886873;
  }

  public static final class style {

    public static final int TextAppearance_Compat_Notification = 2131951973;

    public static final int TextAppearance_Compat_Notification_Info = 2131951974;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131951975;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131951976;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131951977;

    public static final int TextAppearance_Compat_Notification_Media = 2131951978;

    public static final int TextAppearance_Compat_Notification_Time = 2131951979;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131951980;

    public static final int TextAppearance_Compat_Notification_Title = 2131951981;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131951982;

    public static final int Widget_Compat_NotificationActionContainer = 2131952175;

    public static final int Widget_Compat_NotificationActionText = 2131952176;
  }

  public static final class styleable {

    public static final int[] FontFamily = { 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854 };

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968847, 2130968855, 2130968856, 2130968857, 2130969259 };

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

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] LoadingImageView = { 2130968732, 2130968884, 2130968885 };

    public static final int LoadingImageView_circleCrop = 0;

    public static final int LoadingImageView_imageAspectRatio = 1;

    public static final int LoadingImageView_imageAspectRatioAdjust = 2;

    public static final int[] PlatformView = { 2130969004, 2130969011, 2130969098, 2130969266 };

    public static final int PlatformView_movable = 0;

    public static final int PlatformView_noninteractive = 1;

    public static final int PlatformView_renderDebug = 2;

    public static final int PlatformView_vulkanEnabled = 3;

    public static final int[] SignInButton = { 2130968669, 2130968760, 2130969104 };

    public static final int SignInButton_buttonSize = 0;

    public static final int SignInButton_colorScheme = 1;

    public static final int SignInButton_scopeUris = 2;
  }
}
