package com.yandex.strannik.internal.ui.domik.password;

import android.view.View;
import android.widget.EditText;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.ui.domik.AuthTrack;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the typed password. It picks full login routing or direct password auth depending on
 * whether the track already has an account.
 */
public final class ContinueClickListener implements View.OnClickListener {
  public final PasswordFragment fragment;
  public final EditText passwordEditText;

  public ContinueClickListener(PasswordFragment paramPasswordFragment, EditText paramEditText) {
    this.fragment = paramPasswordFragment;
    this.passwordEditText = paramEditText;
  }

  @Override
  public final void onClick(View paramView) {
    PasswordFragment localPasswordFragment = this.fragment;
    EditText localEditText = this.passwordEditText;
    localPasswordFragment.eventReporter2.reportNextPressed();
    String password = localEditText.getText().toString();
    PasswordViewModel localPasswordViewModel = (PasswordViewModel) localPasswordFragment.viewModel;
    // The track passed on carries the typed password; an empty field is sent as an empty string.
    AuthTrack authTrack = ((AuthTrack) localPasswordFragment.currentTrack).withPassword(password);
    String language = localPasswordFragment.getString(R.string.passport_ui_language);
    // A null UI language string throws before any request starts.
    if (language == null) {
      Intrinsics.checkNotNullParameter(null, "language");
      throw null;
    }
    // With no account, authorization starts from the login and language. A known account goes
    // straight to password auth.
    if (authTrack.account == null) {
      localPasswordViewModel.loginRouter.authorize(authTrack, language);
    } else {
      localPasswordViewModel.autoLoginRouter.authorizeByPassword(authTrack, authTrack.password, false);
    }
  }
}
