/*
 * Holds named integer identifier constants. The class has no methods, no mutable state and no call
 * order to follow. Each field is a public static final int set from a literal, so the Java
 * compiler treats it as a compile-time constant and copies its value into every class that reads
 * it. A changed value here therefore reaches callers only after they are recompiled too. Every
 * value has 0x7f0a in its upper 16 bits. The lower 16 bits rise strictly down the file while the
 * names run in character-code order, so no two names share a value.
 */
package app.resources2;

/**
 * SuppressWarnings has source retention. It leaves nothing in the compiled class and changes no
 * constant or behaviour; it only affects which warnings are reported while compiling.
 */
@SuppressWarnings("ALL")
public final class ViewIds {
    /**
     * Only the lower 16 bits differ between these constants. This first value, 0x7f0a0008, prints
     * as 2131361800 in decimal: 0x7f0a0000 is 32522 × 65536 = 2131361792, plus 8. Logs and
     * debuggers show that decimal form, so converting back to hex is the quickest way to find the
     * name.
     */
    public static final int action0 = 0x7f0a0008;

    /**
     * Because each field is a compile-time constant, it can be a case label in a switch over an
     * int. Two labels with the same value would not compile, and the values here are all distinct.
     */
    public static final int action_bar = 0x7f0a0009;

    public static final int action_bar_activity_content = 0x7f0a000a;

    public static final int action_bar_container = 0x7f0a000b;

    public static final int action_bar_root = 0x7f0a000c;

    public static final int action_bar_spinner = 0x7f0a000d;

    public static final int action_bar_subtitle = 0x7f0a000e;

    public static final int action_bar_title = 0x7f0a000f;

    public static final int action_change_account = 0x7f0a0010;

    public static final int action_choose_account = 0x7f0a0011;

    public static final int action_container = 0x7f0a0012;

    public static final int action_context_bar = 0x7f0a0013;

    public static final int action_divider = 0x7f0a0014;

    public static final int action_image = 0x7f0a0015;

    public static final int action_menu_divider = 0x7f0a0016;

    public static final int action_menu_presenter = 0x7f0a0017;

    public static final int action_mode_bar = 0x7f0a0018;

    public static final int action_mode_bar_stub = 0x7f0a0019;

    public static final int action_mode_close_button = 0x7f0a001a;

    public static final int action_registration = 0x7f0a001b;

    public static final int action_skip = 0x7f0a001c;

    public static final int action_text = 0x7f0a001d;

    /**
     * The next field starts at 0x7f0a0020, so 0x7f0a001f is not declared in this class. The
     * numbering has gaps, so code must never derive a neighbouring identifier by adding one across
     * such a gap.
     */
    public static final int actions = 0x7f0a001e;

    public static final int activity_chooser_view_content = 0x7f0a0020;

    public static final int add = 0x7f0a0021;

    public static final int address = 0x7f0a0022;

    public static final int adjust_height = 0x7f0a0023;

    public static final int adjust_width = 0x7f0a0024;

    public static final int alert = 0x7f0a0026;

    /**
     * A name that is a prefix of another sorts first and takes the smaller value. Here that gives
     * 0x26 for alert and 0x27 for alertTitle.
     */
    public static final int alertTitle = 0x7f0a0027;

    public static final int alignBounds = 0x7f0a0028;

    public static final int alignMargins = 0x7f0a0029;

    public static final int async = 0x7f0a002f;

    public static final int auth_login_form = 0x7f0a0032;

    public static final int auto = 0x7f0a0033;

    public static final int automatic = 0x7f0a0035;

    public static final int background = 0x7f0a003c;

    public static final int background_container = 0x7f0a003d;

    public static final int barcode = 0x7f0a0041;

    public static final int barcodeCorners = 0x7f0a0042;

    public static final int billInfo = 0x7f0a0045;

    public static final int blocking = 0x7f0a0047;

    public static final int bottom = 0x7f0a004b;

    /**
     * Uppercase 'S' (0x53) sorts before '_' (0x5f). That is why bottomSpace (0x4d) comes before
     * bottom_to_top (0x52), with three undeclared values between them.
     */
    public static final int bottomSpace = 0x7f0a004d;

    public static final int bottom_to_top = 0x7f0a0052;

    public static final int box_count = 0x7f0a0053;

    public static final int browser_actions_header_text = 0x7f0a0054;

    public static final int browser_actions_menu_item_icon = 0x7f0a0055;

    public static final int browser_actions_menu_item_text = 0x7f0a0056;

    public static final int browser_actions_menu_items = 0x7f0a0057;

    public static final int browser_actions_menu_view = 0x7f0a0058;

    /**
     * The order button, buttonList, buttonListWrapper, buttonPanel, button_accept (0x5b to 0x5f)
     * follows the same rule: a shorter prefix first, then uppercase letters, then underscore.
     */
    public static final int button = 0x7f0a005b;

    public static final int buttonList = 0x7f0a005c;

    public static final int buttonListWrapper = 0x7f0a005d;

    public static final int buttonPanel = 0x7f0a005e;

    public static final int button_accept = 0x7f0a005f;

    public static final int button_action = 0x7f0a0060;

    public static final int button_all_ok = 0x7f0a0063;

    public static final int button_captcha_reload = 0x7f0a0065;

    public static final int button_change_password = 0x7f0a0066;

    public static final int button_decline = 0x7f0a0068;

    public static final int button_dialog_negative = 0x7f0a0069;

    public static final int button_dialog_positive = 0x7f0a006a;

    public static final int button_forgot_login = 0x7f0a006b;

    public static final int button_forgot_password = 0x7f0a006c;

    public static final int button_gimap_ext = 0x7f0a006d;

    public static final int button_more = 0x7f0a006f;

    public static final int button_next = 0x7f0a0070;

    public static final int button_other_account = 0x7f0a0071;

    public static final int button_password_masking = 0x7f0a0072;

    public static final int button_resend_sms = 0x7f0a0073;

    public static final int button_retry = 0x7f0a0074;

    public static final int button_sign_in = 0x7f0a0076;

    /**
     * The nine button_social_auth_ fields starting here run from 0x77 to 0x7f one step apart.
     * Inserting another name among them would break that unbroken run.
     */
    public static final int button_social_auth_fb = 0x7f0a0077;

    public static final int button_social_auth_gg = 0x7f0a0078;

    public static final int button_social_auth_more = 0x7f0a0079;

    public static final int button_social_auth_mr = 0x7f0a007a;

    public static final int button_social_auth_ok = 0x7f0a007b;

    public static final int button_social_auth_phone = 0x7f0a007c;

    public static final int button_social_auth_sberbank = 0x7f0a007d;

    public static final int button_social_auth_tw = 0x7f0a007e;

    public static final int button_social_auth_vk = 0x7f0a007f;

    /**
     * The block from cancel (0x84) to cancel_button (0x86) is contiguous. The jump to car (0x8d)
     * leaves six undeclared values.
     */
    public static final int cancel = 0x7f0a0084;

    public static final int cancel_action = 0x7f0a0085;

    public static final int cancel_button = 0x7f0a0086;

    public static final int car = 0x7f0a008d;

    public static final int carInfo = 0x7f0a008f;

    public static final int center = 0x7f0a0096;

    public static final int centerCrop = 0x7f0a0097;

    public static final int change = 0x7f0a009b;

    public static final int checkbox = 0x7f0a009e;

    public static final int chronometer = 0x7f0a00a1;

    public static final int clearText = 0x7f0a00a4;

    public static final int close = 0x7f0a00a7;

    public static final int code = 0x7f0a00ad;

    public static final int color = 0x7f0a00b0;

    /**
     * The ten fields starting here are consecutive, from 0x7f0a00b2 through 0x7f0a00bb.
     */
    public static final int com_facebook_body_frame = 0x7f0a00b2;

    public static final int com_facebook_button_xout = 0x7f0a00b3;

    public static final int com_facebook_device_auth_instructions = 0x7f0a00b4;

    public static final int com_facebook_fragment_container = 0x7f0a00b5;

    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a00b6;

    public static final int com_facebook_smart_instructions_0 = 0x7f0a00b7;

    public static final int com_facebook_smart_instructions_or = 0x7f0a00b8;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a00b9;

    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a00ba;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a00bb;

    /**
     * After confirm (0xbc) the values run on without a break through contentPanel (0xc1).
     * coordinator then skips to 0xc3.
     */
    public static final int confirm = 0x7f0a00bc;

    public static final int confirmation_code = 0x7f0a00bd;

    public static final int cont = 0x7f0a00be;

    public static final int container = 0x7f0a00bf;

    public static final int content = 0x7f0a00c0;

    public static final int contentPanel = 0x7f0a00c1;

    public static final int coordinator = 0x7f0a00c3;

    public static final int cover = 0x7f0a00c7;

    public static final int custom = 0x7f0a00cc;

    public static final int customPanel = 0x7f0a00cd;

    public static final int dark = 0x7f0a00d2;

    public static final int decor_content_parent = 0x7f0a00d6;

    public static final int default_activity_button = 0x7f0a00d7;

    public static final int description = 0x7f0a00da;

    public static final int design_bottom_sheet = 0x7f0a00db;

    public static final int design_menu_item_action_area = 0x7f0a00dc;

    public static final int design_menu_item_action_area_stub = 0x7f0a00dd;

    public static final int design_menu_item_text = 0x7f0a00de;

    public static final int design_navigation_view = 0x7f0a00df;

    public static final int details_shimmer = 0x7f0a00e2;

    public static final int dialog_content = 0x7f0a00e3;

    public static final int display_always = 0x7f0a00e8;

    public static final int done = 0x7f0a00ed;

    public static final int drop = 0x7f0a00f2;

    /**
     * The edit_ group is not contiguous. edit_captcha is 0xf4 but the next, edit_first_name, is
     * 0xf7. The run from edit_first_name to edit_totp (0xf7 to 0xfd) has no gaps.
     */
    public static final int edit_captcha = 0x7f0a00f4;

    public static final int edit_first_name = 0x7f0a00f7;

    public static final int edit_last_name = 0x7f0a00f8;

    public static final int edit_login = 0x7f0a00f9;

    public static final int edit_password = 0x7f0a00fa;

    public static final int edit_phone_number = 0x7f0a00fb;

    public static final int edit_query = 0x7f0a00fc;

    public static final int edit_totp = 0x7f0a00fd;

    public static final int empty_drives = 0x7f0a0101;

    public static final int end = 0x7f0a0102;

    public static final int endLabel = 0x7f0a0103;

    public static final int endName = 0x7f0a0105;

    public static final int endTime = 0x7f0a0106;

    public static final int end_padder = 0x7f0a0107;

    public static final int error_text = 0x7f0a010b;

    public static final int error_title = 0x7f0a010c;

    public static final int expand_activities_button = 0x7f0a010e;

    public static final int expanded_menu = 0x7f0a010f;

    public static final int fade = 0x7f0a0111;

    public static final int fill = 0x7f0a0112;

    public static final int filled = 0x7f0a0115;

    /**
     * The fields from fine_cell (0x11d) through fine_text (0x131) form a gap-free run of 21
     * values, 0x131 − 0x11d + 1 = 21. fines at 0x132 extends it further.
     */
    public static final int fine_cell = 0x7f0a011d;

    public static final int fine_details = 0x7f0a011e;

    public static final int fine_details_done = 0x7f0a011f;

    public static final int fine_details_list = 0x7f0a0120;

    public static final int fine_info = 0x7f0a0121;

    public static final int fine_line = 0x7f0a0122;

    public static final int fine_photo_block = 0x7f0a0123;

    public static final int fine_photo_view = 0x7f0a0124;

    public static final int fine_price = 0x7f0a0125;

    public static final int fine_row_done_icon = 0x7f0a0126;

    public static final int fine_row_pages = 0x7f0a0127;

    public static final int fine_row_photos = 0x7f0a0128;

    public static final int fine_row_place = 0x7f0a0129;

    public static final int fine_row_price = 0x7f0a012a;

    public static final int fine_row_price_cap = 0x7f0a012b;

    public static final int fine_row_price_old = 0x7f0a012c;

    public static final int fine_row_price_old_cap = 0x7f0a012d;

    public static final int fine_row_reason = 0x7f0a012e;

    public static final int fine_row_stat = 0x7f0a012f;

    /**
     * Worked conversion: fine_row_time is 0x7f0a0130, which is 2131361792 + 304 = 2131362096 in
     * decimal.
     */
    public static final int fine_row_time = 0x7f0a0130;

    public static final int fine_text = 0x7f0a0131;

    public static final int fines = 0x7f0a0132;

    /**
     * finesList sorts before fines_active because uppercase 'L' comes before '_'. This gives 0x133
     * and 0x134.
     */
    public static final int finesList = 0x7f0a0133;

    public static final int fines_active = 0x7f0a0134;

    public static final int finishPoint = 0x7f0a0135;

    public static final int fitCenter = 0x7f0a0136;

    public static final int fitXY = 0x7f0a0137;

    public static final int fixed = 0x7f0a0138;

    public static final int forever = 0x7f0a013f;

    public static final int ghost_view = 0x7f0a0145;

    /**
     * The 17 gimap_ fields starting here fill 0x146 through 0x156 with no gaps; 0x156 − 0x146 + 1
     * = 17.
     */
    public static final int gimap_button_password_masking = 0x7f0a0146;

    public static final int gimap_checkbox_ssl = 0x7f0a0147;

    public static final int gimap_checkbox_ssl_container = 0x7f0a0148;

    public static final int gimap_edit_host = 0x7f0a0149;

    public static final int gimap_edit_login = 0x7f0a014a;

    public static final int gimap_edit_password = 0x7f0a014b;

    public static final int gimap_email_title = 0x7f0a014c;

    public static final int gimap_form_server_host_port = 0x7f0a014d;

    public static final int gimap_input_login = 0x7f0a014e;

    public static final int gimap_input_password = 0x7f0a014f;

    public static final int gimap_input_port = 0x7f0a0150;

    public static final int gimap_input_port_container = 0x7f0a0151;

    public static final int gimap_input_port_title = 0x7f0a0152;

    public static final int gimap_left_icon = 0x7f0a0153;

    public static final int gimap_right_icon = 0x7f0a0154;

    public static final int gimap_server_prefs_step_text = 0x7f0a0155;

    public static final int gimap_server_prefs_title = 0x7f0a0156;

    public static final int glide_custom_view_target_tag = 0x7f0a0157;

    public static final int gone = 0x7f0a0158;

    public static final int grid = 0x7f0a0159;

    public static final int group_divider = 0x7f0a015b;

    /**
     * guideLine and guideline differ only by the case of one letter. Java identifiers are
     * case-sensitive, so these are two separate constants, 0x15d and 0x15e. Picking the wrong
     * spelling still compiles and silently yields the other value.
     */
    public static final int guideLine = 0x7f0a015d;

    public static final int guideline = 0x7f0a015e;

    public static final int height = 0x7f0a0163;

    public static final int home = 0x7f0a0167;

    public static final int hor = 0x7f0a0169;

    public static final int horizontal = 0x7f0a016a;

    public static final int hud = 0x7f0a016d;

    public static final int icon = 0x7f0a016e;

    public static final int icon_group = 0x7f0a0171;

    public static final int icon_only = 0x7f0a0172;

    /**
     * Between image (0x178) and image_validity (0x187) several values are undeclared, such as
     * 0x17c, 0x17e, 0x17f, 0x184 and 0x185. Offsets within the image_ group are therefore
     * irregular.
     */
    public static final int image = 0x7f0a0178;

    public static final int image_app_icon = 0x7f0a0179;

    public static final int image_avatar = 0x7f0a017a;

    public static final int image_avatar_background = 0x7f0a017b;

    public static final int image_captcha = 0x7f0a017d;

    public static final int image_clear_text = 0x7f0a0180;

    public static final int image_dialog_icon = 0x7f0a0181;

    public static final int image_logo = 0x7f0a0182;

    public static final int image_map = 0x7f0a0183;

    public static final int image_social = 0x7f0a0186;

    public static final int image_validity = 0x7f0a0187;

    public static final int indicator_login_validation = 0x7f0a0189;

    public static final int info = 0x7f0a018a;

    public static final int inline = 0x7f0a018b;

    public static final int input_edit_email = 0x7f0a018e;

    public static final int input_email = 0x7f0a018f;

    public static final int input_login = 0x7f0a0190;

    public static final int input_password = 0x7f0a0191;

    public static final int input_phone_code = 0x7f0a0192;

    public static final int invisible = 0x7f0a0196;

    public static final int italic = 0x7f0a0197;

    public static final int item_touch_helper_previous_elevation = 0x7f0a0198;

    /**
     * key_0 through key_9 are ten consecutive values, 0x199 to 0x1a2. So key_0 + n equals key_n
     * for n from 0 to 9; for example key_7 = 0x199 + 7 = 0x1a0. A range test from key_0 to key_9
     * inclusive accepts exactly these ten.
     */
    public static final int key_0 = 0x7f0a0199;

    public static final int key_1 = 0x7f0a019a;

    public static final int key_2 = 0x7f0a019b;

    public static final int key_3 = 0x7f0a019c;

    public static final int key_4 = 0x7f0a019d;

    public static final int key_5 = 0x7f0a019e;

    public static final int key_6 = 0x7f0a019f;

    public static final int key_7 = 0x7f0a01a0;

    public static final int key_8 = 0x7f0a01a1;

    public static final int key_9 = 0x7f0a01a2;

    /**
     * key_delete follows directly at 0x1a3. A range check that stops at key_9 therefore excludes
     * it, while one that runs to key_delete takes it in.
     */
    public static final int key_delete = 0x7f0a01a3;

    /**
     * keyb comes after key_delete because '_' (0x5f) sorts before 'b' (0x62).
     */
    public static final int keyb = 0x7f0a01a4;

    public static final int keyboard_detector = 0x7f0a01a6;

    public static final int labeled = 0x7f0a01a7;

    public static final int large = 0x7f0a01a8;

    public static final int largeLabel = 0x7f0a01a9;

    public static final int layout_content = 0x7f0a01ad;

    public static final int layout_error = 0x7f0a01af;

    public static final int layout_login = 0x7f0a01b0;

    public static final int layout_more = 0x7f0a01b1;

    public static final int layout_password = 0x7f0a01b2;

    public static final int layout_retry = 0x7f0a01b3;

    public static final int layout_social_buttons = 0x7f0a01b4;

    public static final int left = 0x7f0a01b5;

    public static final int left_to_right = 0x7f0a01b6;

    public static final int light = 0x7f0a01b7;

    public static final int line = 0x7f0a01b8;

    /**
     * line1, line2 and line3 are consecutive (0x1b9 to 0x1bb), directly after line at 0x1b8.
     */
    public static final int line1 = 0x7f0a01b9;

    public static final int line2 = 0x7f0a01ba;

    public static final int line3 = 0x7f0a01bb;

    public static final int linear = 0x7f0a01bc;

    public static final int list = 0x7f0a01be;

    public static final int listMode = 0x7f0a01bf;

    public static final int list_item = 0x7f0a01c0;

    public static final int loader = 0x7f0a01c1;

    public static final int login_button_with_notice_form = 0x7f0a01c2;

    public static final int login_button_with_notice_text = 0x7f0a01c3;

    public static final int login_form = 0x7f0a01c4;

    public static final int main = 0x7f0a01c8;

    public static final int map = 0x7f0a01ca;

    /**
     * mapHost (0x1cb) sorts before map_group (0x1cc) by the same uppercase-before-underscore rule.
     */
    public static final int mapHost = 0x7f0a01cb;

    public static final int map_group = 0x7f0a01cc;

    public static final int map_image = 0x7f0a01cd;

    public static final int masked = 0x7f0a01cf;

    public static final int max_right = 0x7f0a01d5;

    public static final int media_actions = 0x7f0a01d6;

    public static final int message = 0x7f0a01d8;

    public static final int mid = 0x7f0a01da;

    public static final int mini = 0x7f0a01de;

    public static final int model = 0x7f0a01e1;

    public static final int month = 0x7f0a01e3;

    public static final int mtrl_child_content_container = 0x7f0a01e5;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a01e6;

    public static final int multiply = 0x7f0a01e7;

    public static final int name = 0x7f0a01e8;

    public static final int navigation_header_container = 0x7f0a01e9;

    public static final int never_display = 0x7f0a01eb;

    public static final int next = 0x7f0a01ec;

    public static final int none = 0x7f0a01ed;

    /**
     * norm_val precedes normal because '_' (0x5f) sorts before 'a' (0x61). Their values are 0x1ee
     * and 0x1ef.
     */
    public static final int norm_val = 0x7f0a01ee;

    public static final int normal = 0x7f0a01ef;

    public static final int normal_speed = 0x7f0a01f0;

    public static final int notification_background = 0x7f0a01f2;

    public static final int notification_main_column = 0x7f0a01f3;

    public static final int notification_main_column_container = 0x7f0a01f4;

    /**
     * These values have gaps on both sides. After notification_main_column_container (0x1f4),
     * 0x1f5 and 0x1f6 are undeclared, and 0x1f8 is skipped before the next field.
     */
    public static final int off = 0x7f0a01f7;

    public static final int on = 0x7f0a01f9;

    public static final int open_graph = 0x7f0a01fa;

    public static final int order = 0x7f0a01fd;

    public static final int outline = 0x7f0a01ff;

    public static final int packed = 0x7f0a0200;

    public static final int page = 0x7f0a0201;

    public static final int parallax = 0x7f0a0203;

    public static final int parent = 0x7f0a0204;

    public static final int parentPanel = 0x7f0a0206;

    public static final int parent_matrix = 0x7f0a0207;

    /**
     * The 14 passport_ fields starting here are consecutive from 0x20e to 0x21b; 0x21b − 0x20e + 1
     * = 14.
     */
    public static final int passport_activity_authorization_layout = 0x7f0a020e;

    public static final int passport_auth_yandex_logo = 0x7f0a020f;

    public static final int passport_dialog_content = 0x7f0a0210;

    public static final int passport_experiment_key = 0x7f0a0211;

    public static final int passport_experiment_test_ids = 0x7f0a0212;

    public static final int passport_experiment_value = 0x7f0a0213;

    public static final int passport_experiments_clear_cache_button = 0x7f0a0214;

    public static final int passport_experiments_dump = 0x7f0a0215;

    public static final int passport_experiments_environment_button = 0x7f0a0216;

    public static final int passport_experiments_network_update_button = 0x7f0a0217;

    public static final int passport_experiments_update_key_button = 0x7f0a0218;

    public static final int passport_login_rambler_notice_step1 = 0x7f0a0219;

    public static final int passport_login_rambler_notice_step2 = 0x7f0a021a;

    public static final int passport_login_rambler_notice_step3 = 0x7f0a021b;

    public static final int percent = 0x7f0a021e;

    /**
     * permissionGroup through permissionTitle are four consecutive values, 0x220 to 0x223, so
     * permissionTitle − permissionGroup is 3.
     */
    public static final int permissionGroup = 0x7f0a0220;

    public static final int permissionManual = 0x7f0a0221;

    public static final int permissionMessage = 0x7f0a0222;

    public static final int permissionTitle = 0x7f0a0223;

    public static final int phone = 0x7f0a0224;

    public static final int pin = 0x7f0a0229;

    public static final int plate = 0x7f0a022a;

    public static final int price = 0x7f0a022e;

    public static final int progress = 0x7f0a0231;

    public static final int progress_bar = 0x7f0a0232;

    public static final int progress_circular = 0x7f0a0233;

    public static final int progress_common = 0x7f0a0234;

    public static final int progress_horizontal = 0x7f0a0235;

    public static final int pull = 0x7f0a0236;

    public static final int radial = 0x7f0a0237;

    public static final int radio = 0x7f0a0238;

    public static final int recycler = 0x7f0a023a;

    public static final int recycler_flags = 0x7f0a023b;

    public static final int recycler_login_suggestions = 0x7f0a023c;

    public static final int recycler_permissions = 0x7f0a023d;

    public static final int reload_hint = 0x7f0a0241;

    public static final int reload_icon = 0x7f0a0242;

    public static final int repeat = 0x7f0a0243;

    public static final int repeat_hint = 0x7f0a0244;

    public static final int report = 0x7f0a0245;

    public static final int report_active = 0x7f0a0246;

    public static final int restart = 0x7f0a0247;

    /**
     * reverse (0x24c) follows restart (0x247), leaving four undeclared values between them.
     */
    public static final int reverse = 0x7f0a024c;

    public static final int right = 0x7f0a024d;

    public static final int right_icon = 0x7f0a024e;

    public static final int right_side = 0x7f0a024f;

    public static final int right_to_left = 0x7f0a0250;

    public static final int root = 0x7f0a0252;

    public static final int save_image_matrix = 0x7f0a0255;

    public static final int save_non_transition_alpha = 0x7f0a0256;

    public static final int save_scale_type = 0x7f0a0257;

    public static final int scale = 0x7f0a0258;

    public static final int scale_down = 0x7f0a0259;

    /**
     * The scanner fields are not spaced like the permission fields. scannerTitle is 0x25f,
     * skipping 0x25e, so scannerTitle − scannerGroup is 4, not 3. Code that maps one group onto
     * the other by offset would misalign on the title.
     */
    public static final int scannerGroup = 0x7f0a025b;

    public static final int scannerManual = 0x7f0a025c;

    public static final int scannerMessage = 0x7f0a025d;

    public static final int scannerTitle = 0x7f0a025f;

    public static final int screen = 0x7f0a0261;

    public static final int scrollIndicatorDown = 0x7f0a0263;

    public static final int scrollIndicatorUp = 0x7f0a0264;

    /**
     * scrollView (0x265) and scroll_view (0x268) are distinct constants whose names differ only in
     * case and an underscore. Swapping them compiles and yields a different value.
     */
    public static final int scrollView = 0x7f0a0265;

    public static final int scroll_container = 0x7f0a0266;

    public static final int scroll_social_buttons = 0x7f0a0267;

    public static final int scroll_view = 0x7f0a0268;

    /**
     * scrollable follows scroll_view because '_' sorts before 'a'. This gives 0x269, right after
     * 0x268.
     */
    public static final int scrollable = 0x7f0a0269;

    public static final int search_badge = 0x7f0a026a;

    public static final int search_bar = 0x7f0a026b;

    public static final int search_button = 0x7f0a026c;

    public static final int search_close_btn = 0x7f0a026d;

    public static final int search_edit_frame = 0x7f0a026e;

    public static final int search_go_btn = 0x7f0a026f;

    public static final int search_mag_icon = 0x7f0a0270;

    public static final int search_plate = 0x7f0a0271;

    public static final int search_src_text = 0x7f0a0272;

    public static final int search_voice_btn = 0x7f0a0273;

    public static final int segmentAccept = 0x7f0a0275;

    public static final int select_dialog_listview = 0x7f0a0278;

    public static final int selected = 0x7f0a0279;

    public static final int send = 0x7f0a027d;

    public static final int separator = 0x7f0a027f;

    public static final int settings = 0x7f0a0287;

    public static final int settingsText = 0x7f0a0289;

    public static final int shimmer = 0x7f0a028b;

    public static final int shortcut = 0x7f0a028d;

    public static final int shortcuts = 0x7f0a028e;

    public static final int slide = 0x7f0a0292;

    public static final int small = 0x7f0a0293;

    public static final int smallLabel = 0x7f0a0294;

    public static final int snackbar_action = 0x7f0a0296;

    public static final int snackbar_text = 0x7f0a0297;

    public static final int space_top = 0x7f0a029c;

    public static final int spacer = 0x7f0a029d;

    /**
     * spacer_1 and spacer_2 are consecutive (0x29e, 0x29f), directly after spacer at 0x29d.
     */
    public static final int spacer_1 = 0x7f0a029e;

    public static final int spacer_2 = 0x7f0a029f;

    public static final int split_action_bar = 0x7f0a02a0;

    public static final int spread = 0x7f0a02a1;

    public static final int spread_inside = 0x7f0a02a2;

    /**
     * src_atop, src_in and src_over are consecutive (0x2a4 to 0x2a6). 0x2a3 before them is
     * undeclared.
     */
    public static final int src_atop = 0x7f0a02a4;

    public static final int src_in = 0x7f0a02a5;

    public static final int src_over = 0x7f0a02a6;

    public static final int standard = 0x7f0a02a7;

    public static final int start = 0x7f0a02a8;

    public static final int startLabel = 0x7f0a02a9;

    public static final int startName = 0x7f0a02ab;

    public static final int startTime = 0x7f0a02ad;

    public static final int status_bar_latest_event_content = 0x7f0a02b3;

    public static final int stretch = 0x7f0a02b6;

    public static final int submenuarrow = 0x7f0a02b7;

    public static final int submit_area = 0x7f0a02b8;

    public static final int swap = 0x7f0a02be;

    public static final int tabMode = 0x7f0a02c1;

    public static final int tabs = 0x7f0a02c2;

    public static final int tag_transition_group = 0x7f0a02c3;

    public static final int tag_unhandled_key_event_manager = 0x7f0a02c4;

    public static final int tag_unhandled_key_listeners = 0x7f0a02c5;

    public static final int text = 0x7f0a02c8;

    /**
     * The digit '2' (0x32) sorts before every letter and '_'. So text2 (0x2c9) sits directly after
     * text (0x2c8) and before textBottom (0x2ca).
     */
    public static final int text2 = 0x7f0a02c9;

    public static final int textBottom = 0x7f0a02ca;

    public static final int textSpacerNoButtons = 0x7f0a02cb;

    public static final int textSpacerNoTitle = 0x7f0a02cc;

    public static final int textTop = 0x7f0a02ce;

    public static final int text_app_name = 0x7f0a02cf;

    public static final int text_application_title = 0x7f0a02d0;

    public static final int text_application_value = 0x7f0a02d1;

    public static final int text_current_value = 0x7f0a02d3;

    public static final int text_date_title = 0x7f0a02d5;

    public static final int text_date_value = 0x7f0a02d6;

    public static final int text_dialog_message = 0x7f0a02d7;

    public static final int text_dialog_title = 0x7f0a02d8;

    public static final int text_email = 0x7f0a02d9;

    public static final int text_error = 0x7f0a02da;

    public static final int text_error_first_name = 0x7f0a02db;

    public static final int text_error_last_name = 0x7f0a02dc;

    public static final int text_error_login = 0x7f0a02dd;

    public static final int text_error_message = 0x7f0a02de;

    public static final int text_error_password = 0x7f0a02df;

    public static final int text_input_password_toggle = 0x7f0a02e0;

    public static final int text_ip_title = 0x7f0a02e1;

    public static final int text_ip_value = 0x7f0a02e2;

    public static final int text_key = 0x7f0a02e3;

    public static final int text_legal = 0x7f0a02e4;

    public static final int text_login = 0x7f0a02e5;

    public static final int text_message = 0x7f0a02e6;

    public static final int text_permissions = 0x7f0a02ea;

    public static final int text_place_title = 0x7f0a02eb;

    public static final int text_place_value = 0x7f0a02ec;

    public static final int text_primary_display_name = 0x7f0a02ed;

    public static final int text_scope = 0x7f0a02ee;

    public static final int text_secondary_display_name = 0x7f0a02ef;

    public static final int text_social_message = 0x7f0a02f1;

    public static final int text_sub_message = 0x7f0a02f2;

    /**
     * textinput_counter comes after all the text_ fields because '_' sorts before 'i'. Its value
     * is 0x2f5, with 0x2f3 and 0x2f4 undeclared before it.
     */
    public static final int textinput_counter = 0x7f0a02f5;

    public static final int textinput_error = 0x7f0a02f6;

    public static final int textinput_helper_text = 0x7f0a02f7;

    public static final int thinWorm = 0x7f0a02f9;

    public static final int time = 0x7f0a02fa;

    public static final int title = 0x7f0a02fc;

    public static final int titleDividerNoCustom = 0x7f0a02fd;

    public static final int title_template = 0x7f0a02ff;

    public static final int tool = 0x7f0a0300;

    public static final int toolbar = 0x7f0a0301;

    public static final int top = 0x7f0a0307;

    public static final int topPanel = 0x7f0a0309;

    public static final int topSpace = 0x7f0a030a;

    public static final int top_to_bottom = 0x7f0a030e;

    public static final int torch = 0x7f0a030f;

    public static final int touch_outside = 0x7f0a0310;

    public static final int transition_current_scene = 0x7f0a0311;

    public static final int transition_layout_save = 0x7f0a0312;

    public static final int transition_position = 0x7f0a0313;

    public static final int transition_scene_layoutid_cache = 0x7f0a0314;

    public static final int transition_transform = 0x7f0a0315;

    /**
     * trip_start_time is 0x318. Between transition_transform (0x315) and this field, 0x316 and
     * 0x317 are undeclared.
     */
    public static final int trip_start_time = 0x7f0a0318;

    public static final int uniform = 0x7f0a031a;

    public static final int unknown = 0x7f0a031c;

    public static final int unlabeled = 0x7f0a031d;

    public static final int up = 0x7f0a031f;

    public static final int vertical = 0x7f0a0328;

    public static final int viewList = 0x7f0a032b;

    public static final int viewListWrapper = 0x7f0a032c;

    public static final int view_offset_helper = 0x7f0a032d;

    public static final int view_permanent_error = 0x7f0a032e;

    public static final int view_temporary_error = 0x7f0a032f;

    public static final int viol_val = 0x7f0a0330;

    /**
     * violations and violations_active are consecutive (0x331, 0x332). viols follows at 0x333
     * because "viola" sorts before "viols".
     */
    public static final int violations = 0x7f0a0331;

    public static final int violations_active = 0x7f0a0332;

    public static final int viols = 0x7f0a0333;

    public static final int visible = 0x7f0a0334;

    /**
     * After visible (0x334) there is a gap of nine undeclared values before this field at 0x33e.
     */
    public static final int warning_dialog_content = 0x7f0a033e;

    public static final int webview = 0x7f0a0340;

    public static final int white = 0x7f0a0343;

    public static final int wide = 0x7f0a0344;

    public static final int width = 0x7f0a0345;

    public static final int worm = 0x7f0a0347;

    public static final int wrap = 0x7f0a0348;

    public static final int wrap_content = 0x7f0a0349;

    public static final int your_speed = 0x7f0a034b;

    /**
     * The 13 zxing_ fields starting here fill 0x34d through 0x359 without gaps. This is the last
     * run in the class.
     */
    public static final int zxing_back_button = 0x7f0a034d;

    public static final int zxing_barcode_scanner = 0x7f0a034e;

    public static final int zxing_barcode_surface = 0x7f0a034f;

    public static final int zxing_camera_closed = 0x7f0a0350;

    public static final int zxing_camera_error = 0x7f0a0351;

    public static final int zxing_decode = 0x7f0a0352;

    public static final int zxing_decode_failed = 0x7f0a0353;

    public static final int zxing_decode_succeeded = 0x7f0a0354;

    public static final int zxing_possible_result_points = 0x7f0a0355;

    public static final int zxing_preview_failed = 0x7f0a0356;

    public static final int zxing_prewiew_size_ready = 0x7f0a0357;

    public static final int zxing_status_view = 0x7f0a0358;

    /**
     * The largest value in the class is 0x7f0a0359 = 2131361792 + 857 = 2131362649. Every value
     * has the top bit clear, so all are positive and well below Integer.MAX_VALUE. Plain signed
     * comparisons and range tests work on them without overflow.
     */
    public static final int zxing_viewfinder_view = 0x7f0a0359;
}
