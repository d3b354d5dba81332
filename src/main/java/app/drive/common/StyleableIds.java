/*
 * Keeps each styleable attribute array next to the indices of its attributes, so custom views can
 * read their XML attributes through one class. An array field names a group, and the int fields
 * that share its name as a prefix index into that group.
 */
package app.drive.common;

/**
 * The app's styleables (R.styleable) under one name, like ViewIds for R.id: each field copies the R.styleable
 * entry of the same name (the attribute array or the index of one attribute in it).
 */
public final class StyleableIds {
    /**
     * Each int[] here is the set passed to obtainStyledAttributes. Each index field with the same
     * prefix picks that attribute out of the TypedArray that call returns, so an index used with
     * another group's array reads the wrong attribute.
     */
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
    /**
     * Settings has no index field in this class, so reading one of its attributes needs an index
     * added beside it.
     */
    public static final int[] Settings = R.styleable.Settings;
    // ---- the chat's views (com.yandex.mobile.drive.chats.ui)
    public static final int[] ProgressIndicatorView = R.styleable.ProgressIndicatorView;
    /**
     * All five ProgressIndicatorView indices refer to the array just above, and their order here
     * need not match their order in that array.
     */
    public static final int ProgressIndicatorView_progress = R.styleable.ProgressIndicatorView_progress;
    public static final int ProgressIndicatorView_mode = R.styleable.ProgressIndicatorView_mode;
    public static final int ProgressIndicatorView_progressColor = R.styleable.ProgressIndicatorView_progressColor;
    public static final int ProgressIndicatorView_retryColor = R.styleable.ProgressIndicatorView_retryColor;
    public static final int ProgressIndicatorView_progressStartDelay = R.styleable.ProgressIndicatorView_progressStartDelay;
    /**
     * The four corner indices are valid only on the TypedArray obtained with this
     * RoundedCornersImageView array.
     */
    public static final int[] RoundedCornersImageView = R.styleable.RoundedCornersImageView;
    public static final int RoundedCornersImageView_topLeft = R.styleable.RoundedCornersImageView_topLeft;
    public static final int RoundedCornersImageView_topRight = R.styleable.RoundedCornersImageView_topRight;
    public static final int RoundedCornersImageView_bottomRight = R.styleable.RoundedCornersImageView_bottomRight;
    public static final int RoundedCornersImageView_bottomLeft = R.styleable.RoundedCornersImageView_bottomLeft;
}
