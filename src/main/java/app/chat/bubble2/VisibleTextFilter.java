/*
 * Sequence predicate used by UserMessageView.measureContent. It keeps only the text views that
 * isViewVisible reports as visible, so hidden lines take no space. It holds no state, so one
 * shared INSTANCE serves every call.
 */
package app.chat.bubble2;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleTextFilter extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        AppCompatTextView it = (AppCompatTextView) value;
        // A null element throws through checkNotNullParameter instead of being filtered out.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            return ViewUtilsKt.isViewVisible(it);
        }
    }

    public VisibleTextFilter() {
        super(1);
    }

    public static final VisibleTextFilter INSTANCE = new VisibleTextFilter();
}
