/*
 * Exposes colour parsing as a three-argument Kotlin function object. A shared INSTANCE takes a
 * colour string, a Float and a fallback colour string. It returns the int that
 * ColorHelper.parseColorWithAlpha gives for the colour string and the fallback, with null as the
 * middle argument.
 */
package app.quarenor;

import app.location.ui.ColorHelper;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorLookup extends Lambda<Integer> implements Function3<String, Float, String, Integer> {
    public static final ColorLookup INSTANCE = new ColorLookup();

    public ColorLookup() {
        // Arity 3 matches the Function3 interface this class implements.
        super(3);
    }

    // Bit 4 of the mask means no colour was passed, so "000000" is used.
    public static int invoke$default(ColorLookup lookup, String value, Float alpha, String def, int mask) {
        return lookup.invoke(value, (mask & 4) != 0 ? "000000" : def);
    }

    public final int invoke(String value, String def) {
        // A null def ends in a NullPointerException before any parsing is attempted.
        if (def == null) {
            Intrinsics.checkNotNullParameter(null, "def");
            throw null;
        }
        return ColorHelper.INSTANCE.parseColorWithAlpha(value, null, def);
    }

    @Override // kotlin.jvm.functions.Function3
    public Integer invoke(String value, Float alpha, String def) {
        if (def == null) {
            Intrinsics.checkNotNullParameter(null, "def");
            throw null;
        }
        // Boxes the same result as the two-argument invoke, so it fits the Integer return type of
        // Function3.
        return Integer.valueOf(ColorHelper.INSTANCE.parseColorWithAlpha(value, null, def));
    }
}
