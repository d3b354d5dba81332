/*
 * Holds a fixed table of named int constants in one final class, so other code can refer to each
 * value by name instead of by its number. Two kinds of field sit side by side. Most get a literal
 * in their own declaration, which makes them compile-time constants under Java rules. The fields
 * after zxing_viewfinder_view are blank finals that only the static initializer at the end
 * assigns. There are no methods and no mutable state; the only ordering is the class
 * initialization the JVM runs before one of those blank finals is first read.
 */
package app.resources3;

/**
 * Every member is a public static final int. A caller compiled against a literal-initialized field
 * copies its value into its own bytecode, so renumbering such an entry here reaches that caller
 * only after it is recompiled too.
 */
public final class ViewIds {
  
  /**
   * In this first run, values climb as the names go down. For example, action0 holds 2131361800
   * and the next name, action_bar, holds 2131361801, exactly one more.
   */
  public static final int action0 = 2131361800;
  
  public static final int action_bar = 2131361801;
  
  public static final int action_bar_activity_content = 2131361802;
  
  public static final int action_bar_container = 2131361803;
  
  public static final int action_bar_root = 2131361804;
  
  public static final int action_bar_spinner = 2131361805;
  
  public static final int action_bar_subtitle = 2131361806;
  
  public static final int action_bar_title = 2131361807;
  
  public static final int action_change_account = 2131361808;
  
  public static final int action_choose_account = 2131361809;
  
  public static final int action_container = 2131361810;
  
  public static final int action_context_bar = 2131361811;
  
  public static final int action_divider = 2131361812;
  
  public static final int action_image = 2131361813;
  
  public static final int action_menu_divider = 2131361814;
  
  public static final int action_menu_presenter = 2131361815;
  
  public static final int action_mode_bar = 2131361816;
  
  public static final int action_mode_bar_stub = 2131361817;
  
  public static final int action_mode_close_button = 2131361818;
  
  public static final int action_registration = 2131361819;
  
  public static final int action_skip = 2131361820;
  
  public static final int action_text = 2131361821;
  
  /**
   * The step from actions at 2131361822 to activity_chooser_view_content at 2131361824 skips
   * 2131361823. That number is assigned to activate in the static block at the end, so a new
   * literal here must not reuse it.
   */
  public static final int actions = 2131361822;
  
  public static final int activity_chooser_view_content = 2131361824;
  
  public static final int add = 2131361825;
  
  public static final int address = 2131361826;
  
  public static final int adjust_height = 2131361827;
  
  public static final int adjust_width = 2131361828;
  
  /**
   * Not every skipped number belongs to a field in this class: 2131361829, between adjust_width
   * (2131361828) and alert (2131361830), is assigned to nothing here.
   */
  public static final int alert = 2131361830;
  
  public static final int alertTitle = 2131361831;
  
  public static final int alignBounds = 2131361832;
  
  public static final int alignMargins = 2131361833;
  
  public static final int appbar = 2131361836;
  
  public static final int async = 2131361839;
  
  public static final int auth_login_form = 2131361842;
  
  public static final int auto = 2131361843;
  
  public static final int automatic = 2131361845;
  
  /**
   * background_container at 2131361853 sits one above 2131361852, the value the static block gives
   * background. The two similarly named fields differ by exactly one and are easy to mix up when
   * edited.
   */
  public static final int background_container = 2131361853;
  
  public static final int barcode = 2131361857;
  
  public static final int barcodeCorners = 2131361858;
  
  public static final int blocking = 2131361863;
  
  public static final int bottom = 2131361867;
  
  public static final int bottomSpace = 2131361869;
  
  public static final int box_count = 2131361875;
  
  public static final int browser_actions_header_text = 2131361876;
  
  public static final int browser_actions_menu_item_icon = 2131361877;
  
  public static final int browser_actions_menu_item_text = 2131361878;
  
  public static final int browser_actions_menu_items = 2131361879;
  
  public static final int browser_actions_menu_view = 2131361880;
  
  /**
   * buttonList (2131361884) sorts after button, whose value 2131361883 is set in the static block.
   * Capitalized names such as buttonList and buttonPanel come before button_accept, just as
   * uppercase letters precede the underscore in ASCII.
   */
  public static final int buttonList = 2131361884;
  
  public static final int buttonListWrapper = 2131361885;
  
  public static final int buttonPanel = 2131361886;
  
  public static final int button_accept = 2131361887;
  
  public static final int button_action = 2131361888;
  
  public static final int button_all_ok = 2131361891;
  
  public static final int button_captcha_reload = 2131361893;
  
  public static final int button_change_password = 2131361894;
  
  public static final int button_decline = 2131361896;
  
  public static final int button_dialog_negative = 2131361897;
  
  public static final int button_dialog_positive = 2131361898;
  
  public static final int button_forgot_login = 2131361899;
  
  public static final int button_forgot_password = 2131361900;
  
  public static final int button_gimap_ext = 2131361901;
  
  public static final int button_more = 2131361903;
  
  public static final int button_next = 2131361904;
  
  public static final int button_other_account = 2131361905;
  
  public static final int button_password_masking = 2131361906;
  
  public static final int button_resend_sms = 2131361907;
  
  public static final int button_retry = 2131361908;
  
  public static final int button_sign_in = 2131361910;
  
  public static final int button_social_auth_fb = 2131361911;
  
  public static final int button_social_auth_gg = 2131361912;
  
  public static final int button_social_auth_more = 2131361913;
  
  public static final int button_social_auth_mr = 2131361914;
  
  public static final int button_social_auth_ok = 2131361915;
  
  public static final int button_social_auth_phone = 2131361916;
  
  public static final int button_social_auth_sberbank = 2131361917;
  
  public static final int button_social_auth_tw = 2131361918;
  
  public static final int button_social_auth_vk = 2131361919;
  
  /**
   * cancel at 2131361924 follows button_social_auth_vk at 2131361919. None of the four numbers in
   * between is used in this class.
   */
  public static final int cancel = 2131361924;
  
  public static final int cancel_action = 2131361925;
  
  public static final int cancel_button = 2131361926;
  
  /**
   * Between cancel_button (2131361926) and center (2131361942), only caption, at 2131361930 in the
   * static block, is assigned here. The other fourteen numbers in that span stay unused.
   */
  public static final int center = 2131361942;
  
  public static final int centerCrop = 2131361943;
  
  public static final int change = 2131361947;
  
  public static final int checkbox = 2131361950;
  
  public static final int chronometer = 2131361953;
  
  public static final int clearText = 2131361956;
  
  public static final int close = 2131361959;
  
  public static final int code = 2131361965;
  
  /**
   * The next ten entries share one prefix and take 2131361970 through 2131361979 with no gap.
   * collapsing_toolbar, at 2131361967 in the static block, falls between code (2131361965) and
   * this group.
   */
  public static final int com_facebook_body_frame = 2131361970;
  
  public static final int com_facebook_button_xout = 2131361971;
  
  public static final int com_facebook_device_auth_instructions = 2131361972;
  
  public static final int com_facebook_fragment_container = 2131361973;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131361974;
  
  public static final int com_facebook_smart_instructions_0 = 2131361975;
  
  public static final int com_facebook_smart_instructions_or = 2131361976;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361977;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131361978;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361979;
  
  public static final int confirm = 2131361980;
  
  public static final int confirmation_code = 2131361981;
  
  /**
   * cont, container, content and contentPanel run 2131361982 to 2131361985 in a row, so inserting
   * a field among them by hand would collide with a neighbour's value.
   */
  public static final int cont = 2131361982;
  
  public static final int container = 2131361983;
  
  public static final int content = 2131361984;
  
  public static final int contentPanel = 2131361985;
  
  public static final int coordinator = 2131361987;
  
  public static final int coordinator_root = 2131361988;
  
  public static final int cover = 2131361991;
  
  public static final int custom = 2131361996;
  
  public static final int customPanel = 2131361997;
  
  public static final int dark = 2131362002;
  
  public static final int decor_content_parent = 2131362006;
  
  public static final int default_activity_button = 2131362007;
  
  public static final int design_bottom_sheet = 2131362011;
  
  public static final int design_menu_item_action_area = 2131362012;
  
  public static final int design_menu_item_action_area_stub = 2131362013;
  
  public static final int design_menu_item_text = 2131362014;
  
  public static final int design_navigation_view = 2131362015;
  
  public static final int dialog_content = 2131362019;
  
  /**
   * display_always at 2131362024 is one above discount's 2131362023 from the static block. Here
   * too a blank final fills a single number inside the literal run.
   */
  public static final int display_always = 2131362024;
  
  public static final int done = 2131362029;
  
  /**
   * The edit_ run skips 2131362037 and 2131362038 after edit_captcha; edit_first_name through
   * edit_totp then continue one by one from 2131362039 to 2131362045.
   */
  public static final int edit_captcha = 2131362036;
  
  public static final int edit_first_name = 2131362039;
  
  public static final int edit_last_name = 2131362040;
  
  public static final int edit_login = 2131362041;
  
  public static final int edit_password = 2131362042;
  
  public static final int edit_phone_number = 2131362043;
  
  public static final int edit_query = 2131362044;
  
  public static final int edit_totp = 2131362045;
  
  public static final int end = 2131362050;
  
  public static final int end_padder = 2131362055;
  
  /**
   * error_text at 2131362059 lies one above error, which the static block sets to 2131362058.
   */
  public static final int error_text = 2131362059;
  
  public static final int error_title = 2131362060;
  
  public static final int expand_activities_button = 2131362062;
  
  public static final int expanded_menu = 2131362063;
  
  public static final int fade = 2131362065;
  
  public static final int fill = 2131362066;
  
  public static final int filled = 2131362069;
  
  /**
   * finishPoint at 2131362101 is 32 above filled at 2131362069, and no field in this class takes
   * any number in between, including the static block's values.
   */
  public static final int finishPoint = 2131362101;
  
  public static final int fitCenter = 2131362102;
  
  public static final int fitXY = 2131362103;
  
  public static final int fixed = 2131362104;
  
  public static final int forever = 2131362111;
  
  public static final int ghost_view = 2131362117;
  
  /**
   * The seventeen gimap_ entries that follow take 2131362118 through 2131362134 consecutively.
   * Their order by name matches their order by value.
   */
  public static final int gimap_button_password_masking = 2131362118;
  
  public static final int gimap_checkbox_ssl = 2131362119;
  
  public static final int gimap_checkbox_ssl_container = 2131362120;
  
  public static final int gimap_edit_host = 2131362121;
  
  public static final int gimap_edit_login = 2131362122;
  
  public static final int gimap_edit_password = 2131362123;
  
  public static final int gimap_email_title = 2131362124;
  
  public static final int gimap_form_server_host_port = 2131362125;
  
  public static final int gimap_input_login = 2131362126;
  
  public static final int gimap_input_password = 2131362127;
  
  public static final int gimap_input_port = 2131362128;
  
  public static final int gimap_input_port_container = 2131362129;
  
  public static final int gimap_input_port_title = 2131362130;
  
  public static final int gimap_left_icon = 2131362131;
  
  public static final int gimap_right_icon = 2131362132;
  
  public static final int gimap_server_prefs_step_text = 2131362133;
  
  public static final int gimap_server_prefs_title = 2131362134;
  
  public static final int glide_custom_view_target_tag = 2131362135;
  
  public static final int gone = 2131362136;
  
  public static final int grid = 2131362137;
  
  public static final int group_divider = 2131362139;
  
  public static final int guideline = 2131362142;
  
  public static final int height = 2131362147;
  
  public static final int home = 2131362151;
  
  public static final int horizontal = 2131362154;
  
  /**
   * hud at 2131362157 and icon_group at 2131362161 bracket icon, which the static block sets to
   * 2131362158.
   */
  public static final int hud = 2131362157;
  
  public static final int icon_group = 2131362161;
  
  public static final int icon_only = 2131362162;
  
  public static final int image = 2131362168;
  
  public static final int image_app_icon = 2131362169;
  
  public static final int image_avatar = 2131362170;
  
  public static final int image_avatar_background = 2131362171;
  
  public static final int image_captcha = 2131362173;
  
  public static final int image_clear_text = 2131362176;
  
  public static final int image_dialog_icon = 2131362177;
  
  public static final int image_logo = 2131362178;
  
  public static final int image_map = 2131362179;
  
  public static final int image_social = 2131362182;
  
  public static final int image_validity = 2131362183;
  
  public static final int indicator_login_validation = 2131362185;
  
  public static final int info = 2131362186;
  
  public static final int inline = 2131362187;
  
  public static final int input_edit_email = 2131362190;
  
  public static final int input_email = 2131362191;
  
  public static final int input_login = 2131362192;
  
  public static final int input_password = 2131362193;
  
  public static final int input_phone_code = 2131362194;
  
  public static final int invisible = 2131362198;
  
  public static final int italic = 2131362199;
  
  public static final int item_touch_helper_previous_elevation = 2131362200;
  
  /**
   * The ten digit keys take consecutive values, so key_n equals key_0 + n. For example, key_7 is
   * 2131362201 + 7 = 2131362208. key_delete continues the run at 2131362211.
   */
  public static final int key_0 = 2131362201;
  
  public static final int key_1 = 2131362202;
  
  public static final int key_2 = 2131362203;
  
  public static final int key_3 = 2131362204;
  
  public static final int key_4 = 2131362205;
  
  public static final int key_5 = 2131362206;
  
  public static final int key_6 = 2131362207;
  
  public static final int key_7 = 2131362208;
  
  public static final int key_8 = 2131362209;
  
  public static final int key_9 = 2131362210;
  
  public static final int key_delete = 2131362211;
  
  /**
   * keyb is 2131362212 and keyboard_detector 2131362214. The number between them is not used here.
   */
  public static final int keyb = 2131362212;
  
  public static final int keyboard_detector = 2131362214;
  
  public static final int labeled = 2131362215;
  
  public static final int large = 2131362216;
  
  public static final int largeLabel = 2131362217;
  
  public static final int layout_content = 2131362221;
  
  public static final int layout_error = 2131362223;
  
  public static final int layout_login = 2131362224;
  
  public static final int layout_more = 2131362225;
  
  public static final int layout_password = 2131362226;
  
  public static final int layout_retry = 2131362227;
  
  public static final int layout_social_buttons = 2131362228;
  
  public static final int left = 2131362229;
  
  public static final int light = 2131362231;
  
  /**
   * line1 holds 2131362233 and line3 holds 2131362235. No field in this class takes 2131362234.
   */
  public static final int line1 = 2131362233;
  
  public static final int line3 = 2131362235;
  
  public static final int list = 2131362238;
  
  public static final int listMode = 2131362239;
  
  public static final int list_item = 2131362240;
  
  public static final int loader = 2131362241;
  
  public static final int login_button_with_notice_form = 2131362242;
  
  public static final int login_button_with_notice_text = 2131362243;
  
  public static final int login_form = 2131362244;
  
  /**
   * main at 2131362248 comes three above logo's 2131362245 from the static block. login_form, at
   * 2131362244, is the literal just before logo's value.
   */
  public static final int main = 2131362248;
  
  public static final int masked = 2131362255;
  
  public static final int media_actions = 2131362262;
  
  public static final int message = 2131362264;
  
  public static final int mini = 2131362270;
  
  public static final int mtrl_child_content_container = 2131362277;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362278;
  
  public static final int multiply = 2131362279;
  
  public static final int name = 2131362280;
  
  public static final int navigation_header_container = 2131362281;
  
  public static final int never_display = 2131362283;
  
  public static final int next = 2131362284;
  
  public static final int none = 2131362285;
  
  public static final int normal = 2131362287;
  
  public static final int notification_background = 2131362290;
  
  public static final int notification_main_column = 2131362291;
  
  public static final int notification_main_column_container = 2131362292;
  
  public static final int open_graph = 2131362298;
  
  public static final int outline = 2131362303;
  
  public static final int packed = 2131362304;
  
  public static final int page = 2131362305;
  
  public static final int parallax = 2131362307;
  
  public static final int parent = 2131362308;
  
  public static final int parentPanel = 2131362310;
  
  public static final int parent_matrix = 2131362311;
  
  /**
   * The fourteen passport_ entries run 2131362318 through 2131362331 without a gap. paste, at
   * 2131362332 in the static block, picks up right after the last of them.
   */
  public static final int passport_activity_authorization_layout = 2131362318;
  
  public static final int passport_auth_yandex_logo = 2131362319;
  
  public static final int passport_dialog_content = 2131362320;
  
  public static final int passport_experiment_key = 2131362321;
  
  public static final int passport_experiment_test_ids = 2131362322;
  
  public static final int passport_experiment_value = 2131362323;
  
  public static final int passport_experiments_clear_cache_button = 2131362324;
  
  public static final int passport_experiments_dump = 2131362325;
  
  public static final int passport_experiments_environment_button = 2131362326;
  
  public static final int passport_experiments_network_update_button = 2131362327;
  
  public static final int passport_experiments_update_key_button = 2131362328;
  
  public static final int passport_login_rambler_notice_step1 = 2131362329;
  
  public static final int passport_login_rambler_notice_step2 = 2131362330;
  
  public static final int passport_login_rambler_notice_step3 = 2131362331;
  
  public static final int percent = 2131362334;
  
  public static final int permissionGroup = 2131362336;
  
  public static final int permissionManual = 2131362337;
  
  public static final int permissionMessage = 2131362338;
  
  public static final int permissionTitle = 2131362339;
  
  public static final int phone = 2131362340;
  
  public static final int pin = 2131362345;
  
  public static final int price = 2131362350;
  
  /**
   * progress_bar, progress_circular and progress_common hold 2131362354 to 2131362356, one above
   * progress at 2131362353 from the static block.
   */
  public static final int progress_bar = 2131362354;
  
  public static final int progress_circular = 2131362355;
  
  public static final int progress_common = 2131362356;
  
  public static final int progress_horizontal = 2131362357;
  
  public static final int radio = 2131362360;
  
  /**
   * recycler through recycler_permissions take 2131362362 to 2131362365, and recycler_view
   * continues at 2131362366 from the static block. right then jumps to 2131362381.
   */
  public static final int recycler = 2131362362;
  
  public static final int recycler_flags = 2131362363;
  
  public static final int recycler_login_suggestions = 2131362364;
  
  public static final int recycler_permissions = 2131362365;
  
  public static final int right = 2131362381;
  
  public static final int right_icon = 2131362382;
  
  public static final int right_side = 2131362383;
  
  public static final int root = 2131362386;
  
  public static final int save_image_matrix = 2131362389;
  
  public static final int save_non_transition_alpha = 2131362390;
  
  public static final int save_scale_type = 2131362391;
  
  /**
   * scannerGroup, scannerManual and scannerMessage hold 2131362395 to 2131362397, and scannerTitle
   * skips to 2131362399. scan sits just below the run at 2131362394.
   */
  public static final int scannerGroup = 2131362395;
  
  public static final int scannerManual = 2131362396;
  
  public static final int scannerMessage = 2131362397;
  
  public static final int scannerTitle = 2131362399;
  
  public static final int screen = 2131362401;
  
  public static final int scrollIndicatorDown = 2131362403;
  
  public static final int scrollIndicatorUp = 2131362404;
  
  public static final int scrollView = 2131362405;
  
  public static final int scroll_container = 2131362406;
  
  public static final int scroll_social_buttons = 2131362407;
  
  public static final int scroll_view = 2131362408;
  
  public static final int scrollable = 2131362409;
  
  /**
   * The ten search_ entries hold 2131362410 through 2131362419 in name order with no gap.
   */
  public static final int search_badge = 2131362410;
  
  public static final int search_bar = 2131362411;
  
  public static final int search_button = 2131362412;
  
  public static final int search_close_btn = 2131362413;
  
  public static final int search_edit_frame = 2131362414;
  
  public static final int search_go_btn = 2131362415;
  
  public static final int search_mag_icon = 2131362416;
  
  public static final int search_plate = 2131362417;
  
  public static final int search_src_text = 2131362418;
  
  public static final int search_voice_btn = 2131362419;
  
  public static final int segmentAccept = 2131362421;
  
  public static final int select_dialog_listview = 2131362424;
  
  public static final int selected = 2131362425;
  
  public static final int separator = 2131362431;
  
  public static final int settings = 2131362439;
  
  public static final int settingsText = 2131362441;
  
  public static final int shortcut = 2131362445;
  
  public static final int shortcuts = 2131362446;
  
  public static final int small = 2131362451;
  
  public static final int smallLabel = 2131362452;
  
  public static final int snackbar_action = 2131362454;
  
  public static final int snackbar_text = 2131362455;
  
  public static final int space_top = 2131362460;
  
  public static final int spacer = 2131362461;
  
  public static final int spacer_1 = 2131362462;
  
  public static final int spacer_2 = 2131362463;
  
  public static final int split_action_bar = 2131362464;
  
  public static final int spread = 2131362465;
  
  public static final int spread_inside = 2131362466;
  
  public static final int src_atop = 2131362468;
  
  public static final int src_in = 2131362469;
  
  public static final int src_over = 2131362470;
  
  public static final int standard = 2131362471;
  
  public static final int start = 2131362472;
  
  /**
   * status_bar_latest_event_content at 2131362483 is eleven above start at 2131362472. No field in
   * this class fills the numbers between.
   */
  public static final int status_bar_latest_event_content = 2131362483;
  
  public static final int stretch = 2131362486;
  
  public static final int submenuarrow = 2131362487;
  
  public static final int submit_area = 2131362488;
  
  public static final int tabMode = 2131362497;
  
  public static final int tag_transition_group = 2131362499;
  
  public static final int tag_unhandled_key_event_manager = 2131362500;
  
  public static final int tag_unhandled_key_listeners = 2131362501;
  
  /**
   * text and text2 are 2131362504 and 2131362505. From here the text_ names leave gaps, such as
   * 2131362514 and 2131362516, that nothing in this class takes.
   */
  public static final int text = 2131362504;
  
  public static final int text2 = 2131362505;
  
  public static final int textBottom = 2131362506;
  
  public static final int textSpacerNoButtons = 2131362507;
  
  public static final int textSpacerNoTitle = 2131362508;
  
  public static final int textTop = 2131362510;
  
  public static final int text_app_name = 2131362511;
  
  public static final int text_application_title = 2131362512;
  
  public static final int text_application_value = 2131362513;
  
  public static final int text_current_value = 2131362515;
  
  public static final int text_date_title = 2131362517;
  
  public static final int text_date_value = 2131362518;
  
  public static final int text_dialog_message = 2131362519;
  
  public static final int text_dialog_title = 2131362520;
  
  public static final int text_email = 2131362521;
  
  public static final int text_error = 2131362522;
  
  public static final int text_error_first_name = 2131362523;
  
  public static final int text_error_last_name = 2131362524;
  
  public static final int text_error_login = 2131362525;
  
  public static final int text_error_message = 2131362526;
  
  public static final int text_error_password = 2131362527;
  
  public static final int text_input_password_toggle = 2131362528;
  
  public static final int text_ip_title = 2131362529;
  
  public static final int text_ip_value = 2131362530;
  
  public static final int text_key = 2131362531;
  
  public static final int text_legal = 2131362532;
  
  public static final int text_login = 2131362533;
  
  public static final int text_message = 2131362534;
  
  public static final int text_permissions = 2131362538;
  
  public static final int text_place_title = 2131362539;
  
  public static final int text_place_value = 2131362540;
  
  public static final int text_primary_display_name = 2131362541;
  
  public static final int text_scope = 2131362542;
  
  public static final int text_secondary_display_name = 2131362543;
  
  public static final int text_social_message = 2131362545;
  
  public static final int text_sub_message = 2131362546;
  
  public static final int textinput_counter = 2131362549;
  
  public static final int textinput_error = 2131362550;
  
  public static final int textinput_helper_text = 2131362551;
  
  /**
   * titleDividerNoCustom at 2131362557 sits between title (2131362556) and title_group
   * (2131362558), both set in the static block. title_template at 2131362559 follows, so the two
   * kinds of field interleave one by one here.
   */
  public static final int titleDividerNoCustom = 2131362557;
  
  public static final int title_template = 2131362559;
  
  public static final int top = 2131362567;
  
  public static final int topPanel = 2131362569;
  
  public static final int topSpace = 2131362570;
  
  public static final int torch = 2131362575;
  
  public static final int touch_outside = 2131362576;
  
  public static final int transition_current_scene = 2131362577;
  
  public static final int transition_layout_save = 2131362578;
  
  public static final int transition_position = 2131362579;
  
  public static final int transition_scene_layoutid_cache = 2131362580;
  
  public static final int transition_transform = 2131362581;
  
  public static final int uniform = 2131362586;
  
  public static final int unknown = 2131362588;
  
  public static final int unlabeled = 2131362589;
  
  public static final int up = 2131362591;
  
  /**
   * vertical at 2131362600 follows up at 2131362591. value, at 2131362597 in the static block,
   * lands in that gap.
   */
  public static final int vertical = 2131362600;
  
  public static final int viewList = 2131362603;
  
  public static final int viewListWrapper = 2131362604;
  
  public static final int view_offset_helper = 2131362605;
  
  public static final int view_permanent_error = 2131362606;
  
  public static final int view_temporary_error = 2131362607;
  
  public static final int visible = 2131362612;
  
  public static final int warning_dialog_content = 2131362622;
  
  public static final int webview = 2131362624;
  
  public static final int white = 2131362627;
  
  public static final int wide = 2131362628;
  
  public static final int width = 2131362629;
  
  public static final int wrap = 2131362632;
  
  public static final int wrap_content = 2131362633;
  
  /**
   * The thirteen entries with this shared prefix take 2131362637 through 2131362649 without a gap,
   * and they close the literal run.
   */
  public static final int zxing_back_button = 2131362637;
  
  public static final int zxing_barcode_scanner = 2131362638;
  
  public static final int zxing_barcode_surface = 2131362639;
  
  public static final int zxing_camera_closed = 2131362640;
  
  public static final int zxing_camera_error = 2131362641;
  
  public static final int zxing_decode = 2131362642;
  
  public static final int zxing_decode_failed = 2131362643;
  
  public static final int zxing_decode_succeeded = 2131362644;
  
  public static final int zxing_possible_result_points = 2131362645;
  
  public static final int zxing_preview_failed = 2131362646;
  
  public static final int zxing_prewiew_size_ready = 2131362647;
  
  public static final int zxing_status_view = 2131362648;
  
  /**
   * 2131362649 is the largest value in the class and 2131361800 the smallest, so any two values
   * differ by at most 849. Subtracting one from another cannot overflow an int, since the largest
   * leaves 2147483647 − 2131362649 = 16120998 of headroom.
   */
  public static final int zxing_viewfinder_view = 2131362649;
  
  /**
   * From here the fields are blank finals. Because they lack an initializer, they are not constant
   * variables: they cannot be switch case labels, and callers read them at run time instead of
   * inlining them. Java requires each one to be assigned exactly once in the static block, so
   * leaving one out or assigning it twice fails to compile.
   */
  public static final int activate;
  
  public static final int background;
  
  public static final int bonusAmount;
  
  public static final int button;
  
  public static final int caption;
  
  public static final int chevron;
  
  public static final int clear;
  
  public static final int collapsing_toolbar;
  
  public static final int description;
  
  public static final int details;
  
  public static final int discount;
  
  public static final int error;
  
  public static final int icon;
  
  public static final int input;
  
  public static final int logo;
  
  public static final int money;
  
  public static final int more;
  
  public static final int panel;
  
  public static final int paste;
  
  public static final int progress;
  
  public static final int recycler_view;
  
  public static final int scan;
  
  public static final int time;
  
  public static final int title;
  
  public static final int title_group;
  
  public static final int toolbar;
  
  public static final int value;
  
  static {
    // Each assignment here fills a number the literal run skips; activate's 2131361823 lies
    // between actions and activity_chooser_view_content. The first read of any of these fields
    // triggers class initialization, which runs this block. Reading a literal-initialized field
    // alone does not trigger it.
    activate = 2131361823;
    background = 2131361852;
    bonusAmount = 2131361865;
    button = 2131361883;
    caption = 2131361930;
    chevron = 2131361951;
    clear = 2131361955;
    collapsing_toolbar = 2131361967;
    description = 2131362010;
    details = 2131362017;
    discount = 2131362023;
    // error gets 2131362058, one below error_text at 2131362059.
    error = 2131362058;
    icon = 2131362158;
    input = 2131362188;
    logo = 2131362245;
    money = 2131362274;
    more = 2131362276;
    panel = 2131362306;
    paste = 2131362332;
    // progress gets 2131362353, one below progress_bar's 2131362354.
    progress = 2131362353;
    recycler_view = 2131362366;
    scan = 2131362394;
    time = 2131362554;
    // title takes 2131362556, and title_group two lines down takes 2131362558, leaving 2131362557
    // to the literal titleDividerNoCustom.
    title = 2131362556;
    title_group = 2131362558;
    toolbar = 2131362561;
    // No assignment in this block reads another field, so their order here does not matter. Once
    // the block ends, all the blank finals hold their values and never change.
    value = 2131362597;
  }
}
