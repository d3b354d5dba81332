/*
 * Predicate StatePanel.measureAndLayout uses to keep only visible buttons; it returns the view's
 * visibility as a Boolean.
 */
package app.map.panel;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleTextFilter extends Lambda implements Function1 {
    public static final VisibleTextFilter INSTANCE = new VisibleTextFilter();

    public VisibleTextFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) obj;
        // A null element throws, naming the parameter, rather than being skipped.
        if (appCompatTextView != null) {
            return Boolean.valueOf(ViewUtilsKt.isViewVisible(appCompatTextView));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
