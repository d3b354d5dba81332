package com.yandex.strannik.internal.ui.base;

import android.view.View;

import androidx.core.view.ViewCompat;

// Stand-in for the sign-in SDK's ViewHelper (the maker's class, missing from the checkout): readies a sign-in
// screen's view for the window it is shown in, so that its content keeps clear of the system bars.
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setupView(View view) {
        view.setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(view);
    }
}
