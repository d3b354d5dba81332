/*
 * Shows one payment card: its last four digits, a brand icon and a logo loaded by BIN, a check
 * mark for the active card and a dots button. Tapping the dots runs CardMenuClick, which either
 * deletes the active card through onDelete or opens a popup menu whose item listener calls
 * onDelete or onActive. Child views are found through findCachedView.
 */
package app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.ViewIds;
import app.api.ApiConfig;
import app.ui.parking.card.BankCardDetector;
import app.ui.util.ViewUtilsKt;
import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.R;
import androidx.appcompat.widget.PopupMenu;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NonNullTextValidator;

public final class CreditCardView extends FrameLayout {
  @Override
  public void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    // When the window stops being visible, any open menu is dismissed and dropped, so
    // none outlives the window.
    if (visibility != View.VISIBLE) {
      androidx.appcompat.widget.PopupMenu menu = popupMenu;
      if (menu != null) {
        menu.dismiss();
      }

      popupMenu = null;
    }
  }

  /**
   * Active state has no field of its own: it is read back from the check mark's visibility, which
   * setActive sets.
   */
  public final boolean getActive() {
    ImageView checkView = (ImageView)findCachedView(ViewIds.check);
    Intrinsics.checkExpressionValueIsNotNull(checkView, "check");
    return checkView.getVisibility() == View.VISIBLE;
  }

  /**
   * Hiding with INVISIBLE keeps the check mark's space in the layout; the dots icon turns into a
   * trash can on the active card, where a tap deletes at once.
   */
  public final void setActive(boolean active) {
    ImageView checkView;
    if (active) {
      checkView = (ImageView)findCachedView(ViewIds.check);
      Intrinsics.checkExpressionValueIsNotNull(checkView, "check");
      checkView.setVisibility(View.VISIBLE);
      ((ImageView)findCachedView(ViewIds.dots)).setImageResource(R.drawable.vec_trash);
    } else {
      checkView = (ImageView)findCachedView(ViewIds.check);
      Intrinsics.checkExpressionValueIsNotNull(checkView, "check");
      checkView.setVisibility(View.INVISIBLE);
      ((ImageView)findCachedView(ViewIds.dots)).setImageResource(R.drawable.vec_dots);
    }

  }

  public final Card getCard() {
    return card;
  }

  /**
   * Shows the last four characters of the number, e.g. 4111111111111111 gives 1111; a shorter
   * number is shown whole, and a null card or number leaves the text empty.
   */
  public final void setCard(Card newCard) {
    card = newCard;
    AppCompatTextView numberView = (AppCompatTextView)findCachedView(ViewIds.number);
    Intrinsics.checkExpressionValueIsNotNull(numberView, "number");
    String cardNumber;
    String processedNumber = null;
    if (newCard != null && (cardNumber = newCard.getNumber()) != null) {
      processedNumber = kotlin.text.StringsKt.takeLast(cardNumber, 4);
    }
    numberView.setText((CharSequence)processedNumber);
    ((AppCompatTextView)findCachedView(ViewIds.number)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_circles, 0, 0, 0);
    AppCompatTextView paddedView = (AppCompatTextView)findCachedView(ViewIds.number);
    Intrinsics.checkExpressionValueIsNotNull(paddedView, "number");
    paddedView.setCompoundDrawablePadding((int)Dimens.dpToPx(12));

    if (newCard != null) {
      String bin = newCard.getBin();
      // The brand icon and logo are set up only when the card has a BIN; the icon is made visible
      // only if BankCardDetector returns an icon for the card's payment system.
      if (bin != null) {
        Intrinsics.checkExpressionValueIsNotNull(bin, "it");
        final WeakReference<ImageView> imageRef = new WeakReference<>((ImageView)findCachedView(ViewIds.icon));

        BankCardDetector detector = BankCardDetector.INSTANCE;
        Card localCard = card;
        String brand = localCard != null ? localCard.getSystem() : null;
        Integer iconId = detector.getBrandIcon(brand);

        if (iconId != null) {
          ImageView iconView = (ImageView)findCachedView(ViewIds.icon);
          Intrinsics.checkExpressionValueIsNotNull(iconView, "icon");
          iconView.setVisibility(View.VISIBLE);
          ((ImageView)findCachedView(ViewIds.icon)).setBackgroundResource(R.drawable.bg_card_small);
          ((ImageView)findCachedView(ViewIds.icon)).setImageResource(iconId);
        }

        // The callback holds the icon view weakly, so a pending load does not keep this view
        // alive; when a logo arrives it updates that same icon view.
        ApiConfig.INSTANCE
                .loadCardLogo(bin, new CardImageCallback(imageRef));
      }
    }

  }

  public final Function1<String, Unit> getOnActive() {
    return (Function1<String, Unit>) this.onActive;
  }

  /**
   * The callback must be non-null; the Kotlin check throws otherwise.
   */
  public final void setOnActive(Function1<? super String, Unit> callback) {
    Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
    this.onActive = callback;
  }

  public final Function1<String, Unit> getOnDelete() {
    return (Function1<String, Unit>) this.onDelete;
  }

  public final void setOnDelete(Function1<? super String, Unit> callback) {
    Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
    this.onDelete = callback;
  }

  public CreditCardView(Context context, AttributeSet attrs, int defaultsMask) {
    // bit 2 of the mask means the attributes were left out by the caller
    super(context, (defaultsMask & 2) != 0 ? null : attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    LayoutInflater.from(context).inflate(R.layout.view_credit_card, this);
    ImageView dotsView = (ImageView)findCachedView(ViewIds.dots);
    Intrinsics.checkExpressionValueIsNotNull(dotsView, "dots");
    ViewUtilsKt.tapDelayed(dotsView, new CardMenuClick(this));
  }

  /**
   * Looks each child up once by id and keeps it in viewCache, which is created on first use; a
   * lookup that finds nothing stores null and is retried on the next call.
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

  public Function1<? super String, Unit> onDelete = NonNullTextValidator.alternateValidator;
  public Function1<? super String, Unit> onActive = NonNullTextValidator.defaultValidator;
  public Card card;
  /**
   * The menu currently open from the dots button, or null; CardMenuClick sets it, and it is
   * cleared on dismissal or when the window stops being visible.
   */
  public androidx.appcompat.widget.PopupMenu popupMenu;
  public HashMap viewCache;

}
