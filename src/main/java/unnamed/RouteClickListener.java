/*
 * Click listener for a promo code row that calls PromoCodeViewHolder.toggleItem with its holder
 * and PromocodeItem. Kinds 0 and 1 behave identically, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.promo.benefits.BenefitsItem;
import app.promo.benefits.PromoCodeViewHolder;

public final class RouteClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs
    public final int kind;
    public final Object owner;
    /**
     * Must be a BenefitsItem.PromocodeItem and owner a PromoCodeViewHolder, or the casts in
     * onClick throw.
     */
    public final Object item;


    public RouteClickListener(final int kind, final Object owner, final Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }


    @Override
    public final void onClick(final View view) {
        switch(kind) {
            case 0: {
                PromoCodeViewHolder.toggleItem(
                        (PromoCodeViewHolder) owner, (BenefitsItem.PromocodeItem) item
                );
                return;
            }
            case 1: {
                PromoCodeViewHolder.toggleItem(
                        (PromoCodeViewHolder) owner, (BenefitsItem.PromocodeItem) item
                );
                return;
            }
        }

        throw null;
    }

}
