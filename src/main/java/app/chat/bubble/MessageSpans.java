/*
 * Holds one static foreground colour span shared by all message text.
 */
package app.chat.bubble;

import android.text.style.ForegroundColorSpan;

public final class MessageSpans {
    // colour 0 is fully transparent
    public static final ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(0);
}
