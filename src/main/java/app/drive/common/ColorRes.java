package app.drive.common;

/**
 * The app's colours (R.color) under one name, like ViewIds for R.id: each field copies the R.color entry of
 * the same name.
 */
public final class ColorRes {
    public static final int blue = R.color.blue;
    public static final int dark = R.color.dark;
    public static final int dark_blue = R.color.dark_blue;
    public static final int success = R.color.success;
    public static final int black_alpha_56 = R.color.black_alpha_56;
    public static final int porsche_fuel = R.color.porsche_fuel;
    public static final int text_secondary = R.color.text_secondary;
    public static final int gray_plate = R.color.gray_plate;
    // ---- Added for the offers and booking UI.
    public static final int gray_separator = R.color.gray_separator;
    public static final int fade = R.color.fade;
    // used by the location-off overlay
    public static final int overlay_bot = R.color.overlay_bot;
    public static final int overlay_top = R.color.overlay_top;
    // used by the map card's background fade
    public static final int white_trans = R.color.white_trans;
    // used by the chat's progress ring, bubbles and menu
    public static final int warning = R.color.warning;
    public static final int white_alpha_20 = R.color.white_alpha_20;
    public static final int gray_light = R.color.gray_light;
    public static final int blue_light = R.color.blue_light;
}
