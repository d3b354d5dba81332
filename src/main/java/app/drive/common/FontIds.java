/*
 * Copies each same-named R.font entry into a constant, so FontIds.bold equals R.font.bold, and
 * likewise for all twenty-one fields. The values are font resource ids, read with
 * Resources.getFont on API 26 and later or ResourcesCompat.getFont before that.
 */
package app.drive.common;

/**
 * Nothing here loads a font. Initializing the class only copies ints, so any failure to decode a
 * font appears later, when a caller resolves one of these ids.
 */
public final class FontIds {
    public static final int bold = R.font.bold;
    public static final int bold_italic = R.font.bold_italic;
    public static final int heavy = R.font.heavy;
    public static final int light = R.font.light;
    public static final int light_italic = R.font.light_italic;
    public static final int medium = R.font.medium;
    public static final int medium_italic = R.font.medium_italic;
    public static final int regular = R.font.regular;
    public static final int regular_italic = R.font.regular_italic;
    public static final int ya_bold = R.font.ya_bold;
    public static final int ya_medium = R.font.ya_medium;
    public static final int ya_regular = R.font.ya_regular;
    public static final int yandex_sans_bold = R.font.yandex_sans_bold;
    public static final int yandex_sans_heavy = R.font.yandex_sans_heavy;
    public static final int yandex_sans_light = R.font.yandex_sans_light;
    public static final int yandex_sans_medium = R.font.yandex_sans_medium;
    public static final int yandex_sans_regular = R.font.yandex_sans_regular;
    public static final int ys_text_bold = R.font.ys_text_bold;
    public static final int ys_text_medium = R.font.ys_text_medium;
    public static final int ys_text_regular = R.font.ys_text_regular;
    public static final int ys_text_regular_italic = R.font.ys_text_regular_italic;
}
