/*
 * Renders one discount row with an icon, a title, a discount value and a formatted description.
 * Views are looked up once in the constructor. Each bind sets the title, value and description
 * texts and recomputes whether the value view is shown, so a recycled holder does not keep the
 * previous item's text or visibility.
 */
package app.promo.benefits;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.drive.common.LayoutIds;
import app.resources3.ViewIds;
import app.ui.markup.TagFormatter;
import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountViewHolder extends ItemViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView descriptionView;

    public DiscountViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.view_discount);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View findViewById = this.itemView.findViewById(ViewIds.icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.icon)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(ViewIds.title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(ViewIds.value);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.value)");
        this.valueView = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(ViewIds.description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.description)");
        this.descriptionView = (TextView) findViewById4;
    }

    /**
     * An item that is not a DiscountItem fails the cast; a null item passes it and is rejected
     * with the name item at the end of the method.
     */
    @Override
    public void bind(Object item) {
        BenefitsItem.DiscountItem discountItem = (BenefitsItem.DiscountItem) item;
        if (discountItem != null) {
            d.i.a.b.e.r.f.a(this.iconView, discountItem.icon);
            this.titleView.setText(discountItem.title);
            this.valueView.setText(discountItem.getDiscount());
            // The value view is shown only when the discount text is not blank, and isBlank counts
            // whitespace-only text as blank, so " " hides it while "10%" shows it.
            ViewUtilsKt.setVisible(this.valueView, !kotlin.text.StringsKt.isBlank((CharSequence) discountItem.getDiscount()));
            TextView textView = this.descriptionView;
            TagFormatter tagFormatter = TagFormatter.instance;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // The description's formatter listener is EmptyStringConsumer, which only rejects null
            // and otherwise ignores the url, unlike DiscountCardViewHolder, whose listener
            // forwards urls to a relay.
            textView.setText(tagFormatter.format(context, discountItem.details, EmptyStringConsumer.INSTANCE));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }
}
