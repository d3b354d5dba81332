/*
 * Headless fragment that runs one payment request at a time and holds the outcome until a listener
 * can take it. setRetainInstance keeps the instance and its call across configuration changes.
 * onDetach drops the listener so the old screen is not called, and the next screen sets a new
 * listener and calls deliverResult from onResume. execute starts a request, the Retrofit callbacks
 * store the response or error and try to deliver it, and deliverResult hands it over and then
 * clears it.
 */
package com.yandex.auth.wallet.cardbinding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.auth.wallet.network.responses.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retained fragment that runs a payment request and keeps its result until a listener takes it. */
public final class PaymentDataFragment extends Fragment {

    public Call<PaymentResponse> pendingCall;
    public PaymentResultListener listener;
    /**
     * True from execute until a response or a non-cancellation failure arrives; the CVN screen
     * reads it on resume to show the progress dialog again.
     */
    public boolean loading = false;

    /**
     * Filled by the enqueue callbacks and cleared both by execute and after delivery; hasResult
     * checks both fields.
     */
    public Response<PaymentResponse> pendingResponse;
    public Throwable pendingError;

    public static PaymentDataFragment getOrCreate(FragmentManager fm, String tag) {
        PaymentDataFragment fragment = (PaymentDataFragment) fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new PaymentDataFragment();
            fm.beginTransaction()
              .add(fragment, tag)
              .commit();
        }
        return fragment;
    }

    public interface PaymentResultListener {
        void onResult(Response<PaymentResponse> response, Throwable throwable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // For a retained fragment this runs only on final destruction, so a pending request is
        // abandoned then and not on rotation.
        cancelCall();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    private boolean isLoading() {
        return loading;
    }

    /** Executes an API call, attaches the result to the fragment and delivers the result to listener.
     *
     * @param call request to run
     * @param <T> response datatype
     */
    <T> void execute(Call<T> call) {
        // Only the newest call is tracked; the previous one is cancelled, and its cancellation
        // failure is ignored in onFailure.
        cancelCall();
        pendingCall = (Call<PaymentResponse>) call;
        loading = true;
        // Clearing the stale outcome keeps hasResult false while this request runs.
        pendingResponse = null;
        pendingError = null;

        call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A failure caused by cancellation is neither stored nor pushed to the listener here.
                if (call.isCanceled()) {
                    return;
                }
                loading = false;
                pendingError = t;
                deliverResult();
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                loading = false;
                pendingResponse = (Response<PaymentResponse>) response;
                deliverResult();
            }
        });
    }

    private void setListener(PaymentResultListener listener) {
        this.listener = listener;
    }

    public final boolean hasResult() {
        return pendingResponse != null || pendingError != null;
    }

    /**
     * Without a listener or a stored outcome this does nothing, and the outcome stays stored until
     * a later call. Clearing after the callback means each outcome reaches a listener once.
     */
    public final void deliverResult() {
        if (listener != null && hasResult()) {
            listener.onResult(pendingResponse, pendingError);
            pendingResponse = null;
            pendingError = null;
        }
    }

    public final void cancelCall() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }
}
