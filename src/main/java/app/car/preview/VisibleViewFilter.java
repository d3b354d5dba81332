package app.car.preview;

import android.view.View;

import app.ui.util.ViewUtilsKt;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Passes views counted as visible by ViewUtilsKt.isViewVisible, letting CarPropertiesView lay out
 * only shown icons.
 */
public final class VisibleViewFilter extends Lambda implements Function1 {
    public static final VisibleViewFilter INSTANCE = new VisibleViewFilter();

    public VisibleViewFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        if (it == null) {
            Intrinsics.a("it");

        }

        return ViewUtilsKt.isViewVisible(it);
    }

}
