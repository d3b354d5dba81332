package app.ui.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * The app's typefaces, each one a font resource of the app (the names of app.drive.common.FontIds).
 */
public enum FontType {
    LIGHT("yandex_sans_light"),
    LIGHT_ITALIC("light_italic"),
    REGULAR("yandex_sans_regular"),
    REGULAR_ITALIC("ys_text_regular_italic"),
    MEDIUM("yandex_sans_medium"),
    BOLD("yandex_sans_bold"),
    BOLD_ITALIC("bold_italic"),
    HEAVY("yandex_sans_heavy"),
    CARD("ys_text_medium");

    /** Name of the font resource. */
    public final String resourceName;

    FontType(String resourceName) {
        this.resourceName = resourceName;
    }

    /** The font resource id, or 0 when the app has no such font. */
    public final int getFontRes(Context context) {
        return context.getResources().getIdentifier(resourceName, "font", context.getPackageName());
    }

    /** The typeface, or null when the font can't be loaded. */
    public final Typeface getTypeface(Context context) {
        int res = getFontRes(context);
        return res != 0 ? ResourcesCompat.getFont(context, res) : null;
    }

    public final void applyTo(TextView view) {
        Typeface typeface = getTypeface(view.getContext());
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** For the views' shared static paints, which are set up before any view has a context. */
    public final void applyTo(Paint paint) {
        applyToPaint(paint, app.drive.common.DriveSdkConfig.companion.getApplication());
    }

    public final void applyToPaint(Paint paint, Context context) {
        Typeface typeface = getTypeface(context);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
