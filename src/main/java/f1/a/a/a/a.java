package f1.a.a.a;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * The app's merged small helpers of this name, one overload per use, told apart by argument types:
 * the typeface of a font resource and a value kept within a range.
 */
public final class a {
    private a() {
    }

    /** The typeface of the font resource. */
    public static Typeface a(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    /** The value kept within [min, max]. */
    public static float a(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
