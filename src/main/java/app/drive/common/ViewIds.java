/*
 * Mirrors the generated R.id table. Each field is set, when the class initializes, to the int of
 * the R.id entry with the same name, so ViewIds.edit_login and R.id.edit_login hold one value and
 * findViewById returns the same view for either. There is no method, shared state or call order.
 * The file only names ids, and it compiles only while every listed name is still declared as an id
 * somewhere in the build's resources.
 */
package app.drive.common;

/**
 * The class is final and has only static fields, so it is not subclassed and nothing depends on an
 * instance. Java still supplies an implicit public constructor, but an object of this class holds
 * no data, and fields are read as ViewIds.name.
 */
public final class ViewIds {
    /**
     * These ints come from the resource build, not from this file, and the build may number ids
     * differently next time. Compare them only within one running app, and never write them to
     * disk or saved state expecting them to mean the same view later.
     */
    public static final int action0 = R.id.action0;
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    /**
     * action_change_account and action_choose_account differ in one word but are separate ids with
     * separate ints. A handler that checks a clicked view's getId() against one will not match the
     * other.
     */
    public static final int action_change_account = R.id.action_change_account;
    public static final int action_choose_account = R.id.action_choose_account;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_registration = R.id.action_registration;
    public static final int action_skip = R.id.action_skip;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * Short generic names such as add, auto, bottom and center are ordinary R.id entries. The
     * resource build keeps one field per name for the whole app, so every layout or library that
     * declares an id called add shares this value. findViewById then returns the first matching
     * view its search of the hierarchy reaches.
     */
    public static final int add = R.id.add;
    public static final int address = R.id.address;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    public static final int alert = R.id.alert;
    public static final int alertTitle = R.id.alertTitle;
    public static final int alignBounds = R.id.alignBounds;
    public static final int alignMargins = R.id.alignMargins;
    public static final int async = R.id.async;
    public static final int auth_login_form = R.id.auth_login_form;
    public static final int auto = R.id.auto;
    public static final int automatic = R.id.automatic;
    public static final int background = R.id.background;
    public static final int background_container = R.id.background_container;
    public static final int barcode = R.id.barcode;
    public static final int barcodeCorners = R.id.barcodeCorners;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int bottomSpace = R.id.bottomSpace;
    public static final int box_count = R.id.box_count;
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
    /**
     * button, buttonList, buttonListWrapper and buttonPanel, and the button_ fields after them,
     * are each their own id. The shared prefix groups nothing at run time, and no field is derived
     * from another.
     */
    public static final int button = R.id.button;
    public static final int buttonList = R.id.buttonList;
    public static final int buttonListWrapper = R.id.buttonListWrapper;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int button_accept = R.id.button_accept;
    public static final int button_action = R.id.button_action;
    public static final int button_all_ok = R.id.button_all_ok;
    public static final int button_captcha_reload = R.id.button_captcha_reload;
    public static final int button_change_password = R.id.button_change_password;
    public static final int button_decline = R.id.button_decline;
    public static final int button_dialog_negative = R.id.button_dialog_negative;
    public static final int button_dialog_positive = R.id.button_dialog_positive;
    public static final int button_forgot_login = R.id.button_forgot_login;
    public static final int button_forgot_password = R.id.button_forgot_password;
    public static final int button_gimap_ext = R.id.button_gimap_ext;
    public static final int button_more = R.id.button_more;
    public static final int button_next = R.id.button_next;
    public static final int button_other_account = R.id.button_other_account;
    public static final int button_password_masking = R.id.button_password_masking;
    public static final int button_resend_sms = R.id.button_resend_sms;
    public static final int button_retry = R.id.button_retry;
    public static final int button_sign_in = R.id.button_sign_in;
    /**
     * Nine fields starting button_social_auth_ follow, each a distinct id. Code that tells these
     * buttons apart by View.getId() must compare against each field it cares about, and a view
     * with none of these ids matches no branch.
     */
    public static final int button_social_auth_fb = R.id.button_social_auth_fb;
    public static final int button_social_auth_gg = R.id.button_social_auth_gg;
    public static final int button_social_auth_more = R.id.button_social_auth_more;
    public static final int button_social_auth_mr = R.id.button_social_auth_mr;
    public static final int button_social_auth_ok = R.id.button_social_auth_ok;
    public static final int button_social_auth_phone = R.id.button_social_auth_phone;
    public static final int button_social_auth_sberbank = R.id.button_social_auth_sberbank;
    public static final int button_social_auth_tw = R.id.button_social_auth_tw;
    public static final int button_social_auth_vk = R.id.button_social_auth_vk;
    public static final int cancel = R.id.cancel;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int center = R.id.center;
    public static final int centerCrop = R.id.centerCrop;
    public static final int change = R.id.change;
    public static final int checkbox = R.id.checkbox;
    public static final int chronometer = R.id.chronometer;
    public static final int clearText = R.id.clearText;
    public static final int close = R.id.close;
    public static final int code = R.id.code;
    /**
     * The ten fields from here to the tooltip pointer ids share one prefix as they stand. They are
     * copied the same way as the rest and carry no extra meaning in this class.
     */
    public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;
    public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;
    public static final int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;
    public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;
    public static final int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;
    public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;
    public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
    public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;
    public static final int confirm = R.id.confirm;
    public static final int confirmation_code = R.id.confirmation_code;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int coordinator = R.id.coordinator;
    public static final int cont = R.id.cont;
    public static final int cover = R.id.cover;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int dark = R.id.dark;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int description = R.id.description;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int dialog_content = R.id.dialog_content;
    public static final int display_always = R.id.display_always;
    public static final int done = R.id.done;
    public static final int edit_captcha = R.id.edit_captcha;
    public static final int edit_first_name = R.id.edit_first_name;
    public static final int edit_last_name = R.id.edit_last_name;
    public static final int edit_login = R.id.edit_login;
    public static final int edit_password = R.id.edit_password;
    public static final int edit_phone_number = R.id.edit_phone_number;
    public static final int edit_query = R.id.edit_query;
    public static final int edit_totp = R.id.edit_totp;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int error_text = R.id.error_text;
    public static final int error_title = R.id.error_title;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int finishPoint = R.id.finishPoint;
    public static final int fitCenter = R.id.fitCenter;
    public static final int fitXY = R.id.fitXY;
    public static final int fixed = R.id.fixed;
    public static final int forever = R.id.forever;
    public static final int ghost_view = R.id.ghost_view;
    /**
     * Seventeen fields starting gimap_ follow. Input and edit ids for the same suffix, such as
     * gimap_input_login and gimap_edit_login, are two different ids, so a lookup by one never
     * returns the view carrying the other.
     */
    public static final int gimap_button_password_masking = R.id.gimap_button_password_masking;
    public static final int gimap_checkbox_ssl = R.id.gimap_checkbox_ssl;
    public static final int gimap_checkbox_ssl_container = R.id.gimap_checkbox_ssl_container;
    public static final int gimap_edit_host = R.id.gimap_edit_host;
    public static final int gimap_edit_login = R.id.gimap_edit_login;
    public static final int gimap_edit_password = R.id.gimap_edit_password;
    public static final int gimap_email_title = R.id.gimap_email_title;
    public static final int gimap_form_server_host_port = R.id.gimap_form_server_host_port;
    public static final int gimap_input_login = R.id.gimap_input_login;
    public static final int gimap_input_password = R.id.gimap_input_password;
    public static final int gimap_input_port = R.id.gimap_input_port;
    public static final int gimap_input_port_container = R.id.gimap_input_port_container;
    public static final int gimap_input_port_title = R.id.gimap_input_port_title;
    public static final int gimap_left_icon = R.id.gimap_left_icon;
    public static final int gimap_right_icon = R.id.gimap_right_icon;
    public static final int gimap_server_prefs_step_text = R.id.gimap_server_prefs_step_text;
    public static final int gimap_server_prefs_title = R.id.gimap_server_prefs_title;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    /**
     * gone, invisible and visible here are resource ids, not the View.GONE, View.INVISIBLE and
     * View.VISIBLE flags those names echo. Their ints are not the values setVisibility expects, so
     * they belong only where a view id is asked for.
     */
    public static final int gone = R.id.gone;
    public static final int grid = R.id.grid;
    public static final int group_divider = R.id.group_divider;
    public static final int guideline = R.id.guideline;
    public static final int height = R.id.height;
    public static final int home = R.id.home;
    /**
     * horizontal and vertical are likewise ids rather than the orientation constants of
     * LinearLayout, whose values are small numbers no resource id takes.
     */
    public static final int horizontal = R.id.horizontal;
    public static final int hud = R.id.hud;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int icon_only = R.id.icon_only;
    public static final int image = R.id.image;
    public static final int image_app_icon = R.id.image_app_icon;
    public static final int image_avatar = R.id.image_avatar;
    public static final int image_avatar_background = R.id.image_avatar_background;
    public static final int image_captcha = R.id.image_captcha;
    public static final int image_clear_text = R.id.image_clear_text;
    public static final int image_dialog_icon = R.id.image_dialog_icon;
    public static final int image_logo = R.id.image_logo;
    public static final int image_map = R.id.image_map;
    public static final int image_social = R.id.image_social;
    public static final int image_validity = R.id.image_validity;
    public static final int indicator_login_validation = R.id.indicator_login_validation;
    public static final int info = R.id.info;
    public static final int inline = R.id.inline;
    public static final int input_edit_email = R.id.input_edit_email;
    public static final int input_email = R.id.input_email;
    public static final int input_login = R.id.input_login;
    public static final int input_password = R.id.input_password;
    public static final int input_phone_code = R.id.input_phone_code;
    public static final int invisible = R.id.invisible;
    /**
     * italic here is an id-type resource, while the italic fonts live in FontIds. Android encodes
     * the resource type inside each id, so an id from this class and one from FontIds never
     * coincide, and neither resolves as the other kind.
     */
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    /**
     * key_0 through key_9 are ten separate ids, and key_delete is an eleventh. Nothing here makes
     * their ints consecutive or ordered like the digits, so the digit for a pressed key comes from
     * matching its id against each field, not from subtracting ViewIds.key_0.
     */
    public static final int key_0 = R.id.key_0;
    public static final int key_1 = R.id.key_1;
    public static final int key_2 = R.id.key_2;
    public static final int key_3 = R.id.key_3;
    public static final int key_4 = R.id.key_4;
    public static final int key_5 = R.id.key_5;
    public static final int key_6 = R.id.key_6;
    public static final int key_7 = R.id.key_7;
    public static final int key_8 = R.id.key_8;
    public static final int key_9 = R.id.key_9;
    public static final int key_delete = R.id.key_delete;
    public static final int keyb = R.id.keyb;
    public static final int keyboard_detector = R.id.keyboard_detector;
    public static final int labeled = R.id.labeled;
    public static final int large = R.id.large;
    public static final int largeLabel = R.id.largeLabel;
    public static final int layout_content = R.id.layout_content;
    public static final int layout_error = R.id.layout_error;
    public static final int layout_login = R.id.layout_login;
    public static final int layout_more = R.id.layout_more;
    public static final int layout_password = R.id.layout_password;
    public static final int layout_retry = R.id.layout_retry;
    public static final int layout_social_buttons = R.id.layout_social_buttons;
    public static final int left = R.id.left;
    /**
     * ViewIds.light and FontIds.light share a name but not a type or value. This one is an id for
     * views and the other a font resource, so swapping them passes a lookup an int of the wrong
     * resource type.
     */
    public static final int light = R.id.light;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int list = R.id.list;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int loader = R.id.loader;
    public static final int login_button_with_notice_form = R.id.login_button_with_notice_form;
    public static final int login_button_with_notice_text = R.id.login_button_with_notice_text;
    /**
     * login_form, auth_login_form and login_button_with_notice_form are three separate ids. A
     * lookup finds only the view whose layout uses that exact name.
     */
    public static final int login_form = R.id.login_form;
    public static final int main = R.id.main;
    public static final int masked = R.id.masked;
    public static final int media_actions = R.id.media_actions;
    public static final int message = R.id.message;
    public static final int mini = R.id.mini;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int multiply = R.id.multiply;
    public static final int name = R.id.name;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int never_display = R.id.never_display;
    public static final int next = R.id.next;
    /**
     * none is an ordinary resource id, not View.NO_ID. NO_ID is -1 and generated resource ids are
     * positive, so a view with no id, whose getId() returns -1, never equals this or any other
     * field here.
     */
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int open_graph = R.id.open_graph;
    public static final int outline = R.id.outline;
    public static final int packed = R.id.packed;
    public static final int page = R.id.page;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parent_matrix = R.id.parent_matrix;
    /**
     * Fourteen fields starting passport_ follow. The three notice_step fields at their end differ
     * only in the final digit, and, as with the key_ fields, nothing here ties their ints to that
     * digit.
     */
    public static final int passport_activity_authorization_layout = R.id.passport_activity_authorization_layout;
    public static final int passport_auth_yandex_logo = R.id.passport_auth_yandex_logo;
    public static final int passport_dialog_content = R.id.passport_dialog_content;
    public static final int passport_experiment_key = R.id.passport_experiment_key;
    public static final int passport_experiment_test_ids = R.id.passport_experiment_test_ids;
    public static final int passport_experiment_value = R.id.passport_experiment_value;
    public static final int passport_experiments_clear_cache_button = R.id.passport_experiments_clear_cache_button;
    public static final int passport_experiments_dump = R.id.passport_experiments_dump;
    public static final int passport_experiments_environment_button = R.id.passport_experiments_environment_button;
    public static final int passport_experiments_network_update_button = R.id.passport_experiments_network_update_button;
    public static final int passport_experiments_update_key_button = R.id.passport_experiments_update_key_button;
    public static final int passport_login_rambler_notice_step1 = R.id.passport_login_rambler_notice_step1;
    public static final int passport_login_rambler_notice_step2 = R.id.passport_login_rambler_notice_step2;
    public static final int passport_login_rambler_notice_step3 = R.id.passport_login_rambler_notice_step3;
    public static final int percent = R.id.percent;
    /**
     * The permission and scanner groups each hold four fields with the suffixes Group, Manual,
     * Message and Title. The same suffix in both groups still gives two different ids, so
     * permissionTitle never finds a view declared as scannerTitle.
     */
    public static final int permissionGroup = R.id.permissionGroup;
    public static final int permissionManual = R.id.permissionManual;
    public static final int permissionMessage = R.id.permissionMessage;
    public static final int permissionTitle = R.id.permissionTitle;
    public static final int phone = R.id.phone;
    public static final int pin = R.id.pin;
    public static final int price = R.id.price;
    /**
     * Five progress ids follow, each distinct. A layout that declares progress_bar is not reached
     * through progress or progress_circular.
     */
    public static final int progress = R.id.progress;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_common = R.id.progress_common;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int recycler = R.id.recycler;
    public static final int recycler_flags = R.id.recycler_flags;
    public static final int recycler_login_suggestions = R.id.recycler_login_suggestions;
    public static final int recycler_permissions = R.id.recycler_permissions;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int root = R.id.root;
    public static final int save_image_matrix = R.id.save_image_matrix;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_scale_type = R.id.save_scale_type;
    public static final int scannerGroup = R.id.scannerGroup;
    public static final int scannerManual = R.id.scannerManual;
    public static final int scannerMessage = R.id.scannerMessage;
    public static final int scannerTitle = R.id.scannerTitle;
    public static final int screen = R.id.screen;
    /**
     * scrollView and scroll_view, like scroll_container and scrollable, are different R.id names
     * with different ints. Only the spelling used in the layout finds the view.
     */
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_container = R.id.scroll_container;
    public static final int scroll_social_buttons = R.id.scroll_social_buttons;
    public static final int scroll_view = R.id.scroll_view;
    public static final int scrollable = R.id.scrollable;
    /**
     * Ten fields starting search_ follow, each copied like the rest; none is computed from
     * another.
     */
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int segmentAccept = R.id.segmentAccept;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int separator = R.id.separator;
    public static final int settings = R.id.settings;
    public static final int settingsText = R.id.settingsText;
    public static final int shortcut = R.id.shortcut;
    public static final int shortcuts = R.id.shortcuts;
    public static final int small = R.id.small;
    public static final int smallLabel = R.id.smallLabel;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int space_top = R.id.space_top;
    public static final int spacer = R.id.spacer;
    /**
     * spacer, spacer_1 and spacer_2 are three ids whose ints bear no relation to the number in the
     * name.
     */
    public static final int spacer_1 = R.id.spacer_1;
    public static final int spacer_2 = R.id.spacer_2;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int tabMode = R.id.tabMode;
    /**
     * Every field here is an application resource id, so any of them is accepted as a key by
     * View.setTag(int, Object). That method throws IllegalArgumentException for keys that are not
     * resource ids, which makes these tag_ and transition_ ints usable there as well as with
     * findViewById.
     */
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    /**
     * text and text2 are two unrelated ids. The 2 in the name does not make text2 equal to text
     * plus one or to anything derived from it.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textBottom = R.id.textBottom;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textTop = R.id.textTop;
    /**
     * Thirty fields starting text_ follow. Pairs such as text_date_title and text_date_value are
     * separate ids, and findViewById returns null for whichever one the current layout does not
     * declare.
     */
    public static final int text_app_name = R.id.text_app_name;
    public static final int text_application_title = R.id.text_application_title;
    public static final int text_application_value = R.id.text_application_value;
    public static final int text_current_value = R.id.text_current_value;
    public static final int text_date_title = R.id.text_date_title;
    public static final int text_date_value = R.id.text_date_value;
    public static final int text_dialog_message = R.id.text_dialog_message;
    public static final int text_dialog_title = R.id.text_dialog_title;
    public static final int text_email = R.id.text_email;
    public static final int text_error = R.id.text_error;
    public static final int text_error_first_name = R.id.text_error_first_name;
    public static final int text_error_last_name = R.id.text_error_last_name;
    public static final int text_error_login = R.id.text_error_login;
    public static final int text_error_message = R.id.text_error_message;
    public static final int text_error_password = R.id.text_error_password;
    public static final int text_input_password_toggle = R.id.text_input_password_toggle;
    public static final int text_ip_title = R.id.text_ip_title;
    public static final int text_ip_value = R.id.text_ip_value;
    public static final int text_key = R.id.text_key;
    public static final int text_legal = R.id.text_legal;
    public static final int text_login = R.id.text_login;
    public static final int text_message = R.id.text_message;
    public static final int text_permissions = R.id.text_permissions;
    public static final int text_place_title = R.id.text_place_title;
    public static final int text_place_value = R.id.text_place_value;
    public static final int text_primary_display_name = R.id.text_primary_display_name;
    public static final int text_scope = R.id.text_scope;
    public static final int text_secondary_display_name = R.id.text_secondary_display_name;
    public static final int text_social_message = R.id.text_social_message;
    public static final int text_sub_message = R.id.text_sub_message;
    /**
     * textinput_counter, textinput_error and textinput_helper_text are ids distinct from
     * text_error and error_text; the word order in each name is part of the identifier.
     */
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_template = R.id.title_template;
    public static final int toolbar = R.id.toolbar;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int topSpace = R.id.topSpace;
    public static final int torch = R.id.torch;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int uniform = R.id.uniform;
    /**
     * unknown, unlabeled and labeled are ids like any other, and none of them is a sentinel value.
     * A lookup that finds nothing yields null from findViewById rather than any of these.
     */
    public static final int unknown = R.id.unknown;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int vertical = R.id.vertical;
    public static final int viewList = R.id.viewList;
    public static final int viewListWrapper = R.id.viewListWrapper;
    public static final int view_offset_helper = R.id.view_offset_helper;
    /**
     * view_permanent_error and view_temporary_error are two ids, so showing or hiding one by its
     * id leaves the view with the other untouched.
     */
    public static final int view_permanent_error = R.id.view_permanent_error;
    public static final int view_temporary_error = R.id.view_temporary_error;
    public static final int visible = R.id.visible;
    public static final int warning_dialog_content = R.id.warning_dialog_content;
    public static final int webview = R.id.webview;
    public static final int white = R.id.white;
    public static final int wide = R.id.wide;
    public static final int width = R.id.width;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    /**
     * Thirteen fields starting zxing_ close the class, each copied from the same-named R.id entry
     * exactly as spelled there. Changing a name on only one side breaks compilation of that line.
     */
    public static final int zxing_back_button = R.id.zxing_back_button;
    public static final int zxing_barcode_scanner = R.id.zxing_barcode_scanner;
    public static final int zxing_barcode_surface = R.id.zxing_barcode_surface;
    public static final int zxing_camera_closed = R.id.zxing_camera_closed;
    public static final int zxing_camera_error = R.id.zxing_camera_error;
    public static final int zxing_decode = R.id.zxing_decode;
    public static final int zxing_decode_failed = R.id.zxing_decode_failed;
    public static final int zxing_decode_succeeded = R.id.zxing_decode_succeeded;
    public static final int zxing_possible_result_points = R.id.zxing_possible_result_points;
    public static final int zxing_preview_failed = R.id.zxing_preview_failed;
    public static final int zxing_prewiew_size_ready = R.id.zxing_prewiew_size_ready;
    public static final int zxing_status_view = R.id.zxing_status_view;
    /**
     * Field order carries no meaning. Each initializer reads only R and none reads another field
     * here, so a new id can be added at any place as long as R.id has a member of that name.
     */
    public static final int zxing_viewfinder_view = R.id.zxing_viewfinder_view;
}
