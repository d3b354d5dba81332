/*
 * Shows one bonus amount row: the text view is found once when the holder is created, and each
 * bind writes the item's formatted amount into it.
 */
package app.promo.benefits;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.drive.common.LayoutIds;
import app.resources3.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class BonusAmountViewHolder extends ItemViewHolder {
    public final TextView amountView;

    public BonusAmountViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.view_bonus_amount);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View findViewById = this.itemView.findViewById(ViewIds.bonusAmount);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.bonusAmount)");
        this.amountView = (TextView) findViewById;
    }

    /**
     * The item is cast to BonusAmountItem, so another item type throws ClassCastException; a null
     * passes the cast and is rejected by the check naming item.
     */
    @Override
    public void bind(Object item) {
        BenefitsItem.BonusAmountItem bonusAmountItem = (BenefitsItem.BonusAmountItem) item;
        if (bonusAmountItem != null) {
            this.amountView.setText(bonusAmountItem.getAmount().getFormattedAmount());
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
