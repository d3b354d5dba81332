/*
 * Click listener that finishes the given AccountSelectorActivity without a result; onCreate
 * attaches it to the selector's container view.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

  public final AccountSelectorActivity activity;

  public CloseClickListener(AccountSelectorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AccountSelectorActivity.finishActivity(activity);
  }
}
