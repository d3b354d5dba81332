/*
 * Routes a click on the forgot-password button to the fragment's static openRestorePassword, which
 * reports the event and opens the web restore page.
 */
package com.yandex.strannik.internal.ui.domik.password;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {
  public final PasswordFragment fragment;

  public ForgotPasswordClickListener(PasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    PasswordFragment.openRestorePassword(this.fragment);
  }
}
