package com.yandex.strannik.internal.ui.domik.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.widget.ConfirmationCodeInput;

import java.util.Collections;

// Stand-in for the sign-in SDK's base of the code-confirmation screens (the maker's class, missing from the
// checkout; never taken from a registry; its pieces call it CodeConfirmationFragment, BaseSmsFragment and
// registration.BaseDomikFragment). It shows the six-digit code input and a "send again" button: a full code is
// sent at once (submitCode), "send again" asks for a new code (resendCode) and stays off until the time the
// arguments give ("deny_resend_until", in seconds since the epoch), or the one the view model posts.
public abstract class CodeConfirmationFragment<V extends BaseDomikViewModel, T extends DomikTrack> extends BaseDomikFragment<V, T> {
    public static final String KEY_DENY_RESEND_UNTIL = "deny_resend_until";

    public ConfirmationCodeInput codeInput;
    public Button resendButton;

    /** A view model that says until when a new code may not be asked for (seconds since the epoch). */
    public interface ResendTimerProvider {
        MutableLiveData getResendTimer();
    }

    public interface DenyResendUntilProvider {
        MutableLiveData<Long> getDenyResendUntil();
    }

    public abstract void submitCode();

    public abstract void resendCode();

    /** Reports the screen as shown. */
    public void onPrepare() {
        eventReporter.showScreen(getAuthStatus(), Collections.emptyMap());
    }

    @Override
    public void reportAuthStatus() {
        onPrepare();
    }

    public static void submit(CodeConfirmationFragment fragment) {
        fragment.submitCode();
    }

    public static void resend(CodeConfirmationFragment fragment) {
        fragment.eventReporter.reportEvent(fragment.getAuthStatus(), DomikTracker.Event.RESEND_SMS);
        fragment.resendCode();
    }

    /** The code input tells whether all six digits are typed: a full code is sent. */
    public static void setCodeComplete(CodeConfirmationFragment fragment, boolean complete) {
        if (fragment.nextButton != null) {
            fragment.nextButton.setEnabled(complete);
        }
        if (complete) {
            submit(fragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_registration_sms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeInput = view.findViewById(R.id.input_code);
        codeInput.listeners.add(new CodeInputListener(this));
        resendButton = view.findViewById(R.id.button_resend_sms);
        resendButton.setOnClickListener(new ResendClickListener(this));
        if (nextButton != null) {
            nextButton.setOnClickListener(new SubmitClickListener(this));
        }
        showResendAfter(getArgumentsNonNull().getLong(KEY_DENY_RESEND_UNTIL, 0L));
        MutableLiveData<?> timer = viewModel instanceof ResendTimerProvider ? ((ResendTimerProvider) viewModel).getResendTimer()
                : viewModel instanceof DenyResendUntilProvider ? ((DenyResendUntilProvider) viewModel).getDenyResendUntil() : null;
        if (timer != null) {
            timer.observe(getViewLifecycleOwner(), until -> {
                if (until instanceof Long) {
                    getArgumentsNonNull().putLong(KEY_DENY_RESEND_UNTIL, (Long) until);
                    showResendAfter((Long) until);
                }
            });
        }
    }

    /** "Send again" is off until the given time and comes on by itself then. */
    public void showResendAfter(long denyUntilSeconds) {
        long waitMillis = denyUntilSeconds * 1000L - System.currentTimeMillis();
        resendButton.setEnabled(waitMillis <= 0);
        if (waitMillis > 0) {
            resendButton.postDelayed(() -> resendButton.setEnabled(true), waitMillis);
        }
    }

    @Override
    public boolean isStandardAction(String errorCode) {
        return viewModel.errors.isValidationError(errorCode);
    }
}
