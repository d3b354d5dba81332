package d.b.a.a;

import android.view.View;

/**
 * The app's merged small helpers of this name, one overload per use, told apart by argument types:
 * the measure spec of a width less its side insets and the string-building steps of toString().
 */
public final class a {
    private a() {
    }

    /** A one-entry map of key to value (the first parameter of a report). */
    public static androidx.collection.ArrayMap<String, String> c(String key, String value) {
        androidx.collection.ArrayMap<String, String> map = new androidx.collection.ArrayMap<>();
        map.put(key, value);
        return map;
    }

    /** Exactly the width less insetDp dp (both side insets together). */
    public static int a(int insetDp, int width) {
        return a(insetDp, (float) width);
    }

    /** Exactly the width less insetDp dp (both side insets together); the size is truncated. */
    public static int a(int insetDp, float width) {
        return View.MeasureSpec.makeMeasureSpec((int) (width - app.Dimens.dpToPx(insetDp)), View.MeasureSpec.EXACTLY);
    }

    /** A builder that starts with the text. */
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    /** The text followed by the number. */
    public static String a(String text, int value) {
        return text + value;
    }

    /** Appends the value and the suffix and gives the whole text. */
    public static String a(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the value and the suffix and gives the whole text. */
    public static String a(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The screen's view: the layout inflated against the activity's content root (attach as given),
     * checked not null with the message given. The screen stack lays it out afresh when it shows it.
     */
    public static View a(android.app.Activity activity, android.view.LayoutInflater inflater, int layout, boolean attach,
            String message) {
        View view = inflater.inflate(layout, (android.view.ViewGroup) activity.findViewById(android.R.id.content), attach);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }
}
