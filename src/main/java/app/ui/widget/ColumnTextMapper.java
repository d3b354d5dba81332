/*
 * Predicate that answers whether a given text view is currently visible, shared as a single
 * instance to filter column labels before they are measured; a null view ends in an exception.
 */
package app.ui.widget;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.util.ViewUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColumnTextMapper extends Lambda implements Function1 {
    public static final ColumnTextMapper INSTANCE = new ColumnTextMapper();

    public ColumnTextMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        AppCompatTextView view = (AppCompatTextView) o;
        if (view != null) {
            return ViewUtilsKt.isVisible(view);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
