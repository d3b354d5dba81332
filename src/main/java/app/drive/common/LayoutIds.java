package app.drive.common;

/**
 * The app's layouts (R.layout) under one name, like ViewIds for R.id: each field copies the R.layout entry of
 * the same name.
 */
public final class LayoutIds {
    public static final int activity_phone = R.layout.activity_phone;
    public static final int view_enter_phone = R.layout.view_enter_phone;
    public static final int view_key = R.layout.view_key;
    public static final int view_map_location_selector = R.layout.view_map_location_selector;
    public static final int view_phone = R.layout.view_phone;
    public static final int view_alert_item = R.layout.view_alert_item;
    // used by the location-off overlay
    public static final int view_location_overlay = R.layout.view_location_overlay;
    // used by the benefits list
    public static final int view_bonus_amount = R.layout.view_bonus_amount;
    public static final int view_button = R.layout.view_button;
    public static final int view_caption = R.layout.view_caption;
    public static final int view_discount = R.layout.view_discount;
    public static final int view_discount_card = R.layout.view_discount_card;
    public static final int view_discount_cards = R.layout.view_discount_cards;
    public static final int view_promo_bonus = R.layout.view_promo_bonus;
    public static final int view_promocode = R.layout.view_promocode;
    // used by the trip history
    public static final int activity_trips = R.layout.activity_trips;
    public static final int view_cell_date = R.layout.view_cell_date;
    public static final int view_cell_loader = R.layout.view_cell_loader;
    public static final int view_item_trip = R.layout.view_item_trip;
    public static final int view_item_trip_sendable = R.layout.view_item_trip_sendable;
    // used by the chat menu's user header
    public static final int view_menu_header_profile = R.layout.view_menu_header_profile;
    public static final int view_message_welcome = R.layout.view_message_welcome;
    public static final int view_message_trip = R.layout.view_message_trip;
    // used by the promo-code scanner
    public static final int view_barcode_scanner_root = R.layout.view_barcode_scanner_root;
}
