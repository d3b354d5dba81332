/*
 * Adjusts a CommonDialog's layout once, on its first layout change. It measures how far the middle
 * text, offset by the guideline's top, runs past the bottom of the fade view. It then moves the
 * guideline and the scroll view up by that amount, capped so the guideline never rises above the
 * status bar height.
 */
package app.promo.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.ViewIds;
import app.quarenor.dialog.CommonDialog;
import app.location.ui.StatusBarScrimView;
import kotlin.jvm.internal.Intrinsics;

public final class GuidelineLayoutListener implements View.OnLayoutChangeListener {
    public final CommonDialog dialog;

    public GuidelineLayoutListener(CommonDialog landingDialog) {
        this.dialog = landingDialog;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Unregistering first makes this run only once; without it, every later layout change
        // would shift the guideline again.
        this.dialog.removeOnLayoutChangeListener(this);
        Guideline guideline = (Guideline) this.dialog.findChild(ViewIds.guideline);
        Intrinsics.checkExpressionValueIsNotNull(guideline, "guideline");
        int top = guideline.getTop();
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.dialog.findChild(ViewIds.middle);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "middle");
        top += appCompatTextView.getBottom();
        View fade = this.dialog.findChild(ViewIds.fade);
        Intrinsics.checkExpressionValueIsNotNull(fade, "fade");
        // overflow = guideline.top + middle.bottom - fade.bottom; for example, 200 + 500 - 600 =
        // 100 px too far down.
        top -= fade.getBottom();
        // Shift the guideline up when the text would overlap the fade.
        if (top > 0) {
            Guideline guideline2 = (Guideline) this.dialog.findChild(ViewIds.guideline);
            Intrinsics.checkExpressionValueIsNotNull(guideline2, "guideline");
            int statusBarHeight = StatusBarScrimView.companion.getStatusBarHeight();
            Guideline guideline3 = (Guideline) this.dialog.findChild(ViewIds.guideline);
            Intrinsics.checkExpressionValueIsNotNull(guideline3, "guideline");
            // The new top is guideline.top - overflow, held at or below the status bar height.
            // With top 200, overflow 100 and a bar of 60, it becomes 100; with overflow 180 it is
            // held at 60.
            guideline2.setTop(Math.max(statusBarHeight, guideline3.getTop() - top));
            NestedScrollView nestedScrollView = (NestedScrollView) this.dialog.findChild(ViewIds.scroll);
            Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "scroll");
            Guideline guideline4 = (Guideline) this.dialog.findChild(ViewIds.guideline);
            Intrinsics.checkExpressionValueIsNotNull(guideline4, "guideline");
            // The scroll view's top follows the guideline's new top so the two stay aligned.
            nestedScrollView.setTop(guideline4.getTop());
        }
    }
}
