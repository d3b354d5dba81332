/*
 * A flat table of named int constants with no methods and no mutable state. Each one is a
 * compile-time constant, so Java copies its value into every class that uses it, and such a class
 * keeps the old value until it is compiled again. The names are in ASCII order and the values rise
 * strictly along with them, so no two entries share a value. Being constants, they can also be
 * used as case labels in a switch.
 */
package app.main.base.core.ui;

/**
 * Final, so it cannot be subclassed; the constants are read through the class name, and with no
 * explicit constructor Java still gives it a public no-argument one.
 */
public final class ViewIds {

    /**
     * The smallest value in the table, 2131361801. The largest, 2131362633 on wrap_content, is
     * still below Integer.MAX_VALUE of 2147483647, so every entry is a positive int.
     */
    public static final int action_bar = 2131361801;
    public static final int action_bar_activity_content = 2131361802;
    /**
     * 173 entries are spread over a span of 833 possible values, so the table is sparse.
     */
    public static final int action_bar_container = 2131361803;
    public static final int action_bar_root = 2131361804;
    public static final int action_bar_spinner = 2131361805;
    public static final int action_bar_subtitle = 2131361806;
    public static final int action_bar_title = 2131361807;
    /**
     * Values are not consecutive: action_bar_title is 2131361807 and action_container jumps to
     * 2131361810. No entry may be derived from another by adding 1.
     */
    public static final int action_container = 2131361810;
    public static final int action_context_bar = 2131361811;
    public static final int action_divider = 2131361812;
    public static final int action_image = 2131361813;
    public static final int action_menu_divider = 2131361814;
    public static final int action_menu_presenter = 2131361815;
    public static final int action_mode_bar = 2131361816;
    public static final int action_mode_bar_stub = 2131361817;
    public static final int action_mode_close_button = 2131361818;
    public static final int action_text = 2131361821;
    public static final int actions = 2131361822;
    public static final int activity_chooser_view_content = 2131361824;
    public static final int add = 2131361825;
    public static final int address = 2131361826;
    /**
     * alertTitle is camelCase while most neighbours use snake_case; names are matched exactly, so
     * each spelling must stay as it is.
     */
    public static final int alertTitle = 2131361831;
    public static final int async = 2131361839;
    public static final int auto = 2131361843;
    public static final int blocking = 2131361863;
    public static final int bottom = 2131361867;
    public static final int buttonPanel = 2131361886;
    /**
     * One of the wider jumps, from 2131361886 on buttonPanel to 2131361942 here.
     */
    public static final int center = 2131361942;
    public static final int checkbox = 2131361950;
    public static final int chronometer = 2131361953;
    public static final int clearText = 2131361956;
    public static final int confirm = 2131361980;
    public static final int container = 2131361983;
    public static final int content = 2131361984;
    public static final int contentPanel = 2131361985;
    public static final int coordinator = 2131361987;
    public static final int custom = 2131361996;
    public static final int customPanel = 2131361997;
    /**
     * The values cross from 2131361997 on customPanel to 2131362006 here, and the rising order
     * still holds.
     */
    public static final int decor_content_parent = 2131362006;
    public static final int default_activity_button = 2131362007;
    public static final int description = 2131362010;
    public static final int design_bottom_sheet = 2131362011;
    public static final int design_menu_item_action_area = 2131362012;
    public static final int design_menu_item_action_area_stub = 2131362013;
    public static final int design_menu_item_text = 2131362014;
    public static final int design_navigation_view = 2131362015;
    public static final int edit_query = 2131362044;
    public static final int end = 2131362050;
    public static final int expand_activities_button = 2131362062;
    public static final int expanded_menu = 2131362063;
    public static final int fill = 2131362066;
    public static final int filled = 2131362069;
    public static final int finishPoint = 2131362101;
    public static final int fixed = 2131362104;
    public static final int forever = 2131362111;
    public static final int ghost_view = 2131362117;
    public static final int glide_custom_view_target_tag = 2131362135;
    public static final int gone = 2131362136;
    public static final int group_divider = 2131362139;
    public static final int height = 2131362147;
    public static final int home = 2131362151;
    public static final int icon = 2131362158;
    public static final int icon_group = 2131362161;
    public static final int image = 2131362168;
    public static final int info = 2131362186;
    public static final int invisible = 2131362198;
    public static final int italic = 2131362199;
    public static final int item_touch_helper_previous_elevation = 2131362200;
    public static final int labeled = 2131362215;
    public static final int largeLabel = 2131362217;
    public static final int left = 2131362229;
    public static final int line1 = 2131362233;
    public static final int line3 = 2131362235;
    /**
     * listMode comes before list_item, at 2131362239 against 2131362240, because uppercase M sorts
     * before underscore in ASCII; a new name placed by any other ordering would break the match
     * between name order and value order.
     */
    public static final int listMode = 2131362239;
    public static final int list_item = 2131362240;
    public static final int loader = 2131362241;
    public static final int masked = 2131362255;
    public static final int message = 2131362264;
    public static final int mini = 2131362270;
    public static final int mtrl_child_content_container = 2131362277;
    public static final int mtrl_internal_children_alpha_tag = 2131362278;
    public static final int multiply = 2131362279;
    public static final int navigation_header_container = 2131362281;
    public static final int none = 2131362285;
    public static final int normal = 2131362287;
    public static final int notification_background = 2131362290;
    public static final int notification_main_column = 2131362291;
    public static final int notification_main_column_container = 2131362292;
    public static final int outline = 2131362303;
    public static final int packed = 2131362304;
    public static final int parallax = 2131362307;
    public static final int parent = 2131362308;
    /**
     * parentPanel, at 2131362310, precedes parent_matrix at 2131362311 by the same rule: uppercase
     * P sorts before underscore.
     */
    public static final int parentPanel = 2131362310;
    public static final int parent_matrix = 2131362311;
    public static final int percent = 2131362334;
    public static final int pin = 2131362345;
    public static final int price = 2131362350;
    public static final int progress_circular = 2131362355;
    public static final int progress_horizontal = 2131362357;
    public static final int radio = 2131362360;
    public static final int right = 2131362381;
    public static final int right_icon = 2131362382;
    public static final int right_side = 2131362383;
    public static final int save_image_matrix = 2131362389;
    public static final int save_non_transition_alpha = 2131362390;
    public static final int save_scale_type = 2131362391;
    public static final int screen = 2131362401;
    public static final int scrollIndicatorDown = 2131362403;
    public static final int scrollIndicatorUp = 2131362404;
    /**
     * scrollView, at 2131362405, precedes scrollable at 2131362409 because uppercase V sorts
     * before lowercase a.
     */
    public static final int scrollView = 2131362405;
    public static final int scrollable = 2131362409;
    /**
     * Ten search_ entries run from 2131362410 to 2131362419 with no gaps, one of the few fully
     * consecutive runs.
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
    public static final int shortcut = 2131362445;
    public static final int shortcuts = 2131362446;
    public static final int smallLabel = 2131362452;
    public static final int snackbar_action = 2131362454;
    public static final int snackbar_text = 2131362455;
    public static final int spacer = 2131362461;
    public static final int split_action_bar = 2131362464;
    public static final int spread = 2131362465;
    public static final int spread_inside = 2131362466;
    /**
     * The three src_ entries hold 2131362468, 2131362469 and 2131362470, in the same order as
     * their suffixes atop, in and over.
     */
    public static final int src_atop = 2131362468;
    public static final int src_in = 2131362469;
    public static final int src_over = 2131362470;
    public static final int start = 2131362472;
    public static final int stretch = 2131362486;
    public static final int submenuarrow = 2131362487;
    public static final int submit_area = 2131362488;
    public static final int tabMode = 2131362497;
    public static final int tag_transition_group = 2131362499;
    public static final int tag_unhandled_key_event_manager = 2131362500;
    public static final int tag_unhandled_key_listeners = 2131362501;
    public static final int text = 2131362504;
    public static final int text2 = 2131362505;
    public static final int textSpacerNoButtons = 2131362507;
    public static final int textSpacerNoTitle = 2131362508;
    /**
     * text_input_password_toggle precedes textinput_counter because underscore sorts before
     * lowercase i, even though both share the text prefix.
     */
    public static final int text_input_password_toggle = 2131362528;
    public static final int textinput_counter = 2131362549;
    public static final int textinput_error = 2131362550;
    public static final int textinput_helper_text = 2131362551;
    public static final int time = 2131362554;
    public static final int title = 2131362556;
    public static final int titleDividerNoCustom = 2131362557;
    public static final int title_template = 2131362559;
    public static final int top = 2131362567;
    public static final int topPanel = 2131362569;
    public static final int touch_outside = 2131362576;
    public static final int transition_current_scene = 2131362577;
    public static final int transition_layout_save = 2131362578;
    public static final int transition_position = 2131362579;
    public static final int transition_scene_layoutid_cache = 2131362580;
    public static final int transition_transform = 2131362581;
    public static final int uniform = 2131362586;
    public static final int unlabeled = 2131362589;
    public static final int up = 2131362591;
    public static final int view_offset_helper = 2131362605;
    public static final int visible = 2131362612;
    public static final int white = 2131362627;
    public static final int width = 2131362629;
    public static final int wrap = 2131362632;
    /**
     * The last and largest entry; any name sorting after wrap_content must take a value above
     * 2131362633 to keep the order.
     */
    public static final int wrap_content = 2131362633;
}
