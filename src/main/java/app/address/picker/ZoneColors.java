/*
 * Holds one colour, parsed once when the class loads.
 */
package app.address.picker;

import android.graphics.Color;

public final class ZoneColors {
    public static final int color = Color.parseColor("#332A7D29");

    public static final int getColor() {
        return color;
    }
}
