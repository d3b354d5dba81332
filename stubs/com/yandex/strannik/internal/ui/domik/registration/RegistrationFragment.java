package com.yandex.strannik.internal.ui.domik.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

// Stand-in for the sign-in SDK's RegistrationFragment (the maker's base of the name-entry screens, missing from
// the checkout; never taken from a registry). It shows the first- and last-name fields; "next" checks that both
// are filled, reports the step (prepareAuth) and hands the names to the screen (submitNames).
public abstract class RegistrationFragment<V extends BaseDomikViewModel, T extends DomikTrack> extends BaseDomikFragment<V, T> {
    public DomikTracker domikTracker;
    public EditText firstNameInput;
    public EditText lastNameInput;

    public abstract void submitNames(String firstName, String lastName);

    /** Reports the press of "next" on this step. */
    public void prepareAuth() {
        domikTracker.reportNextPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        domikTracker = eventReporter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_registration_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstNameInput = view.findViewById(R.id.edit_first_name);
        lastNameInput = view.findViewById(R.id.edit_last_name);
        nextButton.setOnClickListener(clicked -> onNextClick());
    }

    public void onNextClick() {
        String firstName = firstNameInput.getText().toString().trim();
        String lastName = lastNameInput.getText().toString().trim();
        if (firstName.isEmpty()) {
            onResult(new EventError("first_name.empty"));
        } else if (lastName.isEmpty()) {
            onResult(new EventError("last_name.empty"));
        } else {
            prepareAuth();
            submitNames(firstName, lastName);
        }
    }

    @Override
    public boolean isStandardAction(String errorCode) {
        return viewModel.errors.isValidationError(errorCode);
    }
}
