/*
 * Long-click listener tied to one view holder. It hands that holder's current card to the
 * adapter's long-click callback and returns the dispatch result, which is always true, so the
 * gesture counts as consumed.
 */
package com.yandex.auth.wallet.adapter;

import android.view.View;

public final class CardLongClickListener implements View.OnLongClickListener {
  public final CardAdapter.CardViewHolder holder;

  public CardLongClickListener(CardAdapter.CardViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnLongClickListener create(
      CardAdapter.CardViewHolder holder
  ) {
    return new CardLongClickListener(holder);
  }

  @Override
  public boolean onLongClick(View v) {
    return CardAdapter.CardViewHolder.dispatchLongClick(holder);
  }
}
