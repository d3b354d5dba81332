package unnamed;

import android.view.View;

import app.promo.benefits.BenefitsItem;
import app.promo.benefits.PromoCodeViewHolder;

/**
 * Tap on a promo code row of the benefits list: the chevron (id 0) and the title group (id 1)
 * both expand or collapse the row's details.
 */
public final class PromoCodeClickListener implements View.OnClickListener {
    public final int id;
    public final PromoCodeViewHolder holder;
    public final BenefitsItem.PromocodeItem item;

    public PromoCodeClickListener(int id, PromoCodeViewHolder holder, BenefitsItem.PromocodeItem item) {
        this.id = id;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PromoCodeViewHolder.access$toggleItem(holder, item);
    }
}
