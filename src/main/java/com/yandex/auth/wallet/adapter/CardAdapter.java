/*
 * RecyclerView adapter that shows each card as a row with its masked number, a payment-system icon
 * and an optional bank logo loaded through an ImageLoader. Each view holder installs click and
 * long-click listeners once; at click time they read the holder's current item and pass its card
 * to the adapter's callbacks. The logo ImageView's tags hold the logo URL and the pending load
 * request, so a recycled row can keep or cancel an earlier load.
 */
package com.yandex.auth.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.api.Card;
import com.yandex.auth.wallet.util.Card2;
import com.yandex.auth.wallet.util.CardTypeIcons;
import com.yandex.auth.wallet.network.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
  public interface CardClickCallback {
    void onCardClick(Card card);
  }

  public interface CardLongClickCallback {
    void onCardLongClick(Card card);
  }

  public final class CardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on each bind, so a recycled holder's listeners report the card it currently shows
     * rather than the one it was created for.
     */
    public Card2 item;
    public final TextView nameView;
    public final ImageView typeView;
    public final ImageView bankLogoView;

    public CardViewHolder(View itemView) {
      super(itemView);

      nameView = itemView.findViewById(R.id.text_card_display_name);
      typeView = itemView.findViewById(R.id.image_card_type);
      bankLogoView = itemView.findViewById(R.id.image_card_bank_logo);

      // Listeners are attached once per holder, not per bind, which works because they go through
      // the mutable item field.
      itemView.setOnLongClickListener(CardLongClickListener.create(this));
      itemView.setOnClickListener(CardClickListener.create(this));
    }

    private void bind(Card2 item) {
      this.item = item;
      nameView.setText(item.card.getMaskedNumber());
      typeView.setImageResource(CardTypeIcons.forSystem(item.card.getSystem()).iconRes);

      if (item.imageUrl != null) {
        String tag = (String) bankLogoView.getTag(R.id.icon_url);
        ImageLoader.Request request =
            (ImageLoader.Request) bankLogoView.getTag(R.id.icon_canceller);
        // Keep a pending request for the same logo, cancel one for another logo
        if (TextUtils.equals(tag, item.imageUrl)) {
          if (request != null) {
            return;
          }
        } else if (request != null) {
          request.cancel();
        }
        // The new request is stored on the view so the next bind of this recycled view can find it
        // and cancel or keep it.
        request =
            imageLoader.load(item.imageUrl, CardImageTarget.create(bankLogoView));
        bankLogoView.setTag(R.id.icon_canceller, request);
        bankLogoView.setVisibility(View.VISIBLE);
      } else {
        // Without a URL the logo slot collapses, and any earlier bitmap stays hidden.
        bankLogoView.setVisibility(View.GONE);
      }
    }

    /**
     * Static entry points used by the listener classes; they reach the enclosing adapter's
     * callbacks through outer().
     */
    public static void dispatchClick(CardViewHolder holder) {
      holder.outer().clickCallback.onCardClick(holder.item.card);
    }

    public static boolean dispatchLongClick(CardViewHolder holder) {
      holder.outer().longClickCallback.onCardLongClick(holder.item.card);
      // Returning true marks the long click as consumed, so Android does not also deliver a
      // regular click for the same gesture.
      return true;
    }

    private CardAdapter outer() {
      return CardAdapter.this;
    }
  }

  public final CardLongClickCallback longClickCallback;
  public final CardClickCallback clickCallback;
  public final ImageLoader imageLoader;
  /**
   * The adapter's own list; setItems copies the incoming elements into it, so later changes to the
   * caller's list don't shift positions.
   */
  public final List<Card2> items = new ArrayList<>();

  public CardAdapter(
      ImageLoader imageLoader,
      CardClickCallback clickCallback,
      CardLongClickCallback longClickCallback
  ) {
    this.imageLoader = imageLoader;
    this.clickCallback = clickCallback;
    this.longClickCallback = longClickCallback;
  }

  @Override
  public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so the
    // row's layout params are resolved.
    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.item_card, parent, false);

    return new CardViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(
      CardViewHolder holder,
      int position) {
    Card2 cardItem = items.get(position);

    holder.bind(cardItem);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  private void setItems(List<Card2> items) {
    this.items.clear();
    this.items.addAll(items);
    // Signals a full refresh, so all visible rows are rebound without per-item animations.
    notifyDataSetChanged();
  }
}
