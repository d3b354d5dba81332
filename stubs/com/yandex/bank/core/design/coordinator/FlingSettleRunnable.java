// Stand-in for the bank SDK's fling settle step of the anchor bottom sheet (missing from this
// checkout; AnchorBottomSheetBehavior.settleWithFling makes it): each frame moves the sheet from where
// the fling left it towards its final offset, a quarter of the way that is left at a time, reports the
// offset, and reports the target state once the sheet is there.
package com.yandex.bank.core.design.coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;

public class FlingSettleRunnable extends AnchorBottomSheetBehavior.SettleRunnable {

    public interface Callback {

        void onSlide(int offset);

        void onStateChanged(int state);
    }

    private final int finalOffset;
    private final int startOffset;
    private final Callback callback;
    private boolean started;

    public FlingSettleRunnable(View view, int targetState, int finalOffset, int startOffset, Callback callback) {
        super(view, targetState);
        this.finalOffset = finalOffset;
        this.startOffset = startOffset;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (view == null) {
            return;
        }
        if (!started) {
            started = true;
            ViewCompat.offsetTopAndBottom(view, startOffset - view.getTop());
        }
        int left = finalOffset - view.getTop();
        int step = left / 4;
        if (step == 0) {
            step = Integer.signum(left);
        }
        ViewCompat.offsetTopAndBottom(view, step);
        callback.onSlide(view.getTop());
        if (view.getTop() == finalOffset) {
            callback.onStateChanged(targetState);
        } else {
            ViewCompat.postOnAnimation(view, this);
        }
    }
}
