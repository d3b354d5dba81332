/*
 * Holds int font identifiers; TagFormatter passes yandex_sans_bold, yandex_sans_medium and
 * yandex_sans_regular to CustomTypefaceSpan for its b, m and r tags.
 */
package app.ui.markup;

public final class FontIds {

    public static final int yandex_sans_bold = 2131296269;

    public static final int yandex_sans_medium = 2131296272;

    public static final int yandex_sans_regular = 2131296273;

    /**
     * bold through regular_italic take the consecutive values 2131296256 to 2131296264.
     */
    public static final int bold = 2131296256;

    public static final int bold_italic = 2131296257;

    public static final int heavy = 2131296258;

    public static final int light = 2131296259;

    public static final int light_italic = 2131296260;

    public static final int medium = 2131296261;

    public static final int medium_italic = 2131296262;

    public static final int regular = 2131296263;

    public static final int regular_italic = 2131296264;

    public static final int yandex_sans_heavy = 2131296270;

    public static final int yandex_sans_light = 2131296271;

}
