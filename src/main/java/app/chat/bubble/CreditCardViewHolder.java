/*
 * Renders a chat message showing a card: an icon looked up from the first four characters of the
 * card number, the last four characters as text, and an HH:mm timestamp. The constructor inflates
 * view_message_credit_card and finds the icon, number and timestamp views once, and bind fills
 * them for each item. The icon is set in two steps. First, a synchronous lookupBin either sets a
 * resource or clears the view. Then fetchBinInfo is called with the same four-character key and a
 * CreditIconSetter, which applies an icon url when it receives one.
 */
package app.chat.bubble;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.media.loading.MediaSource;
import app.support.chat.BinInfoProvider;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CreditCardViewHolder extends ItemViewHolder {
    public final BubbleHelper bubbleHelper;
    public final SimpleDateFormat timeFormat;
    public final MediaSource creditCardIconProvider;
    public final TextView cardNumber;
    public final TextView timestamp;
    public final ImageView iconView;

    /**
     * creditCardIconProvider must be a BinInfoProvider. bind casts it on every call and throws if it is not.
     */
    public CreditCardViewHolder(ViewGroup viewGroup, BubbleHelper bubbleHelper, MediaSource creditCardIconProvider) {
        super(viewGroup, R.layout.view_message_credit_card);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (bubbleHelper == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleHelper");
            throw null;
        } else if (creditCardIconProvider != null) {
            this.bubbleHelper = bubbleHelper;
            // Stored as a MediaSource, but every use in bind goes through a BinInfoProvider cast.
            this.creditCardIconProvider = creditCardIconProvider;
            View iconView = this.itemView.findViewById(R.id.icon);
            Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.findViewById(R.id.icon)");
            this.iconView = (ImageView) iconView;
            View timestampView = this.itemView.findViewById(R.id.timestamp);
            Intrinsics.checkExpressionValueIsNotNull(timestampView, "itemView.findViewById(R.id.timestamp)");
            this.timestamp = (TextView) timestampView;
            View cardNumberView = this.itemView.findViewById(R.id.card_number);
            Intrinsics.checkExpressionValueIsNotNull(cardNumberView, "itemView.findViewById(R.id.card_number)");
            this.cardNumber = (TextView) cardNumberView;
            this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else {
            Intrinsics.checkNotNullParameter(null, "creditCardIconProvider");
            throw null;
        }
    }

    @Override
    public void bind(Object item) {
        // The cast comes before the null check, so a non-null item of another bubble type fails
        // with ClassCastException rather than the named check.
        MessageBubble.CreditCardBubble creditCardBubble = (MessageBubble.CreditCardBubble) item;
        if (creditCardBubble == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The top margin is recomputed on each bind from this bubble and its replyTo, and is
        // skipped when no margin params are returned.
        ViewGroup.MarginLayoutParams marginLayoutParams = ViewUtilsKt.getMarginParams(view);
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = this.bubbleHelper.getTopMargin(creditCardBubble);
        }
        MediaSource iconProvider = this.creditCardIconProvider;
        // take returns the whole string when it is shorter than four characters and an empty
        // string for an empty number, so short input does not throw. For example,
        // "1234567812345678" gives the key "1234".
        String key = kotlin.text.StringsKt.take(creditCardBubble.cardNumber, 4);
        Integer iconRes = ((BinInfoProvider) iconProvider).lookupBin(key);
        // On a miss the image view is cleared, so it does not keep whatever it showed before this
        // bind.
        if (iconRes != null) {
            this.iconView.setImageResource(iconRes.intValue());
        } else {
            this.iconView.setImageDrawable(null);
        }
        ((BinInfoProvider) this.creditCardIconProvider).fetchBinInfo(kotlin.text.StringsKt.take(creditCardBubble.cardNumber, 4), new CreditIconSetter(this));
        // Only the last four characters are shown, so the same example displays "5678". takeLast
        // also returns the whole string when it is shorter than four.
        this.cardNumber.setText(kotlin.text.StringsKt.takeLast(creditCardBubble.cardNumber, 4));
        this.timestamp.setText(d.i.a.b.e.r.f.a(creditCardBubble.meta.getTimestamp(), this.timeFormat));
    }
}
