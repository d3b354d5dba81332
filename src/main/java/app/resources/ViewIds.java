/*
 * Holds a flat table of 611 named int constants, each a distinct hexadecimal value from 0x7f0a0008
 * to 0x7f0a0359, which other code uses as identifiers. Nothing here computes anything or changes
 * at run time: every field is public, static and final with a literal initializer, so each is a
 * compile-time constant. Callers compare them with ==, use them as switch case labels, or pass
 * them wherever an int id is expected. The fields share no state and need no call order; the one
 * property the table keeps is that no two fields hold the same value.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * an implicit public no-argument one. An instance would carry no state, because every member is
 * static; code reads the fields as ViewIds.name and never needs an object.
 */
public final class ViewIds {
	/**
	 * Because these fields are static final ints initialized with literals, javac copies each
	 * value into every class that reads it, rather than reading the field at run time. Editing a
	 * value therefore only takes effect in callers that are recompiled against the new one. The
	 * top byte is 0x7f, below 0x80, so every value is a positive int. For this first and lowest
	 * field, 0x7f0a0008 is 2130706432 + 655360 + 8 = 2131361800 in decimal.
	 */
	public final static int action0=0x7f0a0008;
	public final static int action_bar=0x7f0a0009;
	public final static int action_bar_activity_content=0x7f0a000a;
	public final static int action_bar_container=0x7f0a000b;
	public final static int action_bar_root=0x7f0a000c;
	public final static int action_bar_spinner=0x7f0a000d;
	public final static int action_bar_subtitle=0x7f0a000e;
	public final static int action_bar_title=0x7f0a000f;
	/**
	 * Names in the table mix several styles, such as underscores, camel case and plain lowercase
	 * words. Each name is a separate Java identifier that must be unique in the class, and the
	 * compiler rejects a second field with the same name.
	 */
	public final static int action_change_account=0x7f0a0010;
	public final static int action_choose_account=0x7f0a0011;
	public final static int action_container=0x7f0a0012;
	public final static int action_context_bar=0x7f0a0013;
	public final static int action_divider=0x7f0a0014;
	public final static int action_image=0x7f0a0015;
	public final static int action_menu_divider=0x7f0a0016;
	public final static int action_menu_presenter=0x7f0a0017;
	public final static int action_mode_bar=0x7f0a0018;
	public final static int action_mode_bar_stub=0x7f0a0019;
	public final static int action_mode_close_button=0x7f0a001a;
	public final static int action_registration=0x7f0a001b;
	public final static int action_skip=0x7f0a001c;
	public final static int action_text=0x7f0a001d;
	/**
	 * Values rise in declaration order but are not contiguous: after actions at 0x7f0a001e the
	 * next field, activity_chooser_view_content, takes 0x7f0a0020, and no field here holds
	 * 0x7f0a001f. Code must not step from one id to the next by adding one, because the result may
	 * match no field at all.
	 */
	public final static int actions=0x7f0a001e;
	public final static int activity_chooser_view_content=0x7f0a0020;
	public final static int add=0x7f0a0021;
	public final static int address=0x7f0a0022;
	public final static int adjust_height=0x7f0a0023;
	public final static int adjust_width=0x7f0a0024;
	/**
	 * Another gap: add, address, adjust_height and adjust_width fill 0x7f0a0021 to 0x7f0a0024,
	 * then alert starts at 0x7f0a0026, so 0x7f0a0025 is unused in this table.
	 */
	public final static int alert=0x7f0a0026;
	public final static int alertTitle=0x7f0a0027;
	public final static int alignBounds=0x7f0a0028;
	public final static int alignMargins=0x7f0a0029;
	public final static int appbar=0x7f0a002c;
	public final static int async=0x7f0a002f;
	public final static int attach=0x7f0a0030;
	public final static int attach_delegate=0x7f0a0031;
	public final static int auth_login_form=0x7f0a0032;
	public final static int auto=0x7f0a0033;
	public final static int automatic=0x7f0a0035;
	public final static int avatar=0x7f0a0037;
	public final static int back=0x7f0a003b;
	public final static int background=0x7f0a003c;
	public final static int background_container=0x7f0a003d;
	public final static int badge=0x7f0a003e;
	public final static int barcode=0x7f0a0041;
	public final static int barcodeCorners=0x7f0a0042;
	public final static int billInfo=0x7f0a0045;
	public final static int blocking=0x7f0a0047;
	public final static int bottom=0x7f0a004b;
	public final static int bottomBar=0x7f0a004c;
	public final static int bottomSpace=0x7f0a004d;
	public final static int bottom_center=0x7f0a004f;
	public final static int bottom_left=0x7f0a0050;
	public final static int bottom_right=0x7f0a0051;
	public final static int bottom_to_top=0x7f0a0052;
	public final static int box_count=0x7f0a0053;
	public final static int browser_actions_header_text=0x7f0a0054;
	public final static int browser_actions_menu_item_icon=0x7f0a0055;
	public final static int browser_actions_menu_item_text=0x7f0a0056;
	public final static int browser_actions_menu_items=0x7f0a0057;
	public final static int browser_actions_menu_view=0x7f0a0058;
	public final static int bubble=0x7f0a0059;
	/**
	 * Distinct values are what let these constants serve together as case labels in one switch
	 * statement; Java rejects a switch with two equal constant case labels, so adding a field that
	 * duplicates an existing value would break any switch that lists both.
	 */
	public final static int button=0x7f0a005b;
	public final static int buttonList=0x7f0a005c;
	public final static int buttonListWrapper=0x7f0a005d;
	public final static int buttonPanel=0x7f0a005e;
	public final static int button_accept=0x7f0a005f;
	public final static int button_action=0x7f0a0060;
	public final static int button_all_ok=0x7f0a0063;
	public final static int button_captcha_reload=0x7f0a0065;
	public final static int button_change_password=0x7f0a0066;
	public final static int button_decline=0x7f0a0068;
	public final static int button_dialog_negative=0x7f0a0069;
	public final static int button_dialog_positive=0x7f0a006a;
	public final static int button_forgot_login=0x7f0a006b;
	public final static int button_forgot_password=0x7f0a006c;
	public final static int button_gimap_ext=0x7f0a006d;
	public final static int button_input=0x7f0a006e;
	public final static int button_more=0x7f0a006f;
	public final static int button_next=0x7f0a0070;
	public final static int button_other_account=0x7f0a0071;
	public final static int button_password_masking=0x7f0a0072;
	public final static int button_resend_sms=0x7f0a0073;
	public final static int button_retry=0x7f0a0074;
	public final static int button_sign_in=0x7f0a0076;
	public final static int button_social_auth_fb=0x7f0a0077;
	public final static int button_social_auth_gg=0x7f0a0078;
	public final static int button_social_auth_more=0x7f0a0079;
	public final static int button_social_auth_mr=0x7f0a007a;
	public final static int button_social_auth_ok=0x7f0a007b;
	public final static int button_social_auth_phone=0x7f0a007c;
	public final static int button_social_auth_sberbank=0x7f0a007d;
	public final static int button_social_auth_tw=0x7f0a007e;
	public final static int button_social_auth_vk=0x7f0a007f;
	/**
	 * Each field is a compile-time constant expression, so it can also appear in annotation
	 * arguments and in other constant initializers, where an ordinary static field would be
	 * rejected.
	 */
	public final static int call=0x7f0a0080;
	public final static int camera=0x7f0a0081;
	public final static int cameraClose=0x7f0a0082;
	public final static int cameraGroup=0x7f0a0083;
	public final static int cancel=0x7f0a0084;
	public final static int cancel_action=0x7f0a0085;
	public final static int cancel_button=0x7f0a0086;
	public final static int capDesc=0x7f0a0087;
	public final static int capName=0x7f0a0088;
	public final static int caption=0x7f0a008a;
	public final static int caption_group=0x7f0a008b;
	public final static int capture=0x7f0a008c;
	public final static int car=0x7f0a008d;
	public final static int carInfo=0x7f0a008f;
	public final static int card_number=0x7f0a0093;
	public final static int center=0x7f0a0096;
	public final static int centerCrop=0x7f0a0097;
	public final static int change=0x7f0a009b;
	public final static int chat_icon=0x7f0a009c;
	public final static int checkbox=0x7f0a009e;
	public final static int chronometer=0x7f0a00a1;
	public final static int clearText=0x7f0a00a4;
	public final static int close=0x7f0a00a7;
	public final static int closed_chat_group=0x7f0a00aa;
	public final static int closed_chat_message=0x7f0a00ab;
	public final static int cloudy=0x7f0a00ac;
	public final static int code=0x7f0a00ad;
	public final static int collapsing_toolbar=0x7f0a00af;
	public final static int color=0x7f0a00b0;
	/**
	 * Fields sharing a prefix, like this run from com_facebook_body_frame to
	 * com_facebook_tooltip_bubble_view_top_pointer, sit at consecutive values 0x7f0a00b2 to
	 * 0x7f0a00bb, but nothing in the class relies on that grouping; each field stands alone.
	 */
	public final static int com_facebook_body_frame=0x7f0a00b2;
	public final static int com_facebook_button_xout=0x7f0a00b3;
	public final static int com_facebook_device_auth_instructions=0x7f0a00b4;
	public final static int com_facebook_fragment_container=0x7f0a00b5;
	public final static int com_facebook_login_fragment_progress_bar=0x7f0a00b6;
	public final static int com_facebook_smart_instructions_0=0x7f0a00b7;
	public final static int com_facebook_smart_instructions_or=0x7f0a00b8;
	public final static int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0a00b9;
	public final static int com_facebook_tooltip_bubble_view_text_body=0x7f0a00ba;
	public final static int com_facebook_tooltip_bubble_view_top_pointer=0x7f0a00bb;
	public final static int confirm=0x7f0a00bc;
	public final static int confirmation_code=0x7f0a00bd;
	public final static int cont=0x7f0a00be;
	public final static int container=0x7f0a00bf;
	public final static int content=0x7f0a00c0;
	public final static int contentPanel=0x7f0a00c1;
	public final static int context_buttons=0x7f0a00c2;
	public final static int coordinator=0x7f0a00c3;
	public final static int coordinator_root=0x7f0a00c4;
	public final static int cover=0x7f0a00c7;
	public final static int create_chat=0x7f0a00c8;
	public final static int create_new_chat=0x7f0a00c9;
	public final static int custom=0x7f0a00cc;
	public final static int customPanel=0x7f0a00cd;
	public final static int dark=0x7f0a00d2;
	public final static int daylight=0x7f0a00d5;
	public final static int decor_content_parent=0x7f0a00d6;
	public final static int default_activity_button=0x7f0a00d7;
	public final static int description=0x7f0a00da;
	public final static int design_bottom_sheet=0x7f0a00db;
	public final static int design_menu_item_action_area=0x7f0a00dc;
	public final static int design_menu_item_action_area_stub=0x7f0a00dd;
	public final static int design_menu_item_text=0x7f0a00de;
	public final static int design_navigation_view=0x7f0a00df;
	public final static int details_shimmer=0x7f0a00e2;
	public final static int dialog_content=0x7f0a00e3;
	public final static int display_always=0x7f0a00e8;
	public final static int done=0x7f0a00ed;
	public final static int draw3x3=0x7f0a00ef;
	public final static int draw4x4=0x7f0a00f0;
	public final static int drawPhi=0x7f0a00f1;
	public final static int drop=0x7f0a00f2;
	public final static int edit_captcha=0x7f0a00f4;
	public final static int edit_first_name=0x7f0a00f7;
	public final static int edit_last_name=0x7f0a00f8;
	public final static int edit_login=0x7f0a00f9;
	public final static int edit_password=0x7f0a00fa;
	public final static int edit_phone_number=0x7f0a00fb;
	public final static int edit_query=0x7f0a00fc;
	public final static int edit_totp=0x7f0a00fd;
	public final static int email=0x7f0a00fe;
	public final static int empty_chats_message=0x7f0a0100;
	public final static int empty_drives=0x7f0a0101;
	public final static int end=0x7f0a0102;
	public final static int endLabel=0x7f0a0103;
	public final static int endMargin=0x7f0a0104;
	public final static int endName=0x7f0a0105;
	public final static int endTime=0x7f0a0106;
	public final static int end_padder=0x7f0a0107;
	public final static int error_text=0x7f0a010b;
	public final static int error_title=0x7f0a010c;
	public final static int expand_activities_button=0x7f0a010e;
	public final static int expanded_menu=0x7f0a010f;
	public final static int exposureCorrection=0x7f0a0110;
	public final static int fade=0x7f0a0111;
	public final static int fill=0x7f0a0112;
	public final static int filled=0x7f0a0115;
	/**
	 * The fine_ fields from fine_cell to fine_text run without a break from 0x7f0a011d to
	 * 0x7f0a0131, twenty-one values in a row. The fields just before them stop at 0x7f0a0115, so
	 * 0x7f0a0116 through 0x7f0a011c belong to no field here.
	 */
	public final static int fine_cell=0x7f0a011d;
	public final static int fine_details=0x7f0a011e;
	public final static int fine_details_done=0x7f0a011f;
	public final static int fine_details_list=0x7f0a0120;
	public final static int fine_info=0x7f0a0121;
	public final static int fine_line=0x7f0a0122;
	public final static int fine_photo_block=0x7f0a0123;
	public final static int fine_photo_view=0x7f0a0124;
	public final static int fine_price=0x7f0a0125;
	public final static int fine_row_done_icon=0x7f0a0126;
	public final static int fine_row_pages=0x7f0a0127;
	public final static int fine_row_photos=0x7f0a0128;
	public final static int fine_row_place=0x7f0a0129;
	public final static int fine_row_price=0x7f0a012a;
	public final static int fine_row_price_cap=0x7f0a012b;
	public final static int fine_row_price_old=0x7f0a012c;
	public final static int fine_row_price_old_cap=0x7f0a012d;
	public final static int fine_row_reason=0x7f0a012e;
	public final static int fine_row_stat=0x7f0a012f;
	public final static int fine_row_time=0x7f0a0130;
	public final static int fine_text=0x7f0a0131;
	public final static int fines=0x7f0a0132;
	public final static int finesList=0x7f0a0133;
	public final static int fines_active=0x7f0a0134;
	public final static int finishPoint=0x7f0a0135;
	public final static int fitCenter=0x7f0a0136;
	public final static int fitXY=0x7f0a0137;
	public final static int fixed=0x7f0a0138;
	public final static int fluorescent=0x7f0a013a;
	public final static int focus=0x7f0a013b;
	public final static int focusMarkerContainer=0x7f0a013c;
	public final static int focusWithMarker=0x7f0a013d;
	public final static int forever=0x7f0a013f;
	public final static int front=0x7f0a0143;
	public final static int ghost_view=0x7f0a0145;
	/**
	 * The gimap_ fields occupy the unbroken run 0x7f0a0146 to 0x7f0a0156. As elsewhere, a new
	 * field placed between two of them would need a value not already taken, and every value in
	 * this run already is.
	 */
	public final static int gimap_button_password_masking=0x7f0a0146;
	public final static int gimap_checkbox_ssl=0x7f0a0147;
	public final static int gimap_checkbox_ssl_container=0x7f0a0148;
	public final static int gimap_edit_host=0x7f0a0149;
	public final static int gimap_edit_login=0x7f0a014a;
	public final static int gimap_edit_password=0x7f0a014b;
	public final static int gimap_email_title=0x7f0a014c;
	public final static int gimap_form_server_host_port=0x7f0a014d;
	public final static int gimap_input_login=0x7f0a014e;
	public final static int gimap_input_password=0x7f0a014f;
	public final static int gimap_input_port=0x7f0a0150;
	public final static int gimap_input_port_container=0x7f0a0151;
	public final static int gimap_input_port_title=0x7f0a0152;
	public final static int gimap_left_icon=0x7f0a0153;
	public final static int gimap_right_icon=0x7f0a0154;
	public final static int gimap_server_prefs_step_text=0x7f0a0155;
	public final static int gimap_server_prefs_title=0x7f0a0156;
	public final static int glide_custom_view_target_tag=0x7f0a0157;
	public final static int gone=0x7f0a0158;
	public final static int grid=0x7f0a0159;
	public final static int group_divider=0x7f0a015b;
	/**
	 * Java identifiers are case-sensitive, so guideLine and the following guideline are two
	 * separate fields with two separate values, 0x7f0a015d and 0x7f0a015e. Mixing them up compiles
	 * without complaint and yields the other id.
	 */
	public final static int guideLine=0x7f0a015d;
	public final static int guideline=0x7f0a015e;
	public final static int header=0x7f0a0160;
	public final static int height=0x7f0a0163;
	public final static int highest=0x7f0a0165;
	public final static int home=0x7f0a0167;
	public final static int hor=0x7f0a0169;
	public final static int horizontal=0x7f0a016a;
	public final static int hud=0x7f0a016d;
	public final static int icon=0x7f0a016e;
	public final static int icon_group=0x7f0a0171;
	public final static int icon_only=0x7f0a0172;
	public final static int image=0x7f0a0178;
	public final static int image_app_icon=0x7f0a0179;
	public final static int image_avatar=0x7f0a017a;
	public final static int image_avatar_background=0x7f0a017b;
	public final static int image_captcha=0x7f0a017d;
	public final static int image_clear_text=0x7f0a0180;
	public final static int image_dialog_icon=0x7f0a0181;
	public final static int image_logo=0x7f0a0182;
	public final static int image_map=0x7f0a0183;
	public final static int image_root=0x7f0a0185;
	public final static int image_social=0x7f0a0186;
	public final static int image_validity=0x7f0a0187;
	public final static int incandescent=0x7f0a0188;
	public final static int indicator_login_validation=0x7f0a0189;
	public final static int info=0x7f0a018a;
	public final static int inline=0x7f0a018b;
	public final static int input=0x7f0a018c;
	public final static int input_block=0x7f0a018d;
	public final static int input_edit_email=0x7f0a018e;
	public final static int input_email=0x7f0a018f;
	public final static int input_login=0x7f0a0190;
	public final static int input_password=0x7f0a0191;
	public final static int input_phone_code=0x7f0a0192;
	/**
	 * invisible is declared before interaction_loader even though its value, 0x7f0a0196, is one
	 * higher than interaction_loader's 0x7f0a0195. Declaration order has no effect on field values
	 * in Java, so each constant still holds exactly its own literal; this pair is the only place
	 * in the table where values do not rise from one line to the next.
	 */
	public final static int invisible=0x7f0a0196;
	public final static int interaction_loader=0x7f0a0195;
	public final static int italic=0x7f0a0197;
	public final static int item_touch_helper_previous_elevation=0x7f0a0198;
	/**
	 * key_0 through key_9 hold the ten consecutive values 0x7f0a0199 to 0x7f0a01a2, so within this
	 * table key_0 + n equals key_n for n from 0 to 9; for example, 0x7f0a0199 + 7 = 0x7f0a01a0,
	 * the value of key_7. That relation holds only as long as all ten literals stay consecutive.
	 */
	public final static int key_0=0x7f0a0199;
	public final static int key_1=0x7f0a019a;
	public final static int key_2=0x7f0a019b;
	public final static int key_3=0x7f0a019c;
	public final static int key_4=0x7f0a019d;
	public final static int key_5=0x7f0a019e;
	public final static int key_6=0x7f0a019f;
	public final static int key_7=0x7f0a01a0;
	public final static int key_8=0x7f0a01a1;
	public final static int key_9=0x7f0a01a2;
	/**
	 * key_delete takes the next value after key_9, 0x7f0a01a3, so it is not part of the key_0 + n
	 * pattern for any n from 0 to 9.
	 */
	public final static int key_delete=0x7f0a01a3;
	public final static int keyb=0x7f0a01a4;
	public final static int keyboard_detector=0x7f0a01a6;
	public final static int labeled=0x7f0a01a7;
	public final static int large=0x7f0a01a8;
	public final static int largeLabel=0x7f0a01a9;
	public final static int last_message=0x7f0a01aa;
	public final static int layout_content=0x7f0a01ad;
	public final static int layout_error=0x7f0a01af;
	public final static int layout_login=0x7f0a01b0;
	public final static int layout_more=0x7f0a01b1;
	public final static int layout_password=0x7f0a01b2;
	public final static int layout_retry=0x7f0a01b3;
	public final static int layout_social_buttons=0x7f0a01b4;
	public final static int left=0x7f0a01b5;
	public final static int left_to_right=0x7f0a01b6;
	public final static int light=0x7f0a01b7;
	public final static int line=0x7f0a01b8;
	public final static int line1=0x7f0a01b9;
	public final static int line2=0x7f0a01ba;
	public final static int line3=0x7f0a01bb;
	public final static int linear=0x7f0a01bc;
	/**
	 * list, listMode and list_item are three unrelated fields with adjacent values 0x7f0a01be,
	 * 0x7f0a01bf and 0x7f0a01c0. A shared prefix in the name creates no link between the
	 * constants.
	 */
	public final static int list=0x7f0a01be;
	public final static int listMode=0x7f0a01bf;
	public final static int list_item=0x7f0a01c0;
	public final static int loader=0x7f0a01c1;
	public final static int login_button_with_notice_form=0x7f0a01c2;
	public final static int login_button_with_notice_text=0x7f0a01c3;
	public final static int login_form=0x7f0a01c4;
	public final static int lowest=0x7f0a01c7;
	public final static int main=0x7f0a01c8;
	public final static int map=0x7f0a01ca;
	public final static int mapHost=0x7f0a01cb;
	public final static int map_group=0x7f0a01cc;
	public final static int map_image=0x7f0a01cd;
	public final static int masked=0x7f0a01cf;
	/**
	 * These five fields from max1080p to maxQvga hold the consecutive values 0x7f0a01d0 to
	 * 0x7f0a01d4 in the order they are declared. Their numbers follow the listing and carry no
	 * size or ranking, so code must not compare them with < or >.
	 */
	public final static int max1080p=0x7f0a01d0;
	public final static int max2160p=0x7f0a01d1;
	public final static int max480p=0x7f0a01d2;
	public final static int max720p=0x7f0a01d3;
	public final static int maxQvga=0x7f0a01d4;
	public final static int max_right=0x7f0a01d5;
	public final static int media_actions=0x7f0a01d6;
	public final static int menu=0x7f0a01d7;
	public final static int message=0x7f0a01d8;
	public final static int message_time=0x7f0a01d9;
	public final static int mid=0x7f0a01da;
	public final static int mini=0x7f0a01de;
	public final static int model=0x7f0a01e1;
	public final static int month=0x7f0a01e3;
	public final static int mtrl_child_content_container=0x7f0a01e5;
	public final static int mtrl_internal_children_alpha_tag=0x7f0a01e6;
	public final static int multiply=0x7f0a01e7;
	public final static int name=0x7f0a01e8;
	public final static int navigation_header_container=0x7f0a01e9;
	public final static int never_display=0x7f0a01eb;
	public final static int next=0x7f0a01ec;
	public final static int none=0x7f0a01ed;
	public final static int norm_val=0x7f0a01ee;
	public final static int normal=0x7f0a01ef;
	public final static int normal_speed=0x7f0a01f0;
	public final static int notification_background=0x7f0a01f2;
	public final static int notification_main_column=0x7f0a01f3;
	public final static int notification_main_column_container=0x7f0a01f4;
	public final static int off=0x7f0a01f7;
	public final static int on=0x7f0a01f9;
	public final static int open_graph=0x7f0a01fa;
	public final static int options=0x7f0a01fb;
	public final static int options_recycler=0x7f0a01fc;
	public final static int order=0x7f0a01fd;
	public final static int outline=0x7f0a01ff;
	public final static int packed=0x7f0a0200;
	public final static int page=0x7f0a0201;
	public final static int parallax=0x7f0a0203;
	public final static int parent=0x7f0a0204;
	public final static int parentPanel=0x7f0a0206;
	public final static int parent_matrix=0x7f0a0207;
	/**
	 * The passport_ fields fill 0x7f0a020e to 0x7f0a021b without a gap. The field before them,
	 * parent_matrix, is at 0x7f0a0207, so the six values 0x7f0a0208 to 0x7f0a020d are unused here.
	 */
	public final static int passport_activity_authorization_layout=0x7f0a020e;
	public final static int passport_auth_yandex_logo=0x7f0a020f;
	public final static int passport_dialog_content=0x7f0a0210;
	public final static int passport_experiment_key=0x7f0a0211;
	public final static int passport_experiment_test_ids=0x7f0a0212;
	public final static int passport_experiment_value=0x7f0a0213;
	public final static int passport_experiments_clear_cache_button=0x7f0a0214;
	public final static int passport_experiments_dump=0x7f0a0215;
	public final static int passport_experiments_environment_button=0x7f0a0216;
	public final static int passport_experiments_network_update_button=0x7f0a0217;
	public final static int passport_experiments_update_key_button=0x7f0a0218;
	public final static int passport_login_rambler_notice_step1=0x7f0a0219;
	public final static int passport_login_rambler_notice_step2=0x7f0a021a;
	public final static int passport_login_rambler_notice_step3=0x7f0a021b;
	public final static int percent=0x7f0a021e;
	public final static int permissionClose=0x7f0a021f;
	public final static int permissionGroup=0x7f0a0220;
	public final static int permissionManual=0x7f0a0221;
	public final static int permissionMessage=0x7f0a0222;
	public final static int permissionTitle=0x7f0a0223;
	public final static int phone=0x7f0a0224;
	public final static int photoOk=0x7f0a0226;
	public final static int picture=0x7f0a0228;
	public final static int pin=0x7f0a0229;
	public final static int plate=0x7f0a022a;
	public final static int play=0x7f0a022b;
	public final static int price=0x7f0a022e;
	public final static int progress=0x7f0a0231;
	public final static int progress_bar=0x7f0a0232;
	public final static int progress_circular=0x7f0a0233;
	public final static int progress_common=0x7f0a0234;
	public final static int progress_horizontal=0x7f0a0235;
	public final static int pull=0x7f0a0236;
	public final static int radial=0x7f0a0237;
	public final static int radio=0x7f0a0238;
	public final static int recycler=0x7f0a023a;
	public final static int recycler_flags=0x7f0a023b;
	public final static int recycler_login_suggestions=0x7f0a023c;
	public final static int recycler_permissions=0x7f0a023d;
	public final static int recycler_view=0x7f0a023e;
	public final static int reload_hint=0x7f0a0241;
	public final static int reload_icon=0x7f0a0242;
	public final static int repeat=0x7f0a0243;
	public final static int repeat_hint=0x7f0a0244;
	public final static int report=0x7f0a0245;
	public final static int report_active=0x7f0a0246;
	public final static int restart=0x7f0a0247;
	public final static int retake=0x7f0a0248;
	public final static int retry=0x7f0a0249;
	public final static int retry_chat=0x7f0a024a;
	public final static int retry_message=0x7f0a024b;
	public final static int reverse=0x7f0a024c;
	public final static int right=0x7f0a024d;
	public final static int right_icon=0x7f0a024e;
	public final static int right_side=0x7f0a024f;
	public final static int right_to_left=0x7f0a0250;
	public final static int root=0x7f0a0252;
	public final static int save_image_matrix=0x7f0a0255;
	public final static int save_non_transition_alpha=0x7f0a0256;
	public final static int save_scale_type=0x7f0a0257;
	public final static int scale=0x7f0a0258;
	public final static int scale_down=0x7f0a0259;
	public final static int scannerGroup=0x7f0a025b;
	public final static int scannerManual=0x7f0a025c;
	/**
	 * scannerMessage is 0x7f0a025d and scannerTitle is 0x7f0a025f, so 0x7f0a025e matches no field;
	 * a lookup that expects every value in a range to have a name will fail there.
	 */
	public final static int scannerMessage=0x7f0a025d;
	public final static int scannerTitle=0x7f0a025f;
	public final static int screen=0x7f0a0261;
	public final static int scrollIndicatorDown=0x7f0a0263;
	public final static int scrollIndicatorUp=0x7f0a0264;
	/**
	 * scrollView, 0x7f0a0265, and scroll_view, 0x7f0a0268, differ only in spelling style but are
	 * distinct constants, and scroll_container and scroll_social_buttons sit between them. Picking
	 * one for the other compiles and gives a different id.
	 */
	public final static int scrollView=0x7f0a0265;
	public final static int scroll_container=0x7f0a0266;
	public final static int scroll_social_buttons=0x7f0a0267;
	public final static int scroll_view=0x7f0a0268;
	public final static int scrollable=0x7f0a0269;
	public final static int search_badge=0x7f0a026a;
	public final static int search_bar=0x7f0a026b;
	public final static int search_button=0x7f0a026c;
	public final static int search_close_btn=0x7f0a026d;
	public final static int search_edit_frame=0x7f0a026e;
	public final static int search_go_btn=0x7f0a026f;
	public final static int search_mag_icon=0x7f0a0270;
	public final static int search_plate=0x7f0a0271;
	public final static int search_src_text=0x7f0a0272;
	public final static int search_voice_btn=0x7f0a0273;
	public final static int segmentAccept=0x7f0a0275;
	public final static int select_dialog_listview=0x7f0a0278;
	public final static int selected=0x7f0a0279;
	public final static int send=0x7f0a027d;
	public final static int send_delegate=0x7f0a027e;
	public final static int separator=0x7f0a027f;
	public final static int settings=0x7f0a0287;
	public final static int settingsText=0x7f0a0289;
	public final static int shimmer=0x7f0a028b;
	public final static int shortcut=0x7f0a028d;
	public final static int shortcuts=0x7f0a028e;
	public final static int slide=0x7f0a0292;
	public final static int small=0x7f0a0293;
	public final static int smallLabel=0x7f0a0294;
	public final static int snackbar_action=0x7f0a0296;
	public final static int snackbar_text=0x7f0a0297;
	public final static int snap=0x7f0a0298;
	public final static int social_badge=0x7f0a029a;
	public final static int space_top=0x7f0a029c;
	public final static int spacer=0x7f0a029d;
	public final static int spacer_1=0x7f0a029e;
	public final static int spacer_2=0x7f0a029f;
	public final static int split_action_bar=0x7f0a02a0;
	public final static int spread=0x7f0a02a1;
	public final static int spread_inside=0x7f0a02a2;
	public final static int src_atop=0x7f0a02a4;
	public final static int src_in=0x7f0a02a5;
	public final static int src_over=0x7f0a02a6;
	public final static int standard=0x7f0a02a7;
	public final static int start=0x7f0a02a8;
	public final static int startLabel=0x7f0a02a9;
	public final static int startMargin=0x7f0a02aa;
	public final static int startName=0x7f0a02ab;
	public final static int startTime=0x7f0a02ad;
	/**
	 * status_bar_latest_event_content jumps from startTime's 0x7f0a02ad to 0x7f0a02b3, leaving
	 * five unused values. Gaps like this one leave room in the sequence, but no field claims them.
	 */
	public final static int status_bar_latest_event_content=0x7f0a02b3;
	public final static int stretch=0x7f0a02b6;
	public final static int submenuarrow=0x7f0a02b7;
	public final static int submit_area=0x7f0a02b8;
	public final static int surface_view=0x7f0a02bc;
	public final static int surface_view_root=0x7f0a02bd;
	public final static int swap=0x7f0a02be;
	public final static int tabMode=0x7f0a02c1;
	public final static int tabs=0x7f0a02c2;
	public final static int tag_transition_group=0x7f0a02c3;
	public final static int tag_unhandled_key_event_manager=0x7f0a02c4;
	public final static int tag_unhandled_key_listeners=0x7f0a02c5;
	public final static int take=0x7f0a02c7;
	public final static int text=0x7f0a02c8;
	public final static int text2=0x7f0a02c9;
	public final static int textBottom=0x7f0a02ca;
	public final static int textSpacerNoButtons=0x7f0a02cb;
	public final static int textSpacerNoTitle=0x7f0a02cc;
	public final static int textTop=0x7f0a02ce;
	public final static int text_app_name=0x7f0a02cf;
	public final static int text_application_title=0x7f0a02d0;
	public final static int text_application_value=0x7f0a02d1;
	/**
	 * The text_ fields are not contiguous: text_application_value at 0x7f0a02d1 is followed by
	 * text_current_value at 0x7f0a02d3, and text_message at 0x7f0a02e6 by text_permissions at
	 * 0x7f0a02ea.
	 */
	public final static int text_current_value=0x7f0a02d3;
	public final static int text_date_title=0x7f0a02d5;
	public final static int text_date_value=0x7f0a02d6;
	public final static int text_dialog_message=0x7f0a02d7;
	public final static int text_dialog_title=0x7f0a02d8;
	public final static int text_email=0x7f0a02d9;
	public final static int text_error=0x7f0a02da;
	public final static int text_error_first_name=0x7f0a02db;
	public final static int text_error_last_name=0x7f0a02dc;
	public final static int text_error_login=0x7f0a02dd;
	public final static int text_error_message=0x7f0a02de;
	public final static int text_error_password=0x7f0a02df;
	public final static int text_input_password_toggle=0x7f0a02e0;
	public final static int text_ip_title=0x7f0a02e1;
	public final static int text_ip_value=0x7f0a02e2;
	public final static int text_key=0x7f0a02e3;
	public final static int text_legal=0x7f0a02e4;
	public final static int text_login=0x7f0a02e5;
	public final static int text_message=0x7f0a02e6;
	public final static int text_permissions=0x7f0a02ea;
	public final static int text_place_title=0x7f0a02eb;
	public final static int text_place_value=0x7f0a02ec;
	public final static int text_primary_display_name=0x7f0a02ed;
	public final static int text_scope=0x7f0a02ee;
	public final static int text_secondary_display_name=0x7f0a02ef;
	public final static int text_social_message=0x7f0a02f1;
	public final static int text_sub_message=0x7f0a02f2;
	public final static int textinput_counter=0x7f0a02f5;
	public final static int textinput_error=0x7f0a02f6;
	public final static int textinput_helper_text=0x7f0a02f7;
	public final static int texture_view=0x7f0a02f8;
	public final static int thinWorm=0x7f0a02f9;
	/**
	 * When these ids are stored in collections such as a Map keyed by Integer, they are boxed;
	 * comparing the boxed objects with == instead of equals is only reliable for values in the
	 * small Integer cache range, and all of these values are far above it.
	 */
	public final static int time=0x7f0a02fa;
	public final static int timestamp=0x7f0a02fb;
	public final static int title=0x7f0a02fc;
	public final static int titleDividerNoCustom=0x7f0a02fd;
	public final static int title_template=0x7f0a02ff;
	public final static int tool=0x7f0a0300;
	public final static int toolbar=0x7f0a0301;
	public final static int top=0x7f0a0307;
	public final static int topBar=0x7f0a0308;
	public final static int topPanel=0x7f0a0309;
	public final static int topSpace=0x7f0a030a;
	public final static int top_left=0x7f0a030c;
	public final static int top_right=0x7f0a030d;
	public final static int top_to_bottom=0x7f0a030e;
	public final static int torch=0x7f0a030f;
	public final static int touch_outside=0x7f0a0310;
	public final static int transition_current_scene=0x7f0a0311;
	public final static int transition_layout_save=0x7f0a0312;
	public final static int transition_position=0x7f0a0313;
	public final static int transition_scene_layoutid_cache=0x7f0a0314;
	public final static int transition_transform=0x7f0a0315;
	public final static int trip=0x7f0a0317;
	public final static int trip_start_time=0x7f0a0318;
	public final static int turn=0x7f0a0319;
	public final static int uniform=0x7f0a031a;
	public final static int unknown=0x7f0a031c;
	public final static int unlabeled=0x7f0a031d;
	public final static int up=0x7f0a031f;
	public final static int upload_cancellation=0x7f0a0320;
	public final static int upload_progress=0x7f0a0321;
	public final static int user_name=0x7f0a0324;
	public final static int vertical=0x7f0a0328;
	public final static int video=0x7f0a0329;
	public final static int view=0x7f0a032a;
	public final static int viewList=0x7f0a032b;
	public final static int viewListWrapper=0x7f0a032c;
	public final static int view_offset_helper=0x7f0a032d;
	public final static int view_permanent_error=0x7f0a032e;
	public final static int view_temporary_error=0x7f0a032f;
	public final static int viol_val=0x7f0a0330;
	public final static int violations=0x7f0a0331;
	public final static int violations_active=0x7f0a0332;
	public final static int viols=0x7f0a0333;
	public final static int visible=0x7f0a0334;
	/**
	 * warning_dialog_content at 0x7f0a033e follows visible at 0x7f0a0334, the widest gap near the
	 * end of the table, with nine unused values between them.
	 */
	public final static int warning_dialog_content=0x7f0a033e;
	public final static int webview=0x7f0a0340;
	public final static int white=0x7f0a0343;
	public final static int wide=0x7f0a0344;
	public final static int width=0x7f0a0345;
	public final static int worm=0x7f0a0347;
	public final static int wrap=0x7f0a0348;
	public final static int wrap_content=0x7f0a0349;
	public final static int your_speed=0x7f0a034b;
	public final static int zoom=0x7f0a034c;
	/**
	 * The zxing_ fields close the table with the unbroken run 0x7f0a034d to 0x7f0a0359. The names
	 * are used exactly as spelled, including zxing_prewiew_size_ready, and a reference must match
	 * that spelling to compile.
	 */
	public final static int zxing_back_button=0x7f0a034d;
	public final static int zxing_barcode_scanner=0x7f0a034e;
	public final static int zxing_barcode_surface=0x7f0a034f;
	public final static int zxing_camera_closed=0x7f0a0350;
	public final static int zxing_camera_error=0x7f0a0351;
	public final static int zxing_decode=0x7f0a0352;
	public final static int zxing_decode_failed=0x7f0a0353;
	public final static int zxing_decode_succeeded=0x7f0a0354;
	public final static int zxing_possible_result_points=0x7f0a0355;
	public final static int zxing_preview_failed=0x7f0a0356;
	public final static int zxing_prewiew_size_ready=0x7f0a0357;
	public final static int zxing_status_view=0x7f0a0358;
	/**
	 * zxing_viewfinder_view holds the highest value in the class, 0x7f0a0359. From 0x7f0a0008 to
	 * here the range covers 0x359 - 0x008 + 1 = 850 values, of which the 611 fields use 611, so
	 * 239 values in the range belong to no field.
	 */
	public final static int zxing_viewfinder_view=0x7f0a0359;
}
