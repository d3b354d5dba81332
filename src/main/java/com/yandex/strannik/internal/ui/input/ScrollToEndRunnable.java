/*
 * When run, fully scrolls the controller's content view with fullScroll if that view is a
 * HorizontalScrollView. Any other view is left alone.
 */
package com.yandex.strannik.internal.ui.input;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class ScrollToEndRunnable implements Runnable {
    public final InputController target;

    public ScrollToEndRunnable(InputController controller) {
        this.target = controller;
    }

    @Override
    public final void run() {
        View view = this.target.contentView;
        if (view instanceof HorizontalScrollView) {
            ((HorizontalScrollView)view).fullScroll(66);
        }
    }
}
