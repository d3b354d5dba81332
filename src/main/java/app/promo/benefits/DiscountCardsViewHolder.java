/*
 * Hosts a row that contains its own RecyclerView of discount cards. Each holder builds one
 * DiscountCardsAdapter in its constructor, passing down the click relays from the outer list, and
 * bind replaces that adapter's items with the cards carried by a CardsItem. Recycling the row
 * therefore reuses the same inner adapter and relays for the new cards.
 */
package app.promo.benefits;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.ItemViewHolder;
import app.location.ui.ClickCallbackSetter;
import app.drive.common.LayoutIds;
import app.resources3.PromoCardButton;
import app.resources3.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountCardsViewHolder extends ItemViewHolder {
    public final RecyclerView recyclerView;
    public final DiscountCardsAdapter cardsAdapter;

    public DiscountCardsViewHolder(ViewGroup parent,
                                   ClickCallbackSetter<PromoCardButton> cardExtraInfoClicksInput,
                                   ClickCallbackSetter<String> cardDescriptionUrlClicksInput) {
        super(parent, LayoutIds.view_discount_cards);

        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (cardExtraInfoClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "cardExtraInfoClicksInput");
            throw null;
        } else if (cardDescriptionUrlClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "cardDescriptionUrlClicksInput");
            throw null;
        } else {
            // Created and attached once per holder, so bind only swaps the item list and the inner
            // adapter keeps the relays it was given here.
            View findViewById = this.itemView.findViewById(ViewIds.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.recycler_view)");
            this.recyclerView = (RecyclerView) findViewById;
            this.cardsAdapter = new DiscountCardsAdapter(cardExtraInfoClicksInput, cardDescriptionUrlClicksInput);
            this.recyclerView.setAdapter(this.cardsAdapter);
        }
    }

    /**
     * A null item passes the cast and is rejected with the name item; the cardAdapterItems list is
     * handed to setItems as it is.
     */
    @Override
    public void bind(Object item) {
        BenefitsItem.CardsItem cardsItem = (BenefitsItem.CardsItem) item;
        if (cardsItem != null) {
            this.cardsAdapter.setItems(cardsItem.cardAdapterItems);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
