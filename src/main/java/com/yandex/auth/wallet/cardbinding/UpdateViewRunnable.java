package com.yandex.auth.wallet.cardbinding;

/**
 * Posted by setState so the views are refreshed on the main thread.
 */
public final class UpdateViewRunnable implements Runnable {

    public final ProgressDialogFragment fragment;

    public UpdateViewRunnable(ProgressDialogFragment fragment1) {
        fragment = fragment1;
    }

    public static Runnable create(ProgressDialogFragment fragment1) {
        return new UpdateViewRunnable(fragment1);
    }

    @Override
    public final void run() {
        ProgressDialogFragment.refreshView(fragment);
    }

}
