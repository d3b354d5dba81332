/*
 * Colors for the scan polygon: the fill animates from the start color to the end color, and the
 * stroke uses the same string as the end fill.
 */
package app.scanner.overlay;

import android.graphics.Color;

public final class ScannerColors {
    public static final int fillColorStart = Color.parseColor("#00241FFF");
    public static final int fillColorEnd = Color.parseColor("#33241FFF");
    public static final int strokeColor = Color.parseColor("#33241FFF");
}
