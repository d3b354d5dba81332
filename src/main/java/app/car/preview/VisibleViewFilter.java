/*
 * Predicate over views that returns ViewUtilsKt.isViewVisible. CarPropertiesView uses it so that
 * icons hidden by setProperties are left out of layout; one INSTANCE is shared.
 */
package app.car.preview;

import android.view.View;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleViewFilter extends Lambda implements Function1 {
    public static final VisibleViewFilter INSTANCE = new VisibleViewFilter();

    public VisibleViewFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");

        }

        return ViewUtilsKt.isViewVisible(it);
    }

}
