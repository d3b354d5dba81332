/*
 * Collects a card's CVN for a pending purchase, sends it to the payment API and finishes the host
 * activity with a result. Button clicks arrive through small listener classes that call this
 * class's static entry points. The request runs inside a retained PaymentDataFragment, so an
 * in-flight call and its outcome survive view recreation, and results come back through
 * PaymentResultCallback into handleResponse. ProgressController shows the progress and error
 * dialogs, and the dialog's retry button resubmits the current input. The fields are filled in
 * lifecycle order: options and analytics in onCreate, views and the controller in onCreateView,
 * and the payment fragment in onActivityCreated.
 */
package com.yandex.auth.wallet.cardbinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.activity.CvnEntryActivity;
import com.yandex.auth.wallet.analytics.CvnAnalytics;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.CvnEntryOptions;
import com.yandex.auth.wallet.api.CvnEntryResult;
import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.di.WalletComponentHolder;
import com.yandex.auth.wallet.network.WalletApi2;
import com.yandex.auth.wallet.requests.ParamsRequest;
import com.yandex.auth.wallet.requests.SupplyPaymentDataRequest;
import com.yandex.auth.wallet.network.responses.PaymentResponse;

import retrofit2.Response;

/**
 * Fragment for entering the CVV/CVC code (CVN) of a card to confirm payment.
 */
public final class CvnEntryFragment extends Fragment {
    public static final String OPTIONS_ARG = "options";
    public static final String PAYMENT_DATA_TAG = "supply_payment_data";
    /**
     * Upper bound on the code length, enforced both by the input filter and again in submitCvn.
     */
    public static final int CVN_LENGTH = 3;

    public static final String FRAGMENT_TAG = "CvnEntryFragment";

    /**
     * Set by CvnEntryFragmentInjector through the inject call in onCreate; every report call
     * depends on that having happened.
     */
    public CvnAnalytics paymentAnalytics;

    public CvnEntryOptions options;
    public EditText cvnInput;
    public Button cancelButton;
    public Button confirmButton;
    public Button cashPaymentButton;
    public ProgressController progress;

    /**
     * Null until onActivityCreated, so onResume and submitCvn rely on that callback having run
     * first.
     */
    public PaymentDataFragment paymentFragment;

    /**
     * The options travel in the arguments bundle, so the framework restores them when it recreates
     * the fragment, and onCreate reads them back from there.
     */
    public static CvnEntryFragment newInstance(CvnEntryOptions options) {
        CvnEntryFragment fragment = new CvnEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(OPTIONS_ARG, options);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments this line throws.
        options = getArguments().getParcelable(OPTIONS_ARG);
        WalletComponentHolder.getComponent(getContext())
                .inject(this);
        // Only the first creation reports OPEN, so a recreation with saved state, such as after a
        // rotation, is not counted as a new opening.
        if (savedInstanceState == null) {
            paymentAnalytics.reporter.report(WalletEvent.CvnEvent.OPEN);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_cvn_entry, container, false);
        cvnInput = (EditText) root.findViewById(R.id.cvn_entry);
        cancelButton = (Button) root.findViewById(R.id.cvn_cancel_button);
        confirmButton = (Button) root.findViewById(R.id.cvn_confirm);
        cashPaymentButton = (Button) root.findViewById(R.id.choose_cash_payment);

        // Each listener keeps this fragment and calls one static entry point below.
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));
        cashPaymentButton.setOnClickListener(CashPaymentClickListener.create(this));
        cancelButton.setOnClickListener(CancelClickListener.create(this));

        // Building the controller also reattaches the retry callback to a progress dialog left
        // from an earlier instance, which it finds by tag.
        progress = new ProgressController(requireFragmentManager(),
                RetryCallback.create(this),
                new ProgressCustomization(
                        R.string.wallet_card_binding_progress_title,
                        R.string.wallet_card_binding_progress_message,
                        R.string.wallet_card_binding_error_title,
                        R.string.wallet_card_binding_success_title));
        return root;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireActivity().setTitle(options.getPaymentTarget());
        // Typing stops at three characters. submitCvn still checks for digits only, because the
        // filter limits length and not content.
        cvnInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CVN_LENGTH)});

        // A retained fragment that survived recreation is reused, so a running request is neither
        // lost nor restarted; otherwise a new headless one is added.
        FragmentManager fm = requireFragmentManager();
        PaymentDataFragment fragment = (PaymentDataFragment) fm.findFragmentByTag(PAYMENT_DATA_TAG);
        if (fragment == null) {
            fragment = new PaymentDataFragment();
            fm.beginTransaction()
                    .add(fragment, PAYMENT_DATA_TAG)
                    .commit();
        }
        paymentFragment = fragment;
        // The listener is set again on every creation because PaymentDataFragment clears it on
        // detach.
        paymentFragment.listener = PaymentResultCallback.create(this);

        // This also dismisses any progress dialog; onResume shows it again if a request is still
        // loading.
        updateButtonVisibility();
    }

    /**
     * OK is reported on every press, even for rejected input. For example, "123" and "07" pass,
     * while "" and "12a" are dropped silently, with no request and no dialog.
     */
    private void submitCvn() {
        paymentAnalytics.reporter.report(WalletEvent.CvnEvent.OK);
        String cvn = cvnInput.getText().toString();
        if (!TextUtils.isEmpty(cvn) &&
            TextUtils.isDigitsOnly(cvn) &&
            cvn.length() <= CVN_LENGTH) {
            ParamsRequest<SupplyPaymentDataRequest> request =
                    new ParamsRequest<>(new SupplyPaymentDataRequest(options.getOauthToken(),
                            options.getPurchaseToken(),
                            cvn));

            // execute cancels any earlier call first, so a retry replaces the old request instead
            // of running beside it.
            paymentFragment.execute(createPaymentApi().supplyPaymentData(request));
            showProgress();
        }
    }

    private void supplyPaymentData(String cvn) {
        ParamsRequest<SupplyPaymentDataRequest> request =
                new ParamsRequest<>(new SupplyPaymentDataRequest(options.getOauthToken(),
                        options.getPurchaseToken(),
                        cvn));

        paymentFragment.execute(createPaymentApi().supplyPaymentData(request));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A result that arrived while this screen was detached is delivered now; otherwise a
        // request still in flight gets its progress dialog back.
        if (paymentFragment.hasResult()) {
            paymentFragment.deliverResult();
        } else if (paymentFragment.loading) {
            showProgress();
        }
    }

    public static void cancelEntry(CvnEntryFragment fragment) {
        fragment.cancelWithResult();
    }

    public static void finishForCashPayment(CvnEntryFragment fragment) {
        fragment.finishAsCashPayment();
    }

    public static void confirmCvn(CvnEntryFragment fragment) {
        fragment.submitCvn();
    }

    /**
     * Invoked by the dialog's retry action; it resubmits whatever the input field currently holds.
     */
    public static void retryCvn(CvnEntryFragment fragment) {
        fragment.submitCvn();
    }

    public static void handlePaymentResult(CvnEntryFragment fragment,
                                           Response<PaymentResponse> response, Throwable throwable) {
        fragment.handleResponse(response, throwable);
    }

    /**
     * Takes one of three paths: a transport failure, a 2xx response or a non-2xx response. Only a
     * 2xx response whose body status is "success" finishes with RESULT_OK and result 1. A 2xx
     * response with any other status or no body shows an error dialog instead, and its retry
     * button follows isRetriable.
     */
    private void handleResponse(Response<PaymentResponse> response, Throwable throwable) {
        if (throwable != null) {
            WalletErrors errors = WalletErrors.fromException(throwable);
            paymentAnalytics.reportError(errors.name());
            progress.showError(getString(errors.getMessageId()), errors.isRetriable());
        } else if (response != null && response.isSuccessful()) {
            PaymentResponse body = response.body();
            if (body != null && "success".equals(body.status)) {
                CvnEntryResult result = new CvnEntryResult(1);
                Intent intent = CvnEntryActivity.createIntent(requireContext(), result);
                paymentAnalytics.reporter.report(WalletEvent.CvnEvent.SUCCESS);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            } else {
                WalletErrors errors = WalletErrors.fromResponse(response);
                paymentAnalytics.reportError(errors.name());
                progress.showError(getString(errors.getMessageId()), errors.isRetriable());
            }
        } else {
            WalletErrors errors = WalletErrors.fromResponse(response);
            // UNAUTHORIZED skips the error report and the dialog and ends the screen at once with
            // result 3; every other non-2xx error shows a dialog.
            if (errors == WalletErrors.UNAUTHORIZED) {
                finishAsUnauthorized();
            } else {
                paymentAnalytics.reportError(errors.name());
                progress.showError(getString(errors.getMessageId()), errors.isRetriable());
            }
        }
    }

    /**
     * Cancel finishes with RESULT_CANCELED and no intent, unlike the cash and unauthorized exits,
     * which return RESULT_OK with a CvnEntryResult.
     */
    private void cancelWithResult() {
        paymentAnalytics.reporter.report(WalletEvent.CvnEvent.CANCEL);
        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().finish();
    }

    private void finishAsCashPayment() {
        CvnEntryResult result = new CvnEntryResult(2);
        Intent intent = CvnEntryActivity.createIntent(requireContext(), result);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    private void finishAsUnauthorized() {
        CvnEntryResult result = new CvnEntryResult(3);
        Intent intent = CvnEntryActivity.createIntent(requireContext(), result);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    /**
     * Only one of the two exits is visible at a time: the cash-payment button when the options
     * offer it, otherwise the cancel button.
     */
    private void updateButtonVisibility() {
        progress.dismiss();
        if (options.isOfferCashPayment()) {
            cashPaymentButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        } else {
            cashPaymentButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress() {
        progress.showProgress();
    }

    /**
     * The API is fetched on each submission for the billing environment named in the options.
     */
    private WalletApi2 createPaymentApi() {
        return WalletComponentHolder.getApi(requireContext(), options.getBillingEnvironment());
    }

}
