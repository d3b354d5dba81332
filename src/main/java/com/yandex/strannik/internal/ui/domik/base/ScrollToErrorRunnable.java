/*
 * Scrolls the fragment's scroll view vertically to the bottom edge of the error view. showError
 * posts it so it runs after the error text is laid out.
 */
package com.yandex.strannik.internal.ui.domik.base;

public final class ScrollToErrorRunnable implements Runnable {

    public final BaseDomikFragment fragment;

    public ScrollToErrorRunnable(BaseDomikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.scrollView.smoothScrollTo(0, fragment.errorView.getBottom());
    }

}
