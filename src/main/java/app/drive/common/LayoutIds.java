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
}
