/*
 * Turns a view back on when run; ViewUtilsKt.tap posts it 500 ms after disabling the clicked view,
 * which ends that view's tap lockout.
 */
package app.ui.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "self");
        view.setEnabled(true);
    }
}
