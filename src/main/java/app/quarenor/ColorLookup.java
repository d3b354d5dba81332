package app.quarenor;

import app.location.ui.ColorHelper;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Colour parser exposed as a three-argument function. The Float argument is ignored, and
 * parseColorWithAlpha always gets null in its place.
 */
public final class ColorLookup extends Lambda<Integer> implements Function3<String, Float, String, Integer> {
    public static final ColorLookup INSTANCE = new ColorLookup();

    public ColorLookup() {
        super(3);
    }

    // Bit 4 of the mask means no colour was passed, so "000000" is used.
    public static int invoke$default(ColorLookup colorLookup, String str, Float f, String str2, int i) {
        return colorLookup.invoke(str, (i & 4) != 0 ? "000000" : str2);
    }

    /**
     * def is the fallback colour string and must be non-null.
     */
    public final int invoke(String str, String str2) {
        if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "def");
            throw null;
        }
        return ColorHelper.INSTANCE.parseColorWithAlpha(str, null, str2);
    }

    @Override // kotlin.jvm.functions.Function3
    public Integer invoke(String str, Float f, String str2) {
        if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "def");
            throw null;
        }
        return Integer.valueOf(ColorHelper.INSTANCE.parseColorWithAlpha(str, null, str2));
    }
}
