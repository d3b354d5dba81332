/*
 * Wraps a CardItem as a zero-argument Kotlin function whose invoke returns that item's
 * PromoCardButton, read from the item on every call.
 */
package app.promo.benefits;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardBackgroundSupplier extends Lambda implements Function0 {
    public final CardItem cardItem;

    public CardBackgroundSupplier(CardItem carouselAdapterItem) {
        super(0);
        this.cardItem = carouselAdapterItem;
    }

    @Override
    public Object invoke() {
        return this.cardItem.getButton();
    }
}
