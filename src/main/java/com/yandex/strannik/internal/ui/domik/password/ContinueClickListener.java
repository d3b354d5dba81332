/*
 * Handles the continue button on the password screen. It reports the press and copies the typed
 * text into a new track with the password. It then hands that track to one of the view model's two
 * login paths, chosen by whether the track already holds an account.
 */
package com.yandex.strannik.internal.ui.domik.password;

import android.view.View;
import android.widget.EditText;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.ui.domik.AuthTrack;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener implements View.OnClickListener {
  public final PasswordFragment fragment;
  public final EditText passwordEditText;

  public ContinueClickListener(PasswordFragment fragment, EditText passwordEditText) {
    this.fragment = fragment;
    this.passwordEditText = passwordEditText;
  }

  @Override
  public final void onClick(View view) {
    PasswordFragment fragment = this.fragment;
    EditText passwordEditText = this.passwordEditText;
    fragment.eventReporter2.reportNextPressed();
    // The text is read only at click time, so it is whatever the field holds when the button is
    // pressed.
    String password = passwordEditText.getText().toString();
    PasswordViewModel viewModel = (PasswordViewModel) fragment.viewModel;
    AuthTrack authTrack = ((AuthTrack) fragment.currentTrack).withPassword(password);
    String language = fragment.getString(R.string.passport_ui_language);
    // A null language string stops here through the Kotlin null-check helper, before either login
    // path is reached.
    if (language == null) {
      Intrinsics.checkNotNullParameter(null, "language");
      throw null;
    }
    // With no account on the track, the login router decides what happens next. Otherwise the
    // password goes straight to the password authorizer with the flag false.
    if (authTrack.account == null) {
      viewModel.loginRouter.authorize(authTrack, language);
    } else {
      viewModel.autoLoginRouter.authorizeByPassword(authTrack, authTrack.password, false);
    }
  }
}
