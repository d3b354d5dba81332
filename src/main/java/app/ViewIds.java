/*
 * Exposes each view id as a public static final int field of ViewIds, set from the field of the
 * same name in R.id, so callers can write ViewIds.name wherever R.id.name would do. The class has
 * no methods, no constructor of its own and no mutable state: each field is assigned once, by its
 * own initializer, and cannot change afterwards. The 859 fields are sorted by plain character
 * code, with uppercase names ahead of lowercase ones. Each name must match an R.id field letter
 * for letter, or its initializer does not compile.
 */
package app;

/**
 *
 * Storage for the static view ids (&lt;item type="id" .../&gt;)
 */
@SuppressWarnings("unused")
public final class ViewIds
{
    /**
     * ALT through SYM come first because the sort uses character codes, not dictionary order:
     * uppercase letters run from 65 to 90 and lowercase from 97 to 122, so all six uppercase names
     * precede accept. A new all-uppercase name belongs in this leading block; for example, CAPS
     * would fall between ALT and CTRL, because the first characters tie on 'C' and then 'A' (65)
     * is below 'T' (84).
     */
    public static final int ALT                                                      =R.id.ALT;
    public static final int CTRL                                                     =R.id.CTRL;
    public static final int FUNCTION                                                 =R.id.FUNCTION;
    public static final int META                                                     =R.id.META;
    public static final int SHIFT                                                    =R.id.SHIFT;
    public static final int SYM                                                      =R.id.SYM;
    /**
     * Lowercase names start here. Each initializer names R.id plus the same identifier, so if R.id
     * has no field called accept the compiler reports a missing symbol for this declaration.
     * Renaming only the ViewIds side still compiles but breaks every caller that reads
     * ViewIds.accept, and renaming only the R.id side breaks this initializer.
     */
    public static final int accept                                                   =R.id.accept;
    public static final int act                                                      =R.id.act;
    /**
     * action0 precedes action_bar because the first differing character is '0' (48) against '_'
     * (95); digits sort below the underscore and below every letter. By the same rule act comes
     * ahead of action0, because a name that is a prefix of another always comes first.
     */
    public static final int action0                                                  =R.id.action0;
    /**
     * The action_ block shows the prefix rule again and again: action_bar precedes
     * action_bar_activity_content, and action_mode_bar precedes action_mode_bar_stub, because the
     * shorter name runs out first. Between siblings the next character decides, so
     * action_change_account precedes action_choose_account, since 'a' (97) is below 'o' (111).
     */
    public static final int action_bar                                               =R.id.action_bar;
    public static final int action_bar_activity_content                              =R.id.action_bar_activity_content;
    public static final int action_bar_container                                     =R.id.action_bar_container;
    public static final int action_bar_root                                          =R.id.action_bar_root;
    public static final int action_bar_spinner                                       =R.id.action_bar_spinner;
    public static final int action_bar_subtitle                                      =R.id.action_bar_subtitle;
    public static final int action_bar_title                                         =R.id.action_bar_title;
    public static final int action_change_account                                    =R.id.action_change_account;
    public static final int action_choose_account                                    =R.id.action_choose_account;
    public static final int action_container                                         =R.id.action_container;
    public static final int action_context_bar                                       =R.id.action_context_bar;
    public static final int action_divider                                           =R.id.action_divider;
    public static final int action_image                                             =R.id.action_image;
    public static final int action_menu_divider                                      =R.id.action_menu_divider;
    public static final int action_menu_presenter                                    =R.id.action_menu_presenter;
    public static final int action_mode_bar                                          =R.id.action_mode_bar;
    public static final int action_mode_bar_stub                                     =R.id.action_mode_bar_stub;
    public static final int action_mode_close_button                                 =R.id.action_mode_close_button;
    public static final int action_registration                                      =R.id.action_registration;
    public static final int action_skip                                              =R.id.action_skip;
    public static final int action_text                                              =R.id.action_text;
    /**
     * actions follows action_text rather than action, because after the shared 'action' the
     * characters compared are '_' (95) and 's' (115), so the whole action_ block comes first. A
     * new id such as action_zoom would therefore go before actions, not after it.
     */
    public static final int actions                                                  =R.id.actions;
    public static final int activate                                                 =R.id.activate;
    /**
     * If R.id.activity_chooser_view_content is a constant variable, meaning static final with a
     * constant initializer, then this field is one too. In that case javac copies the number into
     * every class that reads ViewIds.activity_chooser_view_content, and those readers keep the old
     * number until they are recompiled. If it is not constant, the value is read from R.id when
     * ViewIds is initialized.
     */
    public static final int activity_chooser_view_content                            =R.id.activity_chooser_view_content;
    public static final int add                                                      =R.id.add;
    public static final int address                                                  =R.id.address;
    public static final int adjust_height                                            =R.id.adjust_height;
    public static final int adjust_width                                             =R.id.adjust_width;
    public static final int agreement                                                =R.id.agreement;
    public static final int alert                                                    =R.id.alert;
    public static final int alertTitle                                               =R.id.alertTitle;
    public static final int alignBounds                                              =R.id.alignBounds;
    public static final int alignMargins                                             =R.id.alignMargins;
    /**
     * all and always are ordinary identifiers, not Java keywords, so they can be field names. An
     * id spelled like a keyword, such as new or switch, could be neither declared here nor written
     * as R.id.new, so such an id could have no entry in this list.
     */
    public static final int all                                                      =R.id.all;
    public static final int always                                                   =R.id.always;
    public static final int appbar                                                   =R.id.appbar;
    public static final int applyFilters                                             =R.id.applyFilters;
    public static final int arrow                                                    =R.id.arrow;
    /**
     * Where these values are not compile-time constants, ViewIds' static initializer fills them
     * in. It runs the initializers in the order written, top to bottom, the first time code reads
     * such a field. The JVM locks the class during that initialization, so a second thread reading
     * attach_delegate waits and then sees the assigned value, not the default 0.
     */
    public static final int async                                                    =R.id.async;
    public static final int attach                                                   =R.id.attach;
    public static final int attach_delegate                                          =R.id.attach_delegate;
    public static final int auth_login_form                                          =R.id.auth_login_form;
    /**
     * auto, autoBookingSettings and automatic show how case affects the order inside a name. After
     * the shared 'auto', 'B' (66) is below 'm' (109), so autoBookingSettings sits between auto and
     * automatic instead of after automatic, where a dictionary would put it.
     */
    public static final int auto                                                     =R.id.auto;
    public static final int autoBookingSettings                                      =R.id.autoBookingSettings;
    public static final int automatic                                                =R.id.automatic;
    public static final int availableFilters                                         =R.id.availableFilters;
    public static final int avatar                                                   =R.id.avatar;
    /**
     * The three awaitTime fields run Picker, Settings, Value because 'P' (80), 'S' (83) and 'V'
     * (86) are compared at the first character after awaitTime. Names are compared exactly as
     * written, so changing the case of one letter can move a field elsewhere in the list.
     */
    public static final int awaitTimePicker                                          =R.id.awaitTimePicker;
    public static final int awaitTimeSettings                                        =R.id.awaitTimeSettings;
    public static final int awaitTimeValue                                           =R.id.awaitTimeValue;
    /**
     * back precedes background, and background precedes background_container, by the prefix rule.
     * Because each field is final, any assignment to ViewIds.back outside this declaration is a
     * compile error, so this initializer is the only place its value is set.
     */
    public static final int back                                                     =R.id.back;
    public static final int background                                               =R.id.background;
    public static final int background_container                                     =R.id.background_container;
    public static final int badge                                                    =R.id.badge;
    public static final int balance                                                  =R.id.balance;
    public static final int balanceTitle                                             =R.id.balanceTitle;
    /**
     * barcodeCorners follows barcode by the prefix rule and precedes barrier, because the first
     * difference is at the fourth character, 'c' (99) against 'r' (114). beginning follows all the
     * bar names because 'a' (97) is below 'e' (101) at the second character.
     */
    public static final int barcode                                                  =R.id.barcode;
    public static final int barcodeCorners                                           =R.id.barcodeCorners;
    public static final int barrier                                                  =R.id.barrier;
    public static final int beginning                                                =R.id.beginning;
    public static final int billInfo                                                 =R.id.billInfo;
    public static final int block                                                    =R.id.block;
    public static final int blocking                                                 =R.id.blocking;
    public static final int blue                                                     =R.id.blue;
    public static final int bonusAmount                                              =R.id.bonusAmount;
    public static final int bot                                                      =R.id.bot;
    /**
     * The bottom names show where the underscore falls. bottomBar, bottomSpace and bottomSwitch
     * precede bottom_center because 'B' (66) and 'S' (83) are below '_' (95). The whole bottom
     * group precedes box_count because 't' (116) is below 'x' (120) at the third character.
     */
    public static final int bottom                                                   =R.id.bottom;
    public static final int bottomBar                                                =R.id.bottomBar;
    public static final int bottomSpace                                              =R.id.bottomSpace;
    public static final int bottomSwitch                                             =R.id.bottomSwitch;
    public static final int bottom_center                                            =R.id.bottom_center;
    public static final int bottom_left                                              =R.id.bottom_left;
    public static final int bottom_right                                             =R.id.bottom_right;
    public static final int bottom_to_top                                            =R.id.bottom_to_top;
    public static final int box_count                                                =R.id.box_count;
    public static final int browser_actions_header_text                              =R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon                           =R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text                           =R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items                               =R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view                                =R.id.browser_actions_menu_view;
    /**
     * bubble, bullet and button are ordered by the third character, 'b' (98), 'l' (108) and 't'
     * (116). The browser_actions_ names come before all three because 'r' (114) is below 'u' (117)
     * at the second character.
     */
    public static final int bubble                                                   =R.id.bubble;
    public static final int bullet                                                   =R.id.bullet;
    /**
     * button precedes buttonList, buttonListWrapper and buttonPanel, and those precede the button_
     * names because 'L' (76) and 'P' (80) are below '_' (95). So buttonPanel separates the
     * buttonList names from the button_ family, even though all share the button prefix.
     */
    public static final int button                                                   =R.id.button;
    public static final int buttonList                                               =R.id.buttonList;
    public static final int buttonListWrapper                                        =R.id.buttonListWrapper;
    public static final int buttonPanel                                              =R.id.buttonPanel;
    public static final int button_accept                                            =R.id.button_accept;
    public static final int button_action                                            =R.id.button_action;
    /**
     * button_add_card2 directly follows button_add_card by the prefix rule. Both precede
     * button_all_ok because 'd' (100) is below 'l' (108) at the ninth character, the one right
     * after 'button_a'.
     */
    public static final int button_add_card                                          =R.id.button_add_card;
    public static final int button_add_card2                                         =R.id.button_add_card2;
    public static final int button_all_ok                                            =R.id.button_all_ok;
    public static final int button_cancel                                            =R.id.button_cancel;
    public static final int button_captcha_reload                                    =R.id.button_captcha_reload;
    public static final int button_change_password                                   =R.id.button_change_password;
    public static final int button_clear_number                                      =R.id.button_clear_number;
    public static final int button_decline                                           =R.id.button_decline;
    public static final int button_dialog_negative                                   =R.id.button_dialog_negative;
    public static final int button_dialog_positive                                   =R.id.button_dialog_positive;
    /**
     * button_forgot_login precedes button_forgot_password because 'l' (108) is below 'p' (112).
     * Two names that differ only in case would both be legal here, since Java identifiers are
     * case-sensitive, but each would still have to match its R.id field exactly.
     */
    public static final int button_forgot_login                                      =R.id.button_forgot_login;
    public static final int button_forgot_password                                   =R.id.button_forgot_password;
    public static final int button_gimap_ext                                         =R.id.button_gimap_ext;
    public static final int button_input                                             =R.id.button_input;
    public static final int button_more                                              =R.id.button_more;
    public static final int button_next                                              =R.id.button_next;
    public static final int button_other_account                                     =R.id.button_other_account;
    public static final int button_password_masking                                  =R.id.button_password_masking;
    public static final int button_resend_sms                                        =R.id.button_resend_sms;
    public static final int button_retry                                             =R.id.button_retry;
    public static final int button_scan_card                                         =R.id.button_scan_card;
    public static final int button_sign_in                                           =R.id.button_sign_in;
    /**
     * The button_social_auth_ names share that prefix, so only their suffixes decide their order.
     * A new suffix needs an R.id field with exactly that name and a field here at its sorted place
     * among them.
     */
    public static final int button_social_auth_fb                                    =R.id.button_social_auth_fb;
    public static final int button_social_auth_gg                                    =R.id.button_social_auth_gg;
    public static final int button_social_auth_more                                  =R.id.button_social_auth_more;
    public static final int button_social_auth_mr                                    =R.id.button_social_auth_mr;
    public static final int button_social_auth_ok                                    =R.id.button_social_auth_ok;
    public static final int button_social_auth_phone                                 =R.id.button_social_auth_phone;
    public static final int button_social_auth_sberbank                              =R.id.button_social_auth_sberbank;
    public static final int button_social_auth_tw                                    =R.id.button_social_auth_tw;
    public static final int button_social_auth_vk                                    =R.id.button_social_auth_vk;
    /**
     * Each initializer is a single field read, with no arithmetic. ViewIds.camera therefore holds
     * exactly the int that R.id.camera held when ViewIds was initialized, or the inlined constant
     * if it is a constant variable. Nothing in this class combines, offsets or checks the values.
     */
    public static final int call                                                     =R.id.call;
    public static final int camera                                                   =R.id.camera;
    public static final int cameraClose                                              =R.id.cameraClose;
    public static final int cameraGroup                                              =R.id.cameraGroup;
    public static final int cancel                                                   =R.id.cancel;
    public static final int cancel_action                                            =R.id.cancel_action;
    public static final int cancel_button                                            =R.id.cancel_button;
    /**
     * capDesc, capName, capt, caption, caption_group and capture show both rules at once. 'D' (68)
     * and 'N' (78) are below 't' (116), so the capD and capN names precede capt. capt is a prefix
     * of caption, and caption precedes capture because 'i' (105) is below 'u' (117).
     */
    public static final int capDesc                                                  =R.id.capDesc;
    public static final int capName                                                  =R.id.capName;
    public static final int capt                                                     =R.id.capt;
    public static final int caption                                                  =R.id.caption;
    public static final int caption_group                                            =R.id.caption_group;
    public static final int capture                                                  =R.id.capture;
    /**
     * carBlock and carInfo precede cardTitle because the uppercase 'B' (66) and 'I' (73) are below
     * 'd' (100). card_active follows cardTitle because 'T' (84) is below '_' (95), and cards
     * follows card_number because '_' (95) is below 's' (115).
     */
    public static final int car                                                      =R.id.car;
    public static final int carBlock                                                 =R.id.carBlock;
    public static final int carInfo                                                  =R.id.carInfo;
    public static final int cardTitle                                                =R.id.cardTitle;
    public static final int card_active                                              =R.id.card_active;
    public static final int card_delete                                              =R.id.card_delete;
    public static final int card_number                                              =R.id.card_number;
    public static final int cards                                                    =R.id.cards;
    public static final int cardsList                                                =R.id.cardsList;
    /**
     * center, centerCrop, center_horizontal and center_vertical follow the same case and
     * underscore order as the bottom names. A field such as center can serve as a case label in a
     * switch only if it is a constant expression, which holds only when R.id.center is itself a
     * constant variable.
     */
    public static final int center                                                   =R.id.center;
    public static final int centerCrop                                               =R.id.centerCrop;
    public static final int center_horizontal                                        =R.id.center_horizontal;
    public static final int center_vertical                                          =R.id.center_vertical;
    public static final int chains                                                   =R.id.chains;
    public static final int change                                                   =R.id.change;
    public static final int chat_icon                                                =R.id.chat_icon;
    /**
     * check precedes checkbox by the prefix rule, and both precede chevron because 'c' (99) is
     * below 'v' (118) at the fourth character. choose_cash_payment and chronometer follow because
     * 'e' (101) is below 'o' (111), which is below 'r' (114), at the third character.
     */
    public static final int check                                                    =R.id.check;
    public static final int checkbox                                                 =R.id.checkbox;
    public static final int chevron                                                  =R.id.chevron;
    public static final int choose_cash_payment                                      =R.id.choose_cash_payment;
    public static final int chronometer                                              =R.id.chronometer;
    public static final int circle                                                   =R.id.circle;
    /**
     * clearText follows clear by the prefix rule. clip_horizontal comes after both because 'e'
     * (101) is below 'i' (105) at the third character.
     */
    public static final int clear                                                    =R.id.clear;
    public static final int clearText                                                =R.id.clearText;
    public static final int clip_horizontal                                          =R.id.clip_horizontal;
    public static final int clip_vertical                                            =R.id.clip_vertical;
    /**
     * In close, closeCross, closeText and closed_chat_group, the uppercase continuations 'C' (67)
     * and 'T' (84) sort below the lowercase 'd' (100). So the closed_ names come after closeCross
     * and closeText, not right after close.
     */
    public static final int close                                                    =R.id.close;
    public static final int closeCross                                               =R.id.closeCross;
    public static final int closeText                                                =R.id.closeText;
    public static final int closed_chat_group                                        =R.id.closed_chat_group;
    public static final int closed_chat_message                                      =R.id.closed_chat_message;
    public static final int cloudy                                                   =R.id.cloudy;
    public static final int code                                                     =R.id.code;
    /**
     * collapseActionView precedes collapsing_toolbar because after the shared 'collaps' the
     * characters are 'e' (101) and 'i' (105). color follows both because 'l' (108) is below 'o'
     * (111) at the fourth character.
     */
    public static final int collapseActionView                                       =R.id.collapseActionView;
    public static final int collapsing_toolbar                                       =R.id.collapsing_toolbar;
    public static final int color                                                    =R.id.color;
    public static final int columnList                                               =R.id.columnList;
    /**
     * The com_-prefixed group follows columnList because 'l' (108) is below 'm' (109) at the third
     * character, and it is sorted internally by the rest of each name. Its pair of names ending in
     * _0 and _or is ordered '0' (48) before 'o' (111).
     */
    public static final int com_facebook_body_frame                                  =R.id.com_facebook_body_frame;
    public static final int com_facebook_button_xout                                 =R.id.com_facebook_button_xout;
    public static final int com_facebook_device_auth_instructions                    =R.id.com_facebook_device_auth_instructions;
    public static final int com_facebook_fragment_container                          =R.id.com_facebook_fragment_container;
    public static final int com_facebook_login_fragment_progress_bar                 =R.id.com_facebook_login_fragment_progress_bar;
    public static final int com_facebook_smart_instructions_0                        =R.id.com_facebook_smart_instructions_0;
    public static final int com_facebook_smart_instructions_or                       =R.id.com_facebook_smart_instructions_or;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer          =R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
    public static final int com_facebook_tooltip_bubble_view_text_body               =R.id.com_facebook_tooltip_bubble_view_text_body;
    public static final int com_facebook_tooltip_bubble_view_top_pointer             =R.id.com_facebook_tooltip_bubble_view_top_pointer;
    /**
     * confirm precedes confirmation_code by the prefix rule. Nothing in this class links related
     * ids such as these two; each field stands alone, so removing or renaming one leaves every
     * other field's value as it was.
     */
    public static final int confirm                                                  =R.id.confirm;
    public static final int confirmation_code                                        =R.id.confirmation_code;
    /**
     * In cont, container, content, contentPanel and context_buttons, 'a' (97) below 'e' (101) puts
     * container ahead of content. contentPanel precedes context_buttons because 'n' (110) is below
     * 'x' (120) at the sixth character.
     */
    public static final int cont                                                     =R.id.cont;
    public static final int container                                                =R.id.container;
    public static final int content                                                  =R.id.content;
    public static final int contentPanel                                             =R.id.contentPanel;
    public static final int context_buttons                                          =R.id.context_buttons;
    public static final int coordinator                                              =R.id.coordinator;
    public static final int coordinator_root                                         =R.id.coordinator_root;
    /**
     * copied comes before copy because 'i' (105) is below 'y' (121) at the fourth character.
     * coordinator and coordinator_root come before both because 'o' (111) is below 'p' (112) at
     * the third character.
     */
    public static final int copied                                                   =R.id.copied;
    public static final int copy                                                     =R.id.copy;
    public static final int cover                                                    =R.id.cover;
    public static final int create_chat                                              =R.id.create_chat;
    public static final int create_new_chat                                          =R.id.create_new_chat;
    public static final int crosslogin                                               =R.id.crosslogin;
    public static final int currencySign                                             =R.id.currencySign;
    public static final int custom                                                   =R.id.custom;
    public static final int customPanel                                              =R.id.customPanel;
    /**
     * cvn precedes cvn_cancel_button, cvn_confirm and cvn_entry by the prefix rule. Among those
     * three, 'a' (97) below 'o' (111) puts cvn_cancel_button before cvn_confirm, and 'c' (99)
     * below 'e' (101) puts cvn_confirm before cvn_entry.
     */
    public static final int cvn                                                      =R.id.cvn;
    public static final int cvn_cancel_button                                        =R.id.cvn_cancel_button;
    public static final int cvn_confirm                                              =R.id.cvn_confirm;
    public static final int cvn_entry                                                =R.id.cvn_entry;
    public static final int dark                                                     =R.id.dark;
    /**
     * In day, day_frame and daylight, '_' (95) is below 'l' (108), so day_frame sits between day
     * and daylight. An order that ignored punctuation would swap the last two.
     */
    public static final int day                                                      =R.id.day;
    public static final int day_frame                                                =R.id.day_frame;
    public static final int daylight                                                 =R.id.daylight;
    public static final int decor_content_parent                                     =R.id.decor_content_parent;
    public static final int default_activity_button                                  =R.id.default_activity_button;
    /**
     * desc is a prefix of description, so it comes first. Both precede the design_ names because
     * 'c' (99) is below 'i' (105) at the fourth character.
     */
    public static final int delete                                                   =R.id.delete;
    public static final int desc                                                     =R.id.desc;
    public static final int description                                              =R.id.description;
    public static final int design_bottom_sheet                                      =R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area                             =R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub                        =R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text                                    =R.id.design_menu_item_text;
    public static final int design_navigation_view                                   =R.id.design_navigation_view;
    /**
     * detailedStatus precedes details because after 'detail' the characters are 'e' (101) and 's'
     * (115). details_shimmer then follows details by the prefix rule.
     */
    public static final int detailedStatus                                           =R.id.detailedStatus;
    public static final int details                                                  =R.id.details;
    public static final int details_shimmer                                          =R.id.details_shimmer;
    public static final int dialog_content                                           =R.id.dialog_content;
    /**
     * dialog_content, dimensions and direct follow their third characters, 'a' (97), 'm' (109) and
     * 'r' (114). Among the dis names, disableHome, discount, display_always and distance go by the
     * fourth character: 'a', 'c', 'p', 't'.
     */
    public static final int dimensions                                               =R.id.dimensions;
    public static final int direct                                                   =R.id.direct;
    public static final int disableHome                                              =R.id.disableHome;
    public static final int discount                                                 =R.id.discount;
    public static final int display_always                                           =R.id.display_always;
    public static final int distance                                                 =R.id.distance;
    public static final int distanceCaption                                          =R.id.distanceCaption;
    public static final int distanceSeekBar                                          =R.id.distanceSeekBar;
    /**
     * A second field named document in this class would not compile, because a class may not
     * declare two fields with the same name. Checking the sorted position before adding a field
     * finds any existing one right where the new one would go.
     */
    public static final int document                                                 =R.id.document;
    public static final int done                                                     =R.id.done;
    public static final int dots                                                     =R.id.dots;
    /**
     * draw3x3 and draw4x4 precede drawPhi because the digits '3' (51) and '4' (52) are below 'P'
     * (80). Digits compare as characters, not as numbers, so a field named draw10x10 would sort
     * before draw3x3, since '1' (49) is below '3' (51).
     */
    public static final int draw3x3                                                  =R.id.draw3x3;
    public static final int draw4x4                                                  =R.id.draw4x4;
    public static final int drawPhi                                                  =R.id.drawPhi;
    public static final int drop                                                     =R.id.drop;
    public static final int east                                                     =R.id.east;
    /**
     * The edit_ names are ordered by suffix. edit_password precedes edit_phone_number because 'a'
     * (97) is below 'h' (104) at the seventh character.
     */
    public static final int edit_captcha                                             =R.id.edit_captcha;
    public static final int edit_expiry_month                                        =R.id.edit_expiry_month;
    public static final int edit_expiry_year                                         =R.id.edit_expiry_year;
    public static final int edit_first_name                                          =R.id.edit_first_name;
    public static final int edit_last_name                                           =R.id.edit_last_name;
    public static final int edit_login                                               =R.id.edit_login;
    public static final int edit_password                                            =R.id.edit_password;
    public static final int edit_phone_number                                        =R.id.edit_phone_number;
    public static final int edit_query                                               =R.id.edit_query;
    public static final int edit_totp                                                =R.id.edit_totp;
    public static final int email                                                    =R.id.email;
    /**
     * email precedes empty because 'a' (97) is below 'p' (112) at the third character. empty
     * precedes empty_chats_message and empty_drives by the prefix rule.
     */
    public static final int empty                                                    =R.id.empty;
    public static final int empty_chats_message                                      =R.id.empty_chats_message;
    public static final int empty_drives                                             =R.id.empty_drives;
    /**
     * In end, endLabel, endMargin, endName, endTime and end_padder, the capitals L, M, N and T
     * (76, 77, 78, 84) all sort below '_' (95). The whole end group precedes enterAlways because
     * 'd' (100) is below 't' (116) at the third character.
     */
    public static final int end                                                      =R.id.end;
    public static final int endLabel                                                 =R.id.endLabel;
    public static final int endMargin                                                =R.id.endMargin;
    public static final int endName                                                  =R.id.endName;
    public static final int endTime                                                  =R.id.endTime;
    public static final int end_padder                                               =R.id.end_padder;
    public static final int enterAlways                                              =R.id.enterAlways;
    public static final int enterAlwaysCollapsed                                     =R.id.enterAlwaysCollapsed;
    public static final int error                                                    =R.id.error;
    public static final int error_text                                               =R.id.error_text;
    public static final int error_title                                              =R.id.error_title;
    /**
     * expand_activities_button precedes expanded_menu because '_' (95) is below 'e' (101) at the
     * seventh character. exposureCorrection follows both because 'a' (97) is below 'o' (111) at
     * the fourth character.
     */
    public static final int exitUntilCollapsed                                       =R.id.exitUntilCollapsed;
    public static final int expand_activities_button                                 =R.id.expand_activities_button;
    public static final int expanded_menu                                            =R.id.expanded_menu;
    public static final int exposureCorrection                                       =R.id.exposureCorrection;
    /**
     * Suppose ViewIds is compiled against an R.id that has a field fade, then runs against one
     * that lacks it, and the value was not inlined. The read in ViewIds' static initializer then
     * fails with NoSuchFieldError. Because that is an Error, it propagates unwrapped, ViewIds is
     * marked unusable, and later accesses throw NoClassDefFoundError.
     */
    public static final int fade                                                     =R.id.fade;
    /**
     * fill_horizontal and fill_vertical precede filled because the underscore (95) is below 'e'
     * (101). The filter names follow because 'l' (108) is below 't' (116) at the fourth character.
     */
    public static final int fill                                                     =R.id.fill;
    public static final int fill_horizontal                                          =R.id.fill_horizontal;
    public static final int fill_vertical                                            =R.id.fill_vertical;
    public static final int filled                                                   =R.id.filled;
    /**
     * filterSettings and its Caption, Details and Image extensions precede filters because 'S'
     * (83) is below 's' (115) at the seventh character. Uppercase and lowercase forms of one
     * letter are never treated as equal here.
     */
    public static final int filterSettings                                           =R.id.filterSettings;
    public static final int filterSettingsCaption                                    =R.id.filterSettingsCaption;
    public static final int filterSettingsDetails                                    =R.id.filterSettingsDetails;
    public static final int filterSettingsImage                                      =R.id.filterSettingsImage;
    public static final int filters                                                  =R.id.filters;
    public static final int filtersClearAll                                          =R.id.filtersClearAll;
    public static final int filtersView                                              =R.id.filtersView;
    /**
     * The fine_ names form one block because they share the five-character prefix fine_. fines,
     * finesList and fines_active come after the whole block because '_' (95) is below 's' (115) at
     * the fifth character.
     */
    public static final int fine_cell                                                =R.id.fine_cell;
    public static final int fine_details                                             =R.id.fine_details;
    public static final int fine_details_done                                        =R.id.fine_details_done;
    public static final int fine_details_list                                        =R.id.fine_details_list;
    public static final int fine_info                                                =R.id.fine_info;
    public static final int fine_line                                                =R.id.fine_line;
    public static final int fine_photo_block                                         =R.id.fine_photo_block;
    public static final int fine_photo_view                                          =R.id.fine_photo_view;
    public static final int fine_price                                               =R.id.fine_price;
    public static final int fine_row_done_icon                                       =R.id.fine_row_done_icon;
    public static final int fine_row_pages                                           =R.id.fine_row_pages;
    public static final int fine_row_photos                                          =R.id.fine_row_photos;
    public static final int fine_row_place                                           =R.id.fine_row_place;
    /**
     * fine_row_price, fine_row_price_cap, fine_row_price_old and fine_row_price_old_cap show that
     * each extension follows the name it extends. The chain ends with fine_row_price_old_cap,
     * which follows fine_row_price_old by the prefix rule.
     */
    public static final int fine_row_price                                           =R.id.fine_row_price;
    public static final int fine_row_price_cap                                       =R.id.fine_row_price_cap;
    public static final int fine_row_price_old                                       =R.id.fine_row_price_old;
    public static final int fine_row_price_old_cap                                   =R.id.fine_row_price_old_cap;
    public static final int fine_row_reason                                          =R.id.fine_row_reason;
    public static final int fine_row_stat                                            =R.id.fine_row_stat;
    public static final int fine_row_time                                            =R.id.fine_row_time;
    public static final int fine_text                                                =R.id.fine_text;
    /**
     * ViewIds declares no constructor, so the compiler supplies a public no-argument one. An
     * instance would have no instance fields of its own; every value here is reached through the
     * class name, as in ViewIds.fines.
     */
    public static final int fines                                                    =R.id.fines;
    public static final int finesList                                                =R.id.finesList;
    public static final int fines_active                                             =R.id.fines_active;
    /**
     * finishPoint follows fines_active because 'e' (101) is below 'i' (105) at the fourth
     * character. So the fin names split into the fine and fines blocks first, then finishPoint.
     */
    public static final int finishPoint                                              =R.id.finishPoint;
    /**
     * fitCenter precedes fitXY because 'C' (67) is below 'X' (88). fixed follows both because 't'
     * (116) is below 'x' (120) at the third character.
     */
    public static final int fitCenter                                                =R.id.fitCenter;
    public static final int fitXY                                                    =R.id.fitXY;
    public static final int fixed                                                    =R.id.fixed;
    public static final int flare                                                    =R.id.flare;
    public static final int fluorescent                                              =R.id.fluorescent;
    /**
     * focus precedes focusMarkerContainer and focusWithMarker by the prefix rule, and those two
     * are ordered 'M' (77) before 'W' (87).
     */
    public static final int focus                                                    =R.id.focus;
    public static final int focusMarkerContainer                                     =R.id.focusMarkerContainer;
    public static final int focusWithMarker                                          =R.id.focusWithMarker;
    public static final int footer                                                   =R.id.footer;
    public static final int forever                                                  =R.id.forever;
    /**
     * free_space_1 and free_space_2 follow free_space by the prefix rule. A field named
     * free_space_10 would land between _1 and _2, because _1 is its prefix and then '1' (49) is
     * below '2' (50).
     */
    public static final int free_space                                               =R.id.free_space;
    public static final int free_space_1                                             =R.id.free_space_1;
    public static final int free_space_2                                             =R.id.free_space_2;
    public static final int front                                                    =R.id.front;
    public static final int fuel_column_cell                                         =R.id.fuel_column_cell;
    /**
     * ghost_view precedes the gi names because 'h' (104) is below 'i' (105) at the second
     * character. The gimap_ names after it are sorted among themselves by suffix.
     */
    public static final int ghost_view                                               =R.id.ghost_view;
    public static final int gimap_button_password_masking                            =R.id.gimap_button_password_masking;
    public static final int gimap_checkbox_ssl                                       =R.id.gimap_checkbox_ssl;
    public static final int gimap_checkbox_ssl_container                             =R.id.gimap_checkbox_ssl_container;
    public static final int gimap_edit_host                                          =R.id.gimap_edit_host;
    public static final int gimap_edit_login                                         =R.id.gimap_edit_login;
    public static final int gimap_edit_password                                      =R.id.gimap_edit_password;
    public static final int gimap_email_title                                        =R.id.gimap_email_title;
    public static final int gimap_form_server_host_port                               =R.id.gimap_form_server_host_port;
    public static final int gimap_input_login                                        =R.id.gimap_input_login;
    public static final int gimap_input_password                                     =R.id.gimap_input_password;
    public static final int gimap_input_port                                         =R.id.gimap_input_port;
    public static final int gimap_input_port_container                               =R.id.gimap_input_port_container;
    public static final int gimap_input_port_title                                   =R.id.gimap_input_port_title;
    public static final int gimap_left_icon                                          =R.id.gimap_left_icon;
    public static final int gimap_right_icon                                         =R.id.gimap_right_icon;
    public static final int gimap_server_prefs_step_text                             =R.id.gimap_server_prefs_step_text;
    public static final int gimap_server_prefs_title                                 =R.id.gimap_server_prefs_title;
    /**
     * glide_custom_view_target_tag follows the gi names because 'i' (105) is below 'l' (108) at
     * the second character. gone and grid follow by 'l' below 'o' (111) below 'r' (114).
     */
    public static final int glide_custom_view_target_tag                             =R.id.glide_custom_view_target_tag;
    public static final int gone                                                     =R.id.gone;
    public static final int grid                                                     =R.id.grid;
    /**
     * In groupAction, group_divider and groups, the character after the shared 'group' decides:
     * 'A' (65) is below '_' (95), which is below 's' (115).
     */
    public static final int groupAction                                              =R.id.groupAction;
    public static final int group_divider                                            =R.id.group_divider;
    public static final int groups                                                   =R.id.groups;
    /**
     * guideLine and guideline are two separate fields, because Java identifiers are
     * case-sensitive. Each copies its own R.id field, and nothing here makes their values equal or
     * different. guideLine sorts first because 'L' (76) is below 'l' (108).
     */
    public static final int guideLine                                                =R.id.guideLine;
    public static final int guideline                                                =R.id.guideline;
    public static final int guideline_center_vertical                                =R.id.guideline_center_vertical;
    /**
     * Because int is a primitive, ViewIds.header holds its own copy of the number once the
     * initializer has run. Later reads of ViewIds.header do not go back to R.id.header.
     */
    public static final int header                                                   =R.id.header;
    public static final int headerName                                               =R.id.headerName;
    public static final int headerNotes                                              =R.id.headerNotes;
    public static final int height                                                   =R.id.height;
    public static final int help                                                     =R.id.help;
    public static final int highest                                                  =R.id.highest;
    public static final int hint                                                     =R.id.hint;
    /**
     * home precedes homeAsUp by the prefix rule. hor and horizontal follow because 'm' (109) is
     * below 'r' (114) at the third character, and hor precedes horizontal as its prefix.
     */
    public static final int home                                                     =R.id.home;
    public static final int homeAsUp                                                 =R.id.homeAsUp;
    public static final int hor                                                      =R.id.hor;
    public static final int horizontal                                               =R.id.horizontal;
    public static final int hours                                                    =R.id.hours;
    public static final int hours_frame                                              =R.id.hours_frame;
    public static final int hud                                                      =R.id.hud;
    /**
     * iconGroup and icon_group differ only by case and underscore, yet they are distinct
     * identifiers with separate initializers. icon_canceller falls between them because 'G' (71)
     * is below '_' (95), and then 'c' (99) is below 'g' (103).
     */
    public static final int icon                                                     =R.id.icon;
    public static final int iconGroup                                                =R.id.iconGroup;
    public static final int icon_canceller                                           =R.id.icon_canceller;
    public static final int icon_group                                               =R.id.icon_group;
    public static final int icon_only                                                =R.id.icon_only;
    public static final int icon_status                                              =R.id.icon_status;
    public static final int icon_url                                                 =R.id.icon_url;
    public static final int icon_wrapper                                             =R.id.icon_wrapper;
    public static final int ifRoom                                                   =R.id.ifRoom;
    public static final int ignore                                                   =R.id.ignore;
    /**
     * The image_ names run from image_app_icon to image_validity, each ordered by its suffix.
     * image_card_bank_logo precedes image_card_type because 'b' (98) is below 't' (116) after
     * image_card_.
     */
    public static final int image                                                    =R.id.image;
    public static final int image_app_icon                                           =R.id.image_app_icon;
    public static final int image_avatar                                             =R.id.image_avatar;
    public static final int image_avatar_background                                  =R.id.image_avatar_background;
    public static final int image_bank_logo                                          =R.id.image_bank_logo;
    public static final int image_captcha                                            =R.id.image_captcha;
    public static final int image_card_bank_logo                                     =R.id.image_card_bank_logo;
    public static final int image_card_type                                          =R.id.image_card_type;
    public static final int image_clear_text                                         =R.id.image_clear_text;
    public static final int image_dialog_icon                                        =R.id.image_dialog_icon;
    public static final int image_logo                                               =R.id.image_logo;
    public static final int image_map                                                =R.id.image_map;
    public static final int image_payment_system                                     =R.id.image_payment_system;
    public static final int image_root                                               =R.id.image_root;
    public static final int image_social                                             =R.id.image_social;
    public static final int image_validity                                           =R.id.image_validity;
    /**
     * incandescent, indicator_login_validation, info, inline and input follow their third
     * characters: 'c', 'd', 'f', 'l' and 'p', which are 99, 100, 102, 108 and 112.
     */
    public static final int incandescent                                             =R.id.incandescent;
    public static final int indicator_login_validation                               =R.id.indicator_login_validation;
    /**
     * The spaces between each name and its '=' are layout only; javac ignores them. A name longer
     * than the aligned column simply pushes its initializer to the right without changing
     * anything.
     */
    public static final int info                                                     =R.id.info;
    public static final int inline                                                   =R.id.inline;
    public static final int input                                                    =R.id.input;
    public static final int input_block                                              =R.id.input_block;
    public static final int input_edit_email                                         =R.id.input_edit_email;
    public static final int input_email                                              =R.id.input_email;
    public static final int input_login                                              =R.id.input_login;
    public static final int input_password                                           =R.id.input_password;
    public static final int input_phone_code                                         =R.id.input_phone_code;
    public static final int inst_icon                                                =R.id.inst_icon;
    public static final int instagramAccount                                         =R.id.instagramAccount;
    /**
     * interaction_loader and invisible follow the inst names by the third character, 's' (115)
     * below 't' (116) below 'v' (118). italic and item_touch_helper_previous_elevation follow all
     * the in names, ordered 'a' (97) before 'e' (101) at the third character.
     */
    public static final int interaction_loader                                       =R.id.interaction_loader;
    public static final int invisible                                                =R.id.invisible;
    public static final int italic                                                   =R.id.italic;
    public static final int item_touch_helper_previous_elevation                     =R.id.item_touch_helper_previous_elevation;
    /**
     * key_0 to key_9 sort in numeric order only because each has a single digit. A field named
     * key_10 would sort between key_1 and key_2, because key_1 is its prefix and '1' (49) is below
     * '2' (50).
     */
    public static final int key_0                                                    =R.id.key_0;
    public static final int key_1                                                    =R.id.key_1;
    public static final int key_2                                                    =R.id.key_2;
    public static final int key_3                                                    =R.id.key_3;
    public static final int key_4                                                    =R.id.key_4;
    public static final int key_5                                                    =R.id.key_5;
    public static final int key_6                                                    =R.id.key_6;
    public static final int key_7                                                    =R.id.key_7;
    public static final int key_8                                                    =R.id.key_8;
    public static final int key_9                                                    =R.id.key_9;
    /**
     * key_delete follows key_9 because '9' (57) is below 'd' (100). keyb, keyboard and
     * keyboard_detector come after every key_ name because '_' (95) is below 'b' (98) at the
     * fourth character.
     */
    public static final int key_delete                                               =R.id.key_delete;
    public static final int keyb                                                     =R.id.keyb;
    public static final int keyboard                                                 =R.id.keyboard;
    public static final int keyboard_detector                                        =R.id.keyboard_detector;
    public static final int labeled                                                  =R.id.labeled;
    public static final int large                                                    =R.id.large;
    public static final int largeLabel                                               =R.id.largeLabel;
    public static final int last_message                                             =R.id.last_message;
    /**
     * The layout_ names are ordered by suffix. layout_card precedes layout_card_container by the
     * prefix rule, and the block precedes left because 'a' (97) is below 'e' (101) at the second
     * character.
     */
    public static final int layout_card                                              =R.id.layout_card;
    public static final int layout_card_container                                    =R.id.layout_card_container;
    public static final int layout_content                                           =R.id.layout_content;
    public static final int layout_empty                                             =R.id.layout_empty;
    public static final int layout_error                                             =R.id.layout_error;
    public static final int layout_login                                             =R.id.layout_login;
    public static final int layout_more                                              =R.id.layout_more;
    public static final int layout_password                                          =R.id.layout_password;
    public static final int layout_retry                                             =R.id.layout_retry;
    public static final int layout_social_buttons                                    =R.id.layout_social_buttons;
    public static final int left                                                     =R.id.left;
    public static final int left_to_right                                            =R.id.left_to_right;
    public static final int light                                                    =R.id.light;
    public static final int line                                                     =R.id.line;
    /**
     * line precedes line1, line2 and line3, and those precede linear because the digits (49 to 51)
     * are below 'a' (97). link follows linear because 'e' (101) is below 'k' (107) at the fourth
     * character.
     */
    public static final int line1                                                    =R.id.line1;
    public static final int line2                                                    =R.id.line2;
    public static final int line3                                                    =R.id.line3;
    public static final int linear                                                   =R.id.linear;
    public static final int link                                                     =R.id.link;
    public static final int list                                                     =R.id.list;
    public static final int listMode                                                 =R.id.listMode;
    public static final int list_item                                                =R.id.list_item;
    public static final int loader                                                   =R.id.loader;
    /**
     * login_button_with_notice_form and login_button_with_notice_text precede login_form because
     * 'b' (98) is below 'f' (102) after login_. logo and logout follow them because 'i' (105) is
     * below 'o' (111) at the fourth character.
     */
    public static final int login_button_with_notice_form                            =R.id.login_button_with_notice_form;
    public static final int login_button_with_notice_text                            =R.id.login_button_with_notice_text;
    public static final int login_form                                               =R.id.login_form;
    public static final int logo                                                     =R.id.logo;
    public static final int logout                                                   =R.id.logout;
    public static final int lowest                                                   =R.id.lowest;
    /**
     * All fields are public, so code in any package can read them by importing app.ViewIds or by
     * using the qualified name. final stops any of them from being assigned outside its
     * declaration.
     */
    public static final int main                                                     =R.id.main;
    public static final int mainStatus                                               =R.id.mainStatus;
    /**
     * In map, mapHost, map_group and map_image, 'H' (72) is below '_' (95). The map names precede
     * markers because 'p' (112) is below 'r' (114) at the third character, and markers precedes
     * masked by 'r' below 's'.
     */
    public static final int map                                                      =R.id.map;
    public static final int mapHost                                                  =R.id.mapHost;
    public static final int map_group                                                =R.id.map_group;
    public static final int map_image                                                =R.id.map_image;
    public static final int markers                                                  =R.id.markers;
    public static final int masked                                                   =R.id.masked;
    /**
     * max1080p, max2160p, max480p and max720p follow character order, not numeric order. max1080p
     * comes before max480p because '1' (49) is below '4' (52), even though 1080 is larger than
     * 480. maxQvga and max_right follow the digit names because 'Q' (81) and '_' (95) are above
     * every digit.
     */
    public static final int max1080p                                                 =R.id.max1080p;
    public static final int max2160p                                                 =R.id.max2160p;
    public static final int max480p                                                  =R.id.max480p;
    public static final int max720p                                                  =R.id.max720p;
    public static final int maxQvga                                                  =R.id.maxQvga;
    public static final int max_right                                                =R.id.max_right;
    public static final int media_actions                                            =R.id.media_actions;
    public static final int menu                                                     =R.id.menu;
    public static final int message                                                  =R.id.message;
    public static final int message_time                                             =R.id.message_time;
    /**
     * mid precedes middle by the prefix rule, and middle_1 and middle_2 follow middle. mini
     * precedes minute because 'i' (105) is below 'u' (117) at the fourth character, and
     * minutes_frame follows minute as its extension.
     */
    public static final int mid                                                      =R.id.mid;
    public static final int middle                                                   =R.id.middle;
    public static final int middle_1                                                 =R.id.middle_1;
    public static final int middle_2                                                 =R.id.middle_2;
    public static final int mini                                                     =R.id.mini;
    public static final int minute                                                   =R.id.minute;
    public static final int minutes_frame                                            =R.id.minutes_frame;
    public static final int model                                                    =R.id.model;
    public static final int money                                                    =R.id.money;
    public static final int month                                                    =R.id.month;
    public static final int more                                                     =R.id.more;
    public static final int mtrl_child_content_container                             =R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag                         =R.id.mtrl_internal_children_alpha_tag;
    public static final int multiply                                                 =R.id.multiply;
    /**
     * Fields in different classes may share a name without conflict, so ViewIds.name and R.id.name
     * coexist. In the initializer, the qualified R.id.name selects the source value, not the field
     * being declared.
     */
    public static final int name                                                     =R.id.name;
    public static final int navigation_header_container                               =R.id.navigation_header_container;
    public static final int never                                                    =R.id.never;
    public static final int never_display                                            =R.id.never_display;
    public static final int next                                                     =R.id.next;
    public static final int none                                                     =R.id.none;
    /**
     * norm_val precedes normal because '_' (95) is below 'a' (97) at the fifth character.
     * normal_speed precedes north because 'm' (109) is below 't' (116) at the fourth character.
     */
    public static final int norm_val                                                 =R.id.norm_val;
    public static final int normal                                                   =R.id.normal;
    public static final int normal_speed                                             =R.id.normal_speed;
    public static final int north                                                    =R.id.north;
    public static final int notification_background                                  =R.id.notification_background;
    public static final int notification_main_column                                 =R.id.notification_main_column;
    public static final int notification_main_column_container                       =R.id.notification_main_column_container;
    public static final int number                                                   =R.id.number;
    public static final int numberTitle                                              =R.id.numberTitle;
    /**
     * off precedes offerHint by the prefix rule, and both precede on because 'f' (102) is below
     * 'n' (110) at the second character. Short names such as on are as valid as long ones and
     * follow the same comparison.
     */
    public static final int off                                                      =R.id.off;
    public static final int offerHint                                                =R.id.offerHint;
    public static final int on                                                       =R.id.on;
    public static final int open_graph                                               =R.id.open_graph;
    public static final int options                                                  =R.id.options;
    public static final int options_recycler                                         =R.id.options_recycler;
    public static final int order                                                    =R.id.order;
    public static final int otherButtons                                             =R.id.otherButtons;
    public static final int outline                                                  =R.id.outline;
    public static final int packed                                                   =R.id.packed;
    public static final int page                                                     =R.id.page;
    public static final int panel                                                    =R.id.panel;
    public static final int parallax                                                 =R.id.parallax;
    /**
     * In parent, parentFilterTitle, parentPanel and parent_matrix, 'F' (70) is below 'P' (80),
     * which is below '_' (95). The parking names follow because 'e' (101) is below 'k' (107) at
     * the fourth character.
     */
    public static final int parent                                                   =R.id.parent;
    public static final int parentFilterTitle                                        =R.id.parentFilterTitle;
    public static final int parentPanel                                              =R.id.parentPanel;
    public static final int parent_matrix                                            =R.id.parent_matrix;
    /**
     * For the six parkingOption names, the word after parkingOption decides first: A (65), then F
     * (70), then O (79). Within each word the bare name leads its extensions, so
     * parkingOptionAwait precedes parkingOptionAwaitIcon.
     */
    public static final int parkingOptionAwait                                       =R.id.parkingOptionAwait;
    public static final int parkingOptionAwaitIcon                                   =R.id.parkingOptionAwaitIcon;
    public static final int parkingOptionAwaitOptionalIcon                           =R.id.parkingOptionAwaitOptionalIcon;
    public static final int parkingOptionFinish                                      =R.id.parkingOptionFinish;
    public static final int parkingOptionFinishIcon                                  =R.id.parkingOptionFinishIcon;
    public static final int parkingOptionOptionalAwait                               =R.id.parkingOptionOptionalAwait;
    /**
     * The passport_ names are ordered by suffix. passport_experiment_key,
     * passport_experiment_test_ids and passport_experiment_value precede
     * passport_experiments_clear_cache_button because '_' (95) is below 's' (115) right after
     * 'experiment'.
     */
    public static final int passport_activity_authorization_layout                   =R.id.passport_activity_authorization_layout;
    public static final int passport_auth_yandex_logo                                =R.id.passport_auth_yandex_logo;
    public static final int passport_dialog_content                                  =R.id.passport_dialog_content;
    public static final int passport_experiment_key                                  =R.id.passport_experiment_key;
    public static final int passport_experiment_test_ids                             =R.id.passport_experiment_test_ids;
    public static final int passport_experiment_value                                =R.id.passport_experiment_value;
    public static final int passport_experiments_clear_cache_button                  =R.id.passport_experiments_clear_cache_button;
    public static final int passport_experiments_dump                                =R.id.passport_experiments_dump;
    public static final int passport_experiments_environment_button                  =R.id.passport_experiments_environment_button;
    public static final int passport_experiments_network_update_button               =R.id.passport_experiments_network_update_button;
    public static final int passport_experiments_update_key_button                   =R.id.passport_experiments_update_key_button;
    public static final int passport_login_rambler_notice_step1                      =R.id.passport_login_rambler_notice_step1;
    public static final int passport_login_rambler_notice_step2                      =R.id.passport_login_rambler_notice_step2;
    public static final int passport_login_rambler_notice_step3                      =R.id.passport_login_rambler_notice_step3;
    /**
     * The passport_ names precede paste because 's' (115) is below 't' (116) at the fourth
     * character. paste precedes pay because 's' (115) is below 'y' (121) at the third character.
     */
    public static final int paste                                                    =R.id.paste;
    public static final int pay                                                      =R.id.pay;
    public static final int percent                                                  =R.id.percent;
    /**
     * The permission names are ordered by the capital after 'permission' (C, G, M, M, T).
     * permissionManual precedes permissionMessage because 'a' (97) is below 'e' (101).
     */
    public static final int permissionClose                                          =R.id.permissionClose;
    public static final int permissionGroup                                          =R.id.permissionGroup;
    public static final int permissionManual                                         =R.id.permissionManual;
    public static final int permissionMessage                                        =R.id.permissionMessage;
    public static final int permissionTitle                                          =R.id.permissionTitle;
    /**
     * phone precedes photo because 'n' (110) is below 't' (116) at the fourth character. photoOk
     * falls between photo and photos because 'O' (79) is below 's' (115).
     */
    public static final int phone                                                    =R.id.phone;
    public static final int photo                                                    =R.id.photo;
    public static final int photoOk                                                  =R.id.photoOk;
    public static final int photos                                                   =R.id.photos;
    public static final int picture                                                  =R.id.picture;
    public static final int pin                                                      =R.id.pin;
    public static final int plate                                                    =R.id.plate;
    /**
     * play precedes playerView by the prefix rule, and plate comes before both because 't' (116)
     * is below 'y' (121) at the fourth character. plus follows all of them because 'a' (97) is
     * below 'u' (117) at the third character.
     */
    public static final int play                                                     =R.id.play;
    public static final int playerView                                               =R.id.playerView;
    public static final int plus                                                     =R.id.plus;
    /**
     * preferencesStatus, price, processState and progress go by the third character: 'e', then
     * 'i', then 'o'. processState precedes progress because 'c' (99) is below 'g' (103) at the
     * fourth character.
     */
    public static final int preferencesStatus                                        =R.id.preferencesStatus;
    public static final int price                                                    =R.id.price;
    public static final int processState                                             =R.id.processState;
    public static final int processStateShadow                                       =R.id.processStateShadow;
    public static final int progress                                                 =R.id.progress;
    public static final int progress_bar                                             =R.id.progress_bar;
    public static final int progress_circular                                        =R.id.progress_circular;
    public static final int progress_common                                          =R.id.progress_common;
    public static final int progress_horizontal                                      =R.id.progress_horizontal;
    public static final int pull                                                     =R.id.pull;
    public static final int radial                                                   =R.id.radial;
    public static final int radio                                                    =R.id.radio;
    public static final int rectangle                                                =R.id.rectangle;
    /**
     * recycler precedes its four recycler_ extensions by the prefix rule. recycler_view and
     * recycler, like scroll_view and scrollView further down, are distinct fields, each tied to
     * its own R.id name.
     */
    public static final int recycler                                                 =R.id.recycler;
    public static final int recycler_flags                                           =R.id.recycler_flags;
    public static final int recycler_login_suggestions                               =R.id.recycler_login_suggestions;
    public static final int recycler_permissions                                     =R.id.recycler_permissions;
    public static final int recycler_view                                            =R.id.recycler_view;
    /**
     * In reload, reloadIcon, reload_hint and reload_icon, reloadIcon and reload_icon are separate
     * identifiers with separate initializers. 'I' (73) below '_' (95) keeps reloadIcon ahead of
     * both underscore names, and 'h' (104) below 'i' (105) orders the last two.
     */
    public static final int reload                                                   =R.id.reload;
    public static final int reloadIcon                                               =R.id.reloadIcon;
    public static final int reload_hint                                              =R.id.reload_hint;
    public static final int reload_icon                                              =R.id.reload_icon;
    public static final int repeat                                                   =R.id.repeat;
    public static final int repeat_hint                                              =R.id.repeat_hint;
    public static final int report                                                   =R.id.report;
    public static final int report_active                                            =R.id.report_active;
    /**
     * restart precedes retake because 's' (115) is below 't' (116) at the third character. retake
     * precedes retry, and retry precedes retry_chat and retry_message, by 'a' below 'r' and then
     * the prefix rule.
     */
    public static final int restart                                                  =R.id.restart;
    public static final int retake                                                   =R.id.retake;
    public static final int retry                                                    =R.id.retry;
    public static final int retry_chat                                               =R.id.retry_chat;
    public static final int retry_message                                            =R.id.retry_message;
    public static final int reverse                                                  =R.id.reverse;
    public static final int right                                                    =R.id.right;
    public static final int right_icon                                               =R.id.right_icon;
    public static final int right_side                                               =R.id.right_side;
    public static final int right_to_left                                            =R.id.right_to_left;
    public static final int ripple                                                   =R.id.ripple;
    /**
     * Reading a field that is a constant variable does not trigger class initialization, because
     * the number is inlined at the reading site. If every R.id value used here is constant,
     * ViewIds may never be initialized at all, and its fields are read only through those inlined
     * copies.
     */
    public static final int root                                                     =R.id.root;
    public static final int rows                                                     =R.id.rows;
    /**
     * savePhotos precedes save_image_matrix because 'P' (80) is below '_' (95). The save_ names
     * follow by suffix, and scale comes after them because 'a' (97) is below 'c' (99) at the
     * second character.
     */
    public static final int savePhotos                                               =R.id.savePhotos;
    public static final int save_image_matrix                                        =R.id.save_image_matrix;
    public static final int save_non_transition_alpha                                =R.id.save_non_transition_alpha;
    public static final int save_scale_type                                          =R.id.save_scale_type;
    public static final int scale                                                    =R.id.scale;
    public static final int scale_down                                               =R.id.scale_down;
    /**
     * scale_down precedes scan because 'l' (108) is below 'n' (110) at the fourth character. scan
     * precedes the scanner names as their prefix, and those are ordered by their capitals and
     * then, for Manual and Message, by 'a' (97) before 'e' (101).
     */
    public static final int scan                                                     =R.id.scan;
    public static final int scannerGroup                                             =R.id.scannerGroup;
    public static final int scannerManual                                            =R.id.scannerManual;
    public static final int scannerMessage                                           =R.id.scannerMessage;
    public static final int scannerSettingsGroup                                     =R.id.scannerSettingsGroup;
    public static final int scannerTitle                                             =R.id.scannerTitle;
    public static final int scene                                                    =R.id.scene;
    public static final int screen                                                   =R.id.screen;
    /**
     * In the scroll names, the capitals I (73) and V (86) come before '_' (95), which comes before
     * 'a' (97). So scrollable comes last among them, even though it is one of the shortest
     * extensions of scroll.
     */
    public static final int scroll                                                   =R.id.scroll;
    public static final int scrollIndicatorDown                                      =R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp                                        =R.id.scrollIndicatorUp;
    public static final int scrollView                                               =R.id.scrollView;
    public static final int scroll_container                                         =R.id.scroll_container;
    public static final int scroll_social_buttons                                    =R.id.scroll_social_buttons;
    public static final int scroll_view                                              =R.id.scroll_view;
    public static final int scrollable                                               =R.id.scrollable;
    public static final int search_badge                                             =R.id.search_badge;
    public static final int search_bar                                               =R.id.search_bar;
    public static final int search_button                                            =R.id.search_button;
    public static final int search_close_btn                                         =R.id.search_close_btn;
    public static final int search_edit_frame                                        =R.id.search_edit_frame;
    public static final int search_go_btn                                            =R.id.search_go_btn;
    public static final int search_mag_icon                                          =R.id.search_mag_icon;
    public static final int search_plate                                             =R.id.search_plate;
    public static final int search_src_text                                          =R.id.search_src_text;
    public static final int search_voice_btn                                         =R.id.search_voice_btn;
    /**
     * secrectButton follows search_voice_btn because 'a' (97) is below 'c' (99) at the third
     * character. Its initializer reads R.id.secrectButton, spelled identically, so both sides must
     * keep this exact name for the declaration to compile.
     */
    public static final int secrectButton                                            =R.id.secrectButton;
    public static final int segmentAccept                                            =R.id.segmentAccept;
    public static final int segmentAcceptCell                                        =R.id.segmentAcceptCell;
    /**
     * In selectCardList, select_dialog_listview, selected, selectedFiltersCount, selector and
     * selectorArrow, the character after 'select' decides: 'C' (67), '_' (95), 'e' (101), 'o'
     * (111). Each longer name follows the name it extends.
     */
    public static final int selectCardList                                           =R.id.selectCardList;
    public static final int select_dialog_listview                                   =R.id.select_dialog_listview;
    public static final int selected                                                 =R.id.selected;
    public static final int selectedFiltersCount                                     =R.id.selectedFiltersCount;
    public static final int selector                                                 =R.id.selector;
    public static final int selectorArrow                                            =R.id.selectorArrow;
    public static final int send                                                     =R.id.send;
    public static final int send_delegate                                            =R.id.send_delegate;
    /**
     * separator precedes separator1 to separator7 by the prefix rule, and the numbered names sort
     * by their single digits. A field named separator10 would sit between separator1 and
     * separator2.
     */
    public static final int separator                                                =R.id.separator;
    public static final int separator1                                               =R.id.separator1;
    public static final int separator2                                               =R.id.separator2;
    public static final int separator3                                               =R.id.separator3;
    public static final int separator4                                               =R.id.separator4;
    public static final int separator5                                               =R.id.separator5;
    public static final int separator6                                               =R.id.separator6;
    public static final int separator7                                               =R.id.separator7;
    public static final int settings                                                 =R.id.settings;
    public static final int settingsCaption                                          =R.id.settingsCaption;
    public static final int settingsText                                             =R.id.settingsText;
    /**
     * shadow precedes shimmer because 'a' (97) is below 'i' (105) at the third character. shortcut
     * and the show names follow because 'i' is below 'o', and shortcut precedes showCustom because
     * 'r' (114) is below 'w' (119) at the fourth character.
     */
    public static final int shadow                                                   =R.id.shadow;
    public static final int shimmer                                                  =R.id.shimmer;
    public static final int shimmerMargin                                            =R.id.shimmerMargin;
    public static final int shortcut                                                 =R.id.shortcut;
    public static final int shortcuts                                                =R.id.shortcuts;
    public static final int showCustom                                               =R.id.showCustom;
    public static final int showHome                                                 =R.id.showHome;
    public static final int showTitle                                                =R.id.showTitle;
    public static final int slide                                                    =R.id.slide;
    public static final int small                                                    =R.id.small;
    public static final int smallLabel                                               =R.id.smallLabel;
    public static final int small_logo                                               =R.id.small_logo;
    /**
     * snackbar_action and snackbar_text precede snap because 'c' (99) is below 'p' (112) at the
     * fourth character. snap precedes snapMargins by the prefix rule.
     */
    public static final int snackbar_action                                          =R.id.snackbar_action;
    public static final int snackbar_text                                            =R.id.snackbar_text;
    public static final int snap                                                     =R.id.snap;
    public static final int snapMargins                                              =R.id.snapMargins;
    public static final int social_badge                                             =R.id.social_badge;
    public static final int south                                                    =R.id.south;
    /**
     * space_top precedes spacer because '_' (95) is below 'r' (114) at the sixth character. spacer
     * precedes spacer_1 and spacer_2 by the prefix rule.
     */
    public static final int space_top                                                =R.id.space_top;
    public static final int spacer                                                   =R.id.spacer;
    public static final int spacer_1                                                 =R.id.spacer_1;
    public static final int spacer_2                                                 =R.id.spacer_2;
    public static final int split_action_bar                                         =R.id.split_action_bar;
    public static final int spread                                                   =R.id.spread;
    public static final int spread_inside                                            =R.id.spread_inside;
    public static final int square                                                   =R.id.square;
    public static final int src_atop                                                 =R.id.src_atop;
    public static final int src_in                                                   =R.id.src_in;
    public static final int src_over                                                 =R.id.src_over;
    public static final int standard                                                 =R.id.standard;
    /**
     * The start names are ordered by the capital after 'start': L (76), M (77), N (78), S (83), T
     * (84). startTime precedes its startTimestamp extensions, which then go Picker, Settings,
     * Value.
     */
    public static final int start                                                    =R.id.start;
    public static final int startLabel                                               =R.id.startLabel;
    public static final int startMargin                                              =R.id.startMargin;
    public static final int startName                                                =R.id.startName;
    public static final int startScanner                                             =R.id.startScanner;
    public static final int startTime                                                =R.id.startTime;
    public static final int startTimestampPicker                                     =R.id.startTimestampPicker;
    public static final int startTimestampSettings                                   =R.id.startTimestampSettings;
    public static final int startTimestampValue                                      =R.id.startTimestampValue;
    /**
     * statusBlock and statusGroup precede status_bar_latest_event_content because 'B' (66) and 'G'
     * (71) are below '_' (95). The stat names as a whole follow startTimestampValue because 'r'
     * (114) is below 't' (116) at the fourth character.
     */
    public static final int statusBlock                                              =R.id.statusBlock;
    public static final int statusGroup                                              =R.id.statusGroup;
    public static final int status_bar_latest_event_content                          =R.id.status_bar_latest_event_content;
    public static final int stopScanner                                              =R.id.stopScanner;
    public static final int store                                                    =R.id.store;
    public static final int stretch                                                  =R.id.stretch;
    /**
     * submenuarrow precedes submit_area because 'e' (101) is below 'i' (105) at the fifth
     * character. subtitle follows both because 'm' (109) is below 't' (116) at the fourth
     * character.
     */
    public static final int submenuarrow                                             =R.id.submenuarrow;
    public static final int submit_area                                              =R.id.submit_area;
    public static final int subtitle                                                 =R.id.subtitle;
    public static final int support                                                  =R.id.support;
    public static final int supportSwitch                                            =R.id.supportSwitch;
    public static final int surface_view                                             =R.id.surface_view;
    public static final int surface_view_root                                        =R.id.surface_view_root;
    public static final int swap                                                     =R.id.swap;
    public static final int switcher                                                 =R.id.switcher;
    public static final int syncSaved                                                =R.id.syncSaved;
    /**
     * tabMode precedes tabs because 'M' (77) is below 's' (115). The tag_ names precede tags
     * because '_' (95) is below 's' (115), and take follows tags by 'g' (103) below 'k' (107).
     */
    public static final int tabMode                                                  =R.id.tabMode;
    public static final int tabs                                                     =R.id.tabs;
    public static final int tag_transition_group                                     =R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager                          =R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners                              =R.id.tag_unhandled_key_listeners;
    public static final int tags                                                     =R.id.tags;
    public static final int take                                                     =R.id.take;
    /**
     * In text, text2, textBottom, textSpacerNoButtons, textSpacerNoTitle, textStart and textTop,
     * '2' (50) is below every letter and the capitals are below '_' (95). textSpacer precedes
     * textStart because 'p' (112) is below 't' (116).
     */
    public static final int text                                                     =R.id.text;
    public static final int text2                                                    =R.id.text2;
    public static final int textBottom                                               =R.id.textBottom;
    public static final int textSpacerNoButtons                                      =R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle                                        =R.id.textSpacerNoTitle;
    public static final int textStart                                                =R.id.textStart;
    public static final int textTop                                                  =R.id.textTop;
    /**
     * The text_ names are ordered by suffix, from text_app_name to text_title. text_error precedes
     * text_error_first_name and the other text_error_ names by the prefix rule, and
     * text_input_password_toggle follows them because 'e' (101) is below 'i' (105).
     */
    public static final int text_app_name                                            =R.id.text_app_name;
    public static final int text_application_title                                   =R.id.text_application_title;
    public static final int text_application_value                                   =R.id.text_application_value;
    public static final int text_card_display_name                                   =R.id.text_card_display_name;
    public static final int text_current_value                                       =R.id.text_current_value;
    public static final int text_cvn_info                                            =R.id.text_cvn_info;
    public static final int text_date_title                                          =R.id.text_date_title;
    public static final int text_date_value                                          =R.id.text_date_value;
    public static final int text_dialog_message                                      =R.id.text_dialog_message;
    public static final int text_dialog_title                                        =R.id.text_dialog_title;
    public static final int text_email                                               =R.id.text_email;
    public static final int text_error                                               =R.id.text_error;
    public static final int text_error_first_name                                    =R.id.text_error_first_name;
    public static final int text_error_last_name                                     =R.id.text_error_last_name;
    public static final int text_error_login                                         =R.id.text_error_login;
    public static final int text_error_message                                       =R.id.text_error_message;
    public static final int text_error_password                                      =R.id.text_error_password;
    public static final int text_input_password_toggle                               =R.id.text_input_password_toggle;
    public static final int text_ip_title                                            =R.id.text_ip_title;
    public static final int text_ip_value                                            =R.id.text_ip_value;
    public static final int text_key                                                 =R.id.text_key;
    public static final int text_legal                                               =R.id.text_legal;
    public static final int text_login                                               =R.id.text_login;
    public static final int text_message                                             =R.id.text_message;
    public static final int text_new_card                                            =R.id.text_new_card;
    public static final int text_page_subtitle                                       =R.id.text_page_subtitle;
    public static final int text_page_title                                          =R.id.text_page_title;
    public static final int text_permissions                                         =R.id.text_permissions;
    public static final int text_place_title                                         =R.id.text_place_title;
    public static final int text_place_value                                         =R.id.text_place_value;
    public static final int text_primary_display_name                                =R.id.text_primary_display_name;
    public static final int text_scope                                               =R.id.text_scope;
    public static final int text_secondary_display_name                              =R.id.text_secondary_display_name;
    public static final int text_slash                                               =R.id.text_slash;
    public static final int text_social_message                                      =R.id.text_social_message;
    public static final int text_sub_message                                         =R.id.text_sub_message;
    public static final int text_subtitle                                            =R.id.text_subtitle;
    public static final int text_title                                               =R.id.text_title;
    /**
     * textinput_counter, textinput_error and textinput_helper_text follow text_title because '_'
     * (95) is below 'i' (105) at the fifth character. texture_view follows them because 'i' (105)
     * is below 'u' (117) at the same position.
     */
    public static final int textinput_counter                                        =R.id.textinput_counter;
    public static final int textinput_error                                          =R.id.textinput_error;
    public static final int textinput_helper_text                                    =R.id.textinput_helper_text;
    public static final int texture_view                                             =R.id.texture_view;
    public static final int thinWorm                                                 =R.id.thinWorm;
    public static final int time                                                     =R.id.time;
    public static final int timestamp                                                =R.id.timestamp;
    /**
     * title precedes titleDividerNoCustom, title_group and title_template, since 'D' (68) is below
     * '_' (95). timestamp comes before title because 'm' (109) is below 't' (116) at the third
     * character.
     */
    public static final int title                                                    =R.id.title;
    public static final int titleDividerNoCustom                                     =R.id.titleDividerNoCustom;
    public static final int title_group                                              =R.id.title_group;
    public static final int title_template                                           =R.id.title_template;
    public static final int tool                                                     =R.id.tool;
    public static final int toolbar                                                  =R.id.toolbar;
    public static final int tools                                                    =R.id.tools;
    public static final int tooltipDescription                                       =R.id.tooltipDescription;
    public static final int tooltipIcon                                              =R.id.tooltipIcon;
    public static final int tooltipName                                              =R.id.tooltipName;
    public static final int tooltipRoot                                              =R.id.tooltipRoot;
    /**
     * In the top names, capitals come before '_' for topBar, topPanel, topSpace and topSwitch.
     * torch follows all of them because 'p' (112) is below 'r' (114) at the third character, and
     * touch_outside comes after torch by 'r' below 'u'.
     */
    public static final int top                                                      =R.id.top;
    public static final int topBar                                                   =R.id.topBar;
    public static final int topPanel                                                 =R.id.topPanel;
    public static final int topSpace                                                 =R.id.topSpace;
    public static final int topSwitch                                                =R.id.topSwitch;
    public static final int top_left                                                 =R.id.top_left;
    public static final int top_right                                                =R.id.top_right;
    public static final int top_to_bottom                                            =R.id.top_to_bottom;
    public static final int torch                                                    =R.id.torch;
    public static final int touch_outside                                            =R.id.touch_outside;
    /**
     * The transition_ names are ordered by suffix, from current_scene to transform. triangle
     * follows them because 'a' (97) is below 'i' (105) at the fourth character.
     */
    public static final int transition_current_scene                                 =R.id.transition_current_scene;
    public static final int transition_layout_save                                   =R.id.transition_layout_save;
    public static final int transition_position                                      =R.id.transition_position;
    public static final int transition_scene_layoutid_cache                          =R.id.transition_scene_layoutid_cache;
    public static final int transition_transform                                     =R.id.transition_transform;
    public static final int triangle                                                 =R.id.triangle;
    public static final int trip                                                     =R.id.trip;
    public static final int trip_start_time                                          =R.id.trip_start_time;
    public static final int turn                                                     =R.id.turn;
    /**
     * uniform, units, unknown, unlabeled and unlink share 'un', and the third character sorts
     * them: 'i', 'k', 'l'. uniform precedes units by 'f' below 't', and unlabeled precedes unlink
     * by 'a' below 'i'.
     */
    public static final int uniform                                                  =R.id.uniform;
    public static final int units                                                    =R.id.units;
    public static final int unknown                                                  =R.id.unknown;
    public static final int unlabeled                                                =R.id.unlabeled;
    public static final int unlink                                                   =R.id.unlink;
    public static final int up                                                       =R.id.up;
    public static final int upload_cancellation                                      =R.id.upload_cancellation;
    public static final int upload_progress                                          =R.id.upload_progress;
    public static final int urlButton                                                =R.id.urlButton;
    /**
     * useLogo precedes user_name because 'L' (76) is below 'r' (114) at the fourth character.
     * urlButton comes before both because 'r' (114) is below 's' (115) at the second character.
     */
    public static final int useLogo                                                  =R.id.useLogo;
    public static final int user_name                                                =R.id.user_name;
    public static final int value                                                    =R.id.value;
    public static final int vehicleTypes                                             =R.id.vehicleTypes;
    public static final int version                                                  =R.id.version;
    public static final int vertical                                                 =R.id.vertical;
    public static final int video                                                    =R.id.video;
    /**
     * In view, viewList, viewListWrapper, view_offset_helper, view_permanent_error and
     * view_temporary_error, 'L' (76) is below '_' (95). The view_ names sort by suffix: 'o', then
     * 'p', then 't'.
     */
    public static final int view                                                     =R.id.view;
    public static final int viewList                                                 =R.id.viewList;
    public static final int viewListWrapper                                          =R.id.viewListWrapper;
    public static final int view_offset_helper                                       =R.id.view_offset_helper;
    public static final int view_permanent_error                                     =R.id.view_permanent_error;
    public static final int view_temporary_error                                     =R.id.view_temporary_error;
    /**
     * viol_val precedes violations because '_' (95) is below 'a' (97) at the fifth character.
     * violations_active follows violations by the prefix rule, and viols comes after it because
     * 'a' (97) is below 's' (115) at the fifth character. visible then follows because 'o' (111)
     * is below 's' (115) at the third character.
     */
    public static final int viol_val                                                 =R.id.viol_val;
    public static final int violations                                               =R.id.violations;
    public static final int violations_active                                        =R.id.violations_active;
    public static final int viols                                                    =R.id.viols;
    public static final int visible                                                  =R.id.visible;
    /**
     * In wait_hours, wait_hours_hint, wait_line_bot, wait_line_top, wait_mins and wait_mins_hint,
     * each base name leads its _hint variant, and the bases go h, l, m. The walk names follow
     * because 'i' (105) is below 'l' (108) at the third character.
     */
    public static final int wait_hours                                               =R.id.wait_hours;
    public static final int wait_hours_hint                                          =R.id.wait_hours_hint;
    public static final int wait_line_bot                                            =R.id.wait_line_bot;
    public static final int wait_line_top                                            =R.id.wait_line_top;
    public static final int wait_mins                                                =R.id.wait_mins;
    public static final int wait_mins_hint                                           =R.id.wait_mins_hint;
    public static final int walkDistance                                             =R.id.walkDistance;
    public static final int walkIcon                                                 =R.id.walkIcon;
    public static final int walkTimeValue                                            =R.id.walkTimeValue;
    public static final int warning_dialog_content                                   =R.id.warning_dialog_content;
    public static final int waveView                                                 =R.id.waveView;
    public static final int webview                                                  =R.id.webview;
    public static final int welcomeGroup                                             =R.id.welcomeGroup;
    public static final int west                                                     =R.id.west;
    /**
     * white, wide, width and withText share 'w' and then sort by 'h' (104) below 'i' (105). Among
     * the wi names, wide precedes width by 'e' below 't', and both precede withText by 'd' below
     * 't' at the third character.
     */
    public static final int white                                                    =R.id.white;
    public static final int wide                                                     =R.id.wide;
    public static final int width                                                    =R.id.width;
    public static final int withText                                                 =R.id.withText;
    public static final int worm                                                     =R.id.worm;
    public static final int wrap                                                     =R.id.wrap;
    /**
     * wrap precedes wrap_content and wrapper. wrap_content comes first of those two because '_'
     * (95) is below 'p' (112) at the fifth character.
     */
    public static final int wrap_content                                             =R.id.wrap_content;
    public static final int wrapper                                                  =R.id.wrapper;
    public static final int your_speed                                               =R.id.your_speed;
    public static final int zoom                                                     =R.id.zoom;
    /**
     * The zxing_ names end the list because 'z' is the highest first letter used, and 'x' (120)
     * above 'o' (111) places them after zoom. Inside the block they are ordered by suffix.
     */
    public static final int zxing_back_button                                        =R.id.zxing_back_button;
    public static final int zxing_barcode_scanner                                    =R.id.zxing_barcode_scanner;
    public static final int zxing_barcode_surface                                    =R.id.zxing_barcode_surface;
    public static final int zxing_camera_closed                                      =R.id.zxing_camera_closed;
    public static final int zxing_camera_error                                       =R.id.zxing_camera_error;
    public static final int zxing_decode                                             =R.id.zxing_decode;
    public static final int zxing_decode_failed                                      =R.id.zxing_decode_failed;
    public static final int zxing_decode_succeeded                                   =R.id.zxing_decode_succeeded;
    public static final int zxing_possible_result_points                            =R.id.zxing_possible_result_points;
    public static final int zxing_preview_failed                                     =R.id.zxing_preview_failed;
    /**
     * zxing_preview_failed precedes zxing_prewiew_size_ready because 'v' (118) is below 'w' (119)
     * at the fourth character of the suffix. The latter name is copied as written from R.id, so
     * callers must use that exact spelling.
     */
    public static final int zxing_prewiew_size_ready                                 =R.id.zxing_prewiew_size_ready;
    public static final int zxing_status_view                                        =R.id.zxing_status_view;
    /**
     * zxing_viewfinder_view is the last field. A new id whose name compares greater, such as one
     * with a first character above 'z' or a second character above 'x', would be added below it to
     * keep the order.
     */
    public static final int zxing_viewfinder_view                                    =R.id.zxing_viewfinder_view;
}
