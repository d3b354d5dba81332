/*
 * Runnable posted by ProgressDialogFragment.setState to the main-thread handler; when run, it
 * calls refreshView, which renders the dialog from the status fields as they stand at that moment.
 */
package com.yandex.auth.wallet.cardbinding;

public final class UpdateViewRunnable implements Runnable {

    public final ProgressDialogFragment fragment;

    public UpdateViewRunnable(ProgressDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ProgressDialogFragment fragment) {
        return new UpdateViewRunnable(fragment);
    }

    @Override
    public final void run() {
        ProgressDialogFragment.refreshView(fragment);
    }

}
