/*
 * Shares one ForegroundColorSpan, created at class load from a fixed hex color.
 */
package app.welledex.model;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public final class SpanColors {
    public static final ForegroundColorSpan accentSpan = new ForegroundColorSpan(Color.parseColor("#0500FF"));
}
