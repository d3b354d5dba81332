/*
 * Adapts the password field's text-change notifications to the fragment; it ignores the changed
 * value and only clears the fragment's shown error.
 */
package com.yandex.strannik.internal.ui.domik.password;

import com.yandex.strannik.internal.async.ChangeListener;

public final class PasswordTextCallback implements ChangeListener {
  public final PasswordFragment fragment;

  public PasswordTextCallback(PasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object paramObject) {
    PasswordFragment.onPasswordTextChanged(this.fragment);
  }
}
