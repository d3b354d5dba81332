package common.mobile.base.app.view.filter;

import android.view.View;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;

/** Keeps the views that are shown (SegmentFilters lays out only those). */
public final class IsVisible implements Function1<View, Boolean> {
    public static final IsVisible INSTANCE = new IsVisible();

    @Override
    public Boolean invoke(View view) {
        return ViewUtilsKt.isVisible(view);
    }
}
