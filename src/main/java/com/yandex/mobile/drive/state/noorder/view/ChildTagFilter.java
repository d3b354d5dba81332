/*
 * Shared predicate that keeps only views for which ViewUtilsKt.isViewVisible is true; ClusterTags
 * uses it to skip hidden chips when it lays them out.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.view.View;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChildTagFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public static final ChildTagFilter INSTANCE = new ChildTagFilter();

    public ChildTagFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(View view) {
        View child = view;
        if (child != null) {
            return Boolean.valueOf(ViewUtilsKt.isViewVisible(child));
        }
        // A null view never yields a result, because checkNotNullParameter throws and reports the
        // parameter as "it".
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
