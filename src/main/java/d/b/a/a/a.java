package d.b.a.a;

import android.view.View;

/**
 * The app's merged small helpers of this name, one overload per use, told apart by argument types:
 * the measure spec of a width less its side insets and the string-building steps of toString().
 */
public final class a {
    private a() {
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

    // ---- Used by P09's feedback camera (PhotoFeedbackScreen) and the other screens that inflate
    // their root this way.

    /**
     * The screen's root, inflated from layoutId for the activity's content (whose layout params it
     * takes) and attached to it only when attachToRoot is set; expression names the inflation in
     * the null check.
     */
    public static View a(android.app.Activity activity, android.view.LayoutInflater inflater, int layoutId,
            boolean attachToRoot, String expression) {
        android.view.ViewGroup parent = activity.findViewById(android.R.id.content);
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }
}
