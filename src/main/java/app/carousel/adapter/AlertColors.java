/*
 * Holds two fixed gray color ints, parsed once when the class loads, plus a getter for the lighter
 * one.
 */
package app.carousel.adapter;

import android.graphics.Color;

public final class AlertColors {

    public static final int GRAY_DARK = Color.parseColor("#979797");
    public static final int GRAY_LIGHT = Color.parseColor("#C9C9C9");

    public static final int getGrayLight() {
        return GRAY_LIGHT;
    }
}
