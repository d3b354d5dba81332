/*
 * Shared base for password-entry screens in the domik flow. It inflates the registration
 * choose-password layout, wires the next button, text changes and the keyboard done action, and
 * hands the typed text to the subclass through submitPassword. Subclasses also supply
 * clearViewCache, which runs on each view teardown. Error codes that mention a password are
 * treated as standard actions.
 */
package com.yandex.strannik.internal.ui.domik.choosepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;
import com.yandex.strannik.internal.ui.widget.OnImeDoneListener;

import kotlin.Unit;

public abstract class BaseChoosePasswordFragment<V extends BaseDomikViewModel, T extends DomikTrack>
        extends BaseDomikFragment<V, T> {

    /**
     * Assigned in onViewCreated and read on each submit; it stays null until the view has been
     * created.
     */
    public EditText editPassword;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.passport_fragment_domik_registration_choose_password, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textMessage = view.findViewById(R.id.text_message);
        editPassword = view.findViewById(R.id.edit_password);

        if (savedInstanceState == null) {
            // The toggle is clicked only on a freshly created view; when saved state is being
            // restored the click is skipped, so a recreated screen does not toggle it again.
            view.findViewById(R.id.text_input_password_toggle).performClick();
        }

        // The button and the IME done action share one path, so both report the press and submit
        // identically.
        nextButton.setOnClickListener(v -> submitTypedPassword());
        // Any edit clears a shown error, so the message disappears as soon as the user starts
        // correcting the password.
        editPassword.addTextChangedListener(new AfterTextChangedListener(text -> hideError()));
        editPassword.setOnEditorActionListener(new OnImeDoneListener(() -> {
            submitTypedPassword();
            return Unit.INSTANCE;
        }));

        BaseFragment.showKeyboard(editPassword);
    }

    public abstract void clearViewCache();

    @Override
    public final boolean isStandardAction(@NonNull final String errorCode) {
        // Plain case-sensitive substring test: a code with "password" anywhere in it returns true,
        // while a code containing only "PASSWORD" does not match.
        return errorCode.contains("password");
    }

    public abstract void submitPassword(@NonNull String password);

    /**
     * The password is submitted as typed, as the login screen sends it, so surrounding whitespace
     * is kept; an empty entry is still submitted.
     */
    private void submitTypedPassword() {
        String password = editPassword.getText().toString();
        // The press is reported before submitPassword runs, so it is logged even if the submission
        // itself goes on to fail.
        eventReporter.reportNextPressed();
        submitPassword(password);
    }
}
