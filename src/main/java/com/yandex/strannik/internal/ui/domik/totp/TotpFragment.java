/*
 * Shows a one-time-code entry screen in the sign-in flow and sends the typed code off to be
 * checked in the background. The fragment reads the code from its input field and marks the shared
 * processor as loading. It then runs a TotpCallable on a background task whose success and error
 * callbacks report back through that same processor, which TotpViewModel holds. Typing hides any
 * shown error, and both the next button and the keyboard's done action go through submit. The
 * input field is looked up in onViewCreated, so onResume and submit depend on that having run
 * first.
 */
package com.yandex.strannik.internal.ui.domik.totp;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.TotpCallable;
import com.yandex.strannik.internal.auth.TotpErrorCallback;
import com.yandex.strannik.internal.auth.TotpSuccessCallback;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;

public class TotpFragment extends BaseDomikFragment {

    public static final String TAG = TotpFragment.class.getCanonicalName();

    /**
     * Null until onViewCreated assigns it from the inflated layout.
     */
    public EditText totpInput;

    public static TotpFragment newInstance(AuthTrack authTrack) {
        return createFragment(authTrack, TotpFragment::new);
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.TOTP;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        // The cast assumes the DI component is the generated app component; any other Component
        // type fails here with ClassCastException.
        DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
        return new TotpViewModel(
                daggerComponent.getMailishLoginHelper(),
                daggerComponent.getEventReporter(),
                daggerComponent.getExperimentsFlags());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.passport_fragment_domik_authentication_totp, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is moved to the input before the keyboard request, so the soft keyboard opens for
        // this field.
        totpInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is simply not shown.
        if (imm != null) {
            imm.showSoftInput(totpInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        totpInput = view.findViewById(R.id.edit_totp);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // Any edit to the code clears the error left by a previous failed attempt.
        totpInput.addTextChangedListener(new AfterTextChangedListener(new ChangeListener() {
            @Override
            public void accept(Object o) {
                hideError();
            }
        }));

        totpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits and consumes the event; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public final boolean isStandardAction(String code) {
        // Only these two exact codes count as standard; any other code, including null, gives
        // false because equals is called on the literals.
        return "rfc_otp.invalid".equals(code) || "fake.rfc_otp.captcha.required".equals(code);
    }

    public final void submit() {
        // The text is sent as typed, with no trimming or length check here, so an empty field is
        // submitted too.
        String otp = totpInput.getText().toString();
        // The processor sits inside this screen's view model, so the cast relies on
        // createViewModel having built a TotpViewModel.
        com.yandex.strannik.internal.auth.TotpViewModel totpProcessor = ((TotpViewModel) viewModel).totpProcessor;
        AuthTrack authTrack = (AuthTrack) currentTrack;

        // Loading is posted before the task starts, and postValue delivers it to observers later
        // on the main thread.
        totpProcessor.loading.postValue(Boolean.TRUE);
        TotpCallable callable = new TotpCallable(totpProcessor, authTrack, otp);
        CallableTask callableTask = new CallableTask(callable);
        Cancelable cancelable = new BackgroundTask<>(callableTask)
                .subscribe(new TotpSuccessCallback(totpProcessor, authTrack), new TotpErrorCallback(totpProcessor, authTrack));
        // The handle is given to the processor's task runner, so the request is tracked with the
        // processor rather than with this fragment.
        totpProcessor.taskRunner.add(cancelable);
    }
}
