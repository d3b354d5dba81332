/*
 * Adapter for the nested list of discount cards: it keeps the two click relays it is given and
 * passes the same pair to every DiscountCardViewHolder it creates, so taps on any card report
 * through one pair of relays. Its items are supplied by DiscountCardsViewHolder through setItems.
 */
package app.promo.benefits;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.BaseListAdapter;
import app.location.ui.ClickCallbackSetter;
import app.resources3.PromoCardButton;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountCardsAdapter extends BaseListAdapter {
    public ClickCallbackSetter<PromoCardButton> cardExtraInfoClicks;
    public ClickCallbackSetter<String> cardDescriptionUrlClicks;

    public DiscountCardsAdapter(ClickCallbackSetter<PromoCardButton> cardExtraInfoClicksInput, ClickCallbackSetter<String> cardDescriptionUrlClicksInput) {
        super(null, 1);
        if (cardExtraInfoClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "cardExtraInfoClicksInput");
            throw null;
        } else if (cardDescriptionUrlClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "cardDescriptionUrlClicksInput");
            throw null;
        } else {
            this.cardExtraInfoClicks = cardExtraInfoClicksInput;
            this.cardDescriptionUrlClicks = cardDescriptionUrlClicksInput;
        }
    }

    /**
     * The view type argument is ignored, so every row this adapter creates is a discount card; a
     * null parent is rejected with the name parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent != null) {
            return new DiscountCardViewHolder(parent, this.cardExtraInfoClicks, this.cardDescriptionUrlClicks);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
