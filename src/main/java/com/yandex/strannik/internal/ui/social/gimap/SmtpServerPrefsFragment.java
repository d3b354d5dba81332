/*
 * Server-settings form for the SMTP step: it reuses the shared server-settings layout but retitles
 * it, prefills the port and shows an email field. applyDefaults folds the typed email, when there
 * is one, and the SMTP form into the track. The sign-in button saves the form to the shared track
 * and hands that track to the auth model of GimapServerPrefsModel.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.country.ListParser;

public class SmtpServerPrefsFragment extends BaseGimapServerPrefsFragment {

    public static final String TAG = SmtpServerPrefsFragment.class.getSimpleName();

    @Override
    public final GimapTrack applyDefaults(@NonNull GimapTrack gimapTrack) {
        String readEmail = readEmail();
        GimapServerSettings readFormData = collectServerSettings();
        String email = gimapTrack.email;
        // A null from readEmail keeps the email the track already had.
        if (readEmail != null) {
            email = readEmail;
        }
        return GimapTrack.copyWith(gimapTrack, email, null, null, readFormData, null, 22);
    }

    @Override
    public final void fillFields(@NonNull GimapTrack gimapTrack) {
        super.fillFields(gimapTrack);
        // The email box is filled after the shared fields, from the track's email.
        this.emailInput.getEditText().setText(gimapTrack.email);
    }

    @NonNull
    @Override
    public final GimapServerSettings createFormData(@NonNull GimapTrack gimapTrack) {
        return gimapTrack.smtpSettings;
    }

    /**
     * The form is saved to the shared track first, so authorize receives what is on screen. The
     * view model is cast to GimapServerPrefsModel, so this fragment must be paired with that
     * model.
     */
    @Override
    public final void onSignInClicked() {
        ((GimapServerPrefsModel) this.viewModel).authViewModel.authorize(saveFormToTrack());
    }

    @Override
    public final boolean isFormValid() {
        // Adds an email check to the base form checks; for example, "me@mail" passes and "me@"
        // fails.
        return super.isFormValid() && BaseGimapFragment.isValidEmail(readEmail());
    }

    @Override
    public final void onViewsCreated(@NonNull View view) {
        ((TextView) view.findViewById(R.id.gimap_server_prefs_step_text)).setText(R.string.passport_gimap_server_prefs_smtp_step_text);
        ((TextView) view.findViewById(R.id.gimap_server_prefs_title)).setText(R.string.passport_gimap_server_prefs_smtp_title);
        ((EditText) view.findViewById(R.id.gimap_edit_host)).setHint(R.string.passport_gimap_server_prefs_smtp_host_hint);
        EditText editText = (EditText) view.findViewById(R.id.gimap_input_port);
        // 465 is both the prefilled value and the hint, so the number still shows after the user
        // clears the field.
        editText.setText("465");
        editText.setHint("465");
        ((EditText) view.findViewById(R.id.gimap_edit_login)).setHint(R.string.passport_gimap_server_prefs_smtp_login_hint);
        ((EditText) view.findViewById(R.id.gimap_edit_password)).setHint(R.string.passport_gimap_server_prefs_smtp_pass_hint);
        view.findViewById(R.id.gimap_email_title).setVisibility(View.VISIBLE);
        this.emailInput.setVisibility(View.VISIBLE);
        this.signInButton.setText(R.string.passport_login);
    }

    public final String readEmail() {
        return ListParser.normalize(this.emailInput.getEditText().getText().toString().trim());
    }
}
