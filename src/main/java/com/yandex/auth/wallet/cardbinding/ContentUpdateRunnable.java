package com.yandex.auth.wallet.cardbinding;

/**
 * Runnable that calls CardBindingFragment.toggleKeyboard for the fragment it holds.
 */
public final class ContentUpdateRunnable implements Runnable {

    public final CardBindingFragment fragment;

    public ContentUpdateRunnable(CardBindingFragment fragment1) {
        fragment = fragment1;
    }

    public static Runnable create(CardBindingFragment fragment1) {
        return new ContentUpdateRunnable(fragment1);
    }

    @Override
    public final void run() {
        CardBindingFragment.toggleKeyboard(fragment);
    }

}
