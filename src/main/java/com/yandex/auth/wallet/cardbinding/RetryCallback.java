/*
 * A ProgressController callback that resubmits the CVN when run, through the static
 * CvnEntryFragment.retryCvn, for the fragment captured at construction.
 */
package com.yandex.auth.wallet.cardbinding;

public final class RetryCallback implements ProgressController.Callback2 {

    public static ProgressController.Callback2 create(CvnEntryFragment fragment) {
        return new RetryCallback(fragment);
    }

    public final CvnEntryFragment fragment;

    public RetryCallback(CvnEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        CvnEntryFragment.retryCvn(fragment);
    }

}
