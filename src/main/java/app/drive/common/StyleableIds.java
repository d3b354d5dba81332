package app.drive.common;

/**
 * The app's styleables (R.styleable) under one name, like ViewIds for R.id: each field copies the R.styleable
 * entry of the same name (the attribute array or the index of one attribute in it).
 */
public final class StyleableIds {
    public static final int[] AspectRatioLayout = R.styleable.AspectRatioLayout;
    public static final int AspectRatioLayout_preserved = R.styleable.AspectRatioLayout_preserved;
    public static final int AspectRatioLayout_ratio = R.styleable.AspectRatioLayout_ratio;
    public static final int[] FontText = R.styleable.FontText;
    public static final int FontText_customFont = R.styleable.FontText_customFont;
    public static final int FontText_custom_textSize = R.styleable.FontText_custom_textSize;
    public static final int[] Loader = R.styleable.Loader;
    public static final int Loader_load_color = R.styleable.Loader_load_color;
    public static final int[] PhoneKey = R.styleable.PhoneKey;
    public static final int PhoneKey_disabled = R.styleable.PhoneKey_disabled;
    public static final int PhoneKey_icon = R.styleable.PhoneKey_icon;
    public static final int PhoneKey_number = R.styleable.PhoneKey_number;
    public static final int[] Settings = R.styleable.Settings;
}
