/*
 * A card row for picking one card. setCard shows the last four digits of the card number next to
 * the card-circles icon, and setChecked swaps the radio image between checked and unchecked. Child
 * views are found through findCachedView.
 */
package app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.ViewIds;
import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.R;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableCardView extends FrameLayout {

  public SelectableCardView(Context context, AttributeSet attrs, int defaultsMask) {
    // bit 2 of the mask means the attributes were left out by the caller
    super(context, (defaultsMask & 2) != 0 ? null : attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    LayoutInflater.from(context).inflate(R.layout.view_selectable_card, this);
  }

  /**
   * Each id is looked up once and kept in viewCache, which is made on first use; a miss stores
   * null and is searched again next time.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public final Card getCard() {
    return this.card;
  }

  public final void setCard(Card newCard) {
    this.card = newCard;
    AppCompatTextView numberView = (AppCompatTextView)this.findCachedView(ViewIds.number);
    Intrinsics.checkExpressionValueIsNotNull(numberView, "number");
    String text = null;
    String number;
    // A null card or number leaves the text empty; otherwise the last four characters are kept,
    // e.g. 5500000000000004 becomes 0004.
    if (newCard != null && (number = newCard.getNumber()) != null) {
      text = kotlin.text.StringsKt.takeLast(number, 4);
    }

    numberView.setText((CharSequence)text);
    ((AppCompatTextView)this.findCachedView(ViewIds.number)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_circles, 0, 0, 0);
    numberView = (AppCompatTextView)this.findCachedView(ViewIds.number);
    Intrinsics.checkExpressionValueIsNotNull(numberView, "number");
    // The 12 dp gap between the icon and the digits is converted to pixels and truncated to an
    // int.
    numberView.setCompoundDrawablePadding((int)Dimens.dpToPx(12));

  }

  /**
   * Only the image changes; the checked state is not stored, so the caller keeps track of which
   * card is selected.
   */
  public final void setChecked(boolean checked) {
    AppCompatImageView radioView = (AppCompatImageView)this.findCachedView(ViewIds.radio);
    int imageRes;
    if (checked) {
      imageRes = R.drawable.vec_checked;
    } else {
      imageRes = R.drawable.vec_unchecked;
    }

    radioView.setImageResource(imageRes);
  }

  public HashMap viewCache;
  public Card card;

}
