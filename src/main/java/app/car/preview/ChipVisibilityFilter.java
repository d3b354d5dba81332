/*
 * Sequence predicate that casts each element to View and returns, boxed, whether it is visible;
 * PropertyChipGroup uses the shared INSTANCE to skip hidden rows before layout.
 */
package app.car.preview;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChipVisibilityFilter extends Lambda implements Function1 {
    @NonNull
    @Override
    public Object invoke(Object it) {
        return ViewUtilsKt.isViewVisible((View) it);
    }

    public static final ChipVisibilityFilter INSTANCE = new ChipVisibilityFilter();

    public ChipVisibilityFilter() {
        super(1);
    }
}
