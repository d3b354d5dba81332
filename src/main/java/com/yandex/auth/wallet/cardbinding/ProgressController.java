/*
 * Drives one progress/error dialog for a screen, a ProgressDialogFragment found in the fragment
 * manager by its tag. showProgress and showError go through showStatus, which updates an attached
 * dialog in place or else builds and shows a new one from the stored labels. Because the dialog
 * can outlive the screen that made it, the constructor and every showStatus call write this
 * controller's callbacks into the dialog, so its buttons reach the current screen.
 */
package com.yandex.auth.wallet.cardbinding;

import androidx.fragment.app.FragmentManager;

public final class ProgressController {

    public final ProgressCustomization labels;
    public final FragmentManager fragmentManager;
    /**
     * Installed as the dialog's retryListener.
     */
    public final Callback2 successCallback;
    /**
     * Installed as the dialog's cancelListener.
     */
    public final Callback2 cancelCallback;

    public ProgressController(FragmentManager fragmentManager,
            Callback2 successCallback, Callback2 cancelCallback, ProgressCustomization labels) {
        this.fragmentManager = fragmentManager;
        this.successCallback = successCallback;
        this.cancelCallback = cancelCallback;
        this.labels = labels;

        // Reattaches the callbacks to a dialog restored after recreation, before any status is
        // shown.
        ProgressDialogFragment fragment = findStatusFragment();
        if (fragment != null) {
            fragment.retryListener = successCallback;
            fragment.cancelListener = cancelCallback;
        }
    }

    /**
     * The single callback becomes the retry action, and cancel does nothing.
     */
    public ProgressController(FragmentManager fragmentManager, Callback2 callback,
            ProgressCustomization labels) {
        this(fragmentManager, callback, NoOpRetryCallback.getInstance(), labels);
    }

    public static void reset() {
    }

    public static void release() {
    }

    public final void showProgress() {
        showStatus(ProgressDialogFragment.Status.PROGRESS, null, false);
    }

    private void showSuccess() {
        showStatus(ProgressDialogFragment.Status.DONE, null, false);
    }

    public final void showError(String error, boolean retriable) {
        showStatus(ProgressDialogFragment.Status.ERROR, error, retriable);
    }

    private void showFragment(ProgressDialogFragment fragment) {
        fragment.show(fragmentManager, ProgressDialogFragment.TAG);
    }

    /**
     * An attached dialog gets its fields set for the current view and its arguments updated so the
     * state survives recreation. A posted UpdateViewRunnable then refreshes the views on the
     * dialog's handler.
     */
    public final void showStatus(int state, String message, boolean retriable) {
        ProgressDialogFragment fragment = findStatusFragment();
        if (fragment != null) {
            fragment.status = state;
            fragment.errorMessage = message;
            fragment.errorRetriable = retriable;
            // the arguments keep the status zero-based
            fragment.getArguments().putInt("status", state - 1);
            fragment.getArguments().putString("error_message", message);
            fragment.getArguments().putBoolean("error_retriable", retriable);
            fragment.handler.post(UpdateViewRunnable.create(fragment));
        } else {
            fragment = ProgressDialogFragment.newInstance(labels, state, message, retriable);
            showFragment(fragment);
        }
        fragment.retryListener = successCallback;
        fragment.cancelListener = cancelCallback;
    }

    private ProgressDialogFragment findStatusFragment() {
        ProgressDialogFragment fragment = (ProgressDialogFragment)
                fragmentManager.findFragmentByTag(ProgressDialogFragment.TAG);
        if (fragment == null) {
            return null;
        }
        // A dialog no longer attached to an activity counts as absent, so showStatus creates a
        // fresh one instead of updating it.
        if (fragment.getActivity() == null) {
            return null;
        }
        return fragment;
    }

    public final void dismiss() {
        ProgressDialogFragment fragment = findStatusFragment();
        if (fragment != null && fragment.getActivity() != null) {
            // The state-loss variant lets dismissal go ahead even after the host's state has been
            // saved.
            fragment.dismissAllowingStateLoss();
        }
    }

    public interface Callback2 {
        void run();
    }
}
