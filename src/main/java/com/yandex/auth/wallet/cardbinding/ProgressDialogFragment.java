/*
 * Non-cancelable dialog that shows one of three states: a spinner with title and optional
 * subtitle, a success icon with title, or an error with message, a cancel button and, when
 * retriable, a retry button. Status, error message and retriable flag travel through the fragment
 * arguments and are read back in onCreate; onCreateDialog then finds the views, wires the buttons
 * and renders the current state. Clicks reach retryListener and cancelListener through
 * RetryClickListener and CancelClickListener2, and state changes are rendered by posting
 * UpdateViewRunnable to the main-thread handler.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.cardbinding.ProgressController.Callback2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yandex.auth.wallet.R;

public class ProgressDialogFragment extends androidx.fragment.app.DialogFragment {

    public static final String TAG = ProgressDialogFragment.class.getCanonicalName();

    /**
     * The status is stored under KEY_STATUS as status minus one, which is an index into
     * Status.values().
     */
    public static final String KEY_CUSTOMIZATION = "customization";

    public static final String KEY_STATUS = "status";

    public static final String KEY_ERROR_MESSAGE = "error_message";

    public static final String KEY_ERROR_RETRIABLE = "error_retriable";
    /**
     * Bound to the main looper, so posted view updates run on the UI thread whatever thread calls
     * setState.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Callback2 retryListener = NoOpRetryCallback2.getInstance();
    public Callback2 cancelListener = NoOpCancelCallback.getInstance();
    public ProgressBar progressBar;
    public ImageView statusIcon;
    public TextView titleText;
    public TextView subtitleText;
    public Button retryButton;
    public Button cancelButton;
    public ProgressCustomization customization;
    public int status = Status.PROGRESS;
    public String errorMessage;
    public boolean errorRetriable;

    /**
     * The status is stored zero-based: PROGRESS (2) is saved as 1, and onCreate reads
     * Status.values()[1], which is PROGRESS again. A null errorMessage is not put at all and reads
     * back as null.
     */
    public static ProgressDialogFragment newInstance(ProgressCustomization customization, int status,
                                                     String errorMessage, boolean errorRetriable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_CUSTOMIZATION, customization);
        args.putInt(KEY_STATUS, status - 1); // start from zero
        if (errorMessage != null) {
            args.putString(KEY_ERROR_MESSAGE, errorMessage);
        }
        args.putBoolean(KEY_ERROR_RETRIABLE, errorRetriable);
        fragment.setArguments(args);
        return fragment;
    }

    public static void onRetryComplete() {}

    public static void onCancelComplete() {}

    /**
     * Updates the fields and rewrites the arguments in the same zero-based form, so a fragment
     * recreated from them returns in this state; getArguments() must be non-null, as onCreate also
     * requires. The view refresh is posted, not run inline.
     */
    private void setState(int status, String message, boolean isRetriable) {
        this.status = status;
        errorMessage = message;
        errorRetriable = isRetriable;
        getArguments().putInt(KEY_STATUS, status - 1);
        getArguments().putString(KEY_ERROR_MESSAGE, message);
        getArguments().putBoolean(KEY_ERROR_RETRIABLE, isRetriable);
        handler.post(UpdateViewRunnable.create(this));
    }

    private void setRetryListener(Callback2 listener) {
        retryListener = listener;
    }

    private void setCancelListener(Callback2 listener) {
        cancelListener = listener;
    }

    public static void invokeRetry(ProgressDialogFragment fragment) {
        fragment.retryListener.run();
    }

    /**
     * Dismisses first and only then runs the cancel callback.
     */
    public static void dismissAndCancel(ProgressDialogFragment fragment) {
        fragment.dismiss();
        fragment.cancelListener.run();
    }

    public static void refreshView(ProgressDialogFragment fragment) {
        fragment.updateView();
    }

    /**
     * DISMISSED closes the dialog, and any status outside 1 to 4 leaves the views unchanged. The
     * renderers use the views found in onCreateDialog, so this must run after that method.
     */
    private void updateView() {
        switch (status) {
            case Status.PROGRESS:
                showLoading();
                break;
            case Status.DONE:
                showSuccess();
                break;
            case Status.ERROR:
                showError();
                break;
            case Status.DISMISSED:
                dismiss();
                break;
        }
    }

    /**
     * Each renderer sets the visibility of all six views, so switching states leaves no view from
     * the earlier state showing.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        titleText.setText(customization.progressTitle);
        // A subtitle value of 0 means there is no subtitle, and the view is hidden instead.
        if (customization.progressSubtitle != 0) {
            subtitleText.setText(customization.progressSubtitle);
        } else {
            subtitleText.setVisibility(View.GONE);
        }
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.VISIBLE);
        // Retry is offered only for retriable errors, while cancel is always shown in the error
        // state.
        retryButton.setVisibility(errorRetriable ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        statusIcon.setImageDrawable(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.wallet_ic_error,
                requireContext().getTheme()));
        titleText.setText(customization.errorTitle);
        subtitleText.setText(errorMessage);
        retryButton.setText(R.string.wallet_card_listing_error_dialog_retry_button);
        cancelButton.setText(R.string.wallet_button_cancel);
    }

    private void showSuccess() {
        progressBar.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        statusIcon.setImageDrawable(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.wallet_ic_done,
                requireContext().getTheme()));
        titleText.setText(customization.successTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Every state field is read from the arguments, so a fragment built without them fails
        // here.
        if (args == null) {
            throw new IllegalArgumentException("Arguments required");
        }
        customization = args.getParcelable(KEY_CUSTOMIZATION);
        // Example: a stored index of 3 gives Status.values()[3], which is ERROR (4); an index
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        status = Status.values()[args.getInt(KEY_STATUS)];
        errorMessage = args.getString(KEY_ERROR_MESSAGE);
        errorRetriable = args.getBoolean(KEY_ERROR_RETRIABLE);
        // Non-cancelable, so back presses and outside touches do not close it, which leaves the
        // cancel button and the DISMISSED status as the ways shown here to close it.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wallet_dialog_progress);
        dialog.setCancelable(false);
        progressBar = (ProgressBar) dialog.findViewById(R.id.progress);
        statusIcon = (ImageView) dialog.findViewById(R.id.icon_status);
        titleText = (TextView) dialog.findViewById(R.id.text_title);
        subtitleText = (TextView) dialog.findViewById(R.id.text_subtitle);
        retryButton = (Button) dialog.findViewById(R.id.button_retry);
        cancelButton = (Button) dialog.findViewById(R.id.button_cancel);
        retryButton.setOnClickListener(RetryClickListener.create(this));
        cancelButton.setOnClickListener(CancelClickListener2.create(this));
        // Renders the restored state once the buttons are wired and before the dialog is returned.
        updateView();
        // Window sizing comes after the content is set: full width, content height, centered, with
        // a transparent window background so only the layout's own drawing shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The constants run from 1 to 4 and VALUES lists them in that order, so VALUES[i] equals i + 1
     * and the stored zero-based index maps back exactly.
     */
    public static final class Status {
        public static final int DISMISSED = 1;
        public static final int DONE = 3;
        public static final int ERROR = 4;
        public static final int PROGRESS = 2;

        public static final int[] VALUES = {
            DISMISSED, PROGRESS, DONE, ERROR
        };

        public static int[] values() {
            return VALUES.clone();
        }
    }
}
