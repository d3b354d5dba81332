package com.yandex.strannik.internal.ui.social.gimap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.country.ListParser;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.widget.InputFieldView;

// Stand-in for the sign-in SDK's first mail sign-in screen (the maker's GimapLoginFragment, missing from the
// checkout): the address and the password of a mail account, signed in by GimapIdentifierViewModel. Its state
// (the "current_state" argument) is LOGIN once the address is known and ERROR after a refused sign-in.
public class GimapLoginFragment extends BaseGimapFragment<GimapIdentifierViewModel> {
    public static final String TAG = GimapLoginFragment.class.getSimpleName();

    public enum State {
        LOGIN,
        ERROR
    }

    public InputFieldView emailInput;
    public InputFieldView passwordInput;
    public TextView errorText;

    @Override
    public GimapIdentifierViewModel createViewModel(Component component) {
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
        return new GimapIdentifierViewModel(getGimapViewModel(), daggerAppComponent.getEventReporter(), daggerAppComponent.getMailishLoginHelper());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.passport_fragment_gimap_login, container, false);
        emailInput = view.findViewById(R.id.input_login);
        passwordInput = view.findViewById(R.id.input_password);
        errorText = view.findViewById(R.id.error_text);
        Button signIn = view.findViewById(R.id.button_sign_in);
        signIn.setOnClickListener(v -> {
            errorText.setVisibility(View.GONE);
            viewModel.authViewModel.authorize(saveFormToTrack());
        });
        viewModel.statusEvent.observe(getViewLifecycleOwner(), state -> getArgumentsNonNull().putSerializable("current_state", state));
        return view;
    }

    @Override
    public GimapTrack applyDefaults(@NonNull GimapTrack track) {
        String email = ListParser.normalize(emailInput.getEditText().getText().toString().trim());
        String password = ListParser.normalize(passwordInput.getEditText().getText().toString());
        return GimapTrack.copyWith(track, email, password, null, null, null, 4 | 8 | 16);
    }

    @Override
    public void fillFields(@NonNull GimapTrack track) {
        emailInput.getEditText().setText(track.email);
        passwordInput.getEditText().setText(track.password);
    }

    @Override
    public void restoreState(@NonNull Bundle bundle) {
        // With the address known the password is what is left to type.
        if (bundle.getSerializable("current_state") == State.LOGIN) {
            passwordInput.getEditText().requestFocus();
        }
    }

    @Override
    public void showError(@NonNull GimapError error) {
        errorText.setText(error.textRes);
        errorText.setVisibility(View.VISIBLE);
    }
}
