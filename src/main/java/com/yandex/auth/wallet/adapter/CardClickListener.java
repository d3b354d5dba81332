/*
 * Click listener tied to one view holder. On click it calls the holder's static dispatch, which
 * gives that holder's current card to the adapter's click callback.
 */
package com.yandex.auth.wallet.adapter;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
  public final CardAdapter.CardViewHolder holder;

  public CardClickListener(CardAdapter.CardViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(
      CardAdapter.CardViewHolder holder
  ) {
    return new CardClickListener(holder);
  }

  @Override
  public void onClick(View v) {
    CardAdapter.CardViewHolder.dispatchClick(holder);
  }
}
