/*
 * Runnable wrapper that lets CardBindingFragment.toggleKeyboard be handed to code accepting a
 * Runnable, such as a Handler or a view's post.
 */
package com.yandex.auth.wallet.cardbinding;

public final class ContentUpdateRunnable implements Runnable {

    public final CardBindingFragment fragment;

    public ContentUpdateRunnable(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CardBindingFragment fragment) {
        return new ContentUpdateRunnable(fragment);
    }

    @Override
    public final void run() {
        CardBindingFragment.toggleKeyboard(fragment);
    }

}
