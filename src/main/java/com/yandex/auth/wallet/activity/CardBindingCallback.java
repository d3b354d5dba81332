/*
 * Passes the binding fragment's loading notifications on to its activity. Each setLoading call
 * copies the same value into the activity's back-press block, so back is ignored exactly while
 * loading is true.
 */
package com.yandex.auth.wallet.activity;

import com.yandex.auth.wallet.cardbinding.CardBindingFragment;

public final class CardBindingCallback implements CardBindingFragment.LoadingListener {
  public final CardBindingActivity activity;

  public CardBindingCallback(CardBindingActivity activity) {
    this.activity = activity;
  }

  public static CardBindingFragment.LoadingListener create(CardBindingActivity activity) {
    return new CardBindingCallback(activity);
  }

  @Override
  public void setLoading(boolean isLoading) {
    CardBindingActivity.setBackPressBlocked(activity, isLoading);
  }
}
