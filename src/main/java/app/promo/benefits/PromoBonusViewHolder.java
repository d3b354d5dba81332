/*
 * Renders a promo bonus row with its formatted amount and expiration time. The date pattern is
 * read from a string resource and turned into one SimpleDateFormat per holder, set to the default
 * locale and time zone. bind writes the amount, then formats the Date obtained from the item's
 * expirationDate into the time view.
 */
package app.promo.benefits;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.carousel.adapter.ItemViewHolder;
import app.drive.common.LayoutIds;
import app.resources3.StringIds;
import app.resources3.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class PromoBonusViewHolder extends ItemViewHolder {
    public final TextView amountView;
    public final TextView timeView;
    /**
     * SimpleDateFormat keeps mutable state while formatting, so this per-holder instance must only
     * be used from the thread that binds the list.
     */
    public final SimpleDateFormat timeFormat;

    public PromoBonusViewHolder(ViewGroup parent) {
        super(parent, LayoutIds.view_promo_bonus);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        View findViewById = this.itemView.findViewById(ViewIds.money);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.money)");
        this.amountView = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(ViewIds.time);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.time)");
        this.timeView = (TextView) findViewById2;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Locale and zone are read once here, so a change to either while the holder exists shows
        // only in holders created afterwards.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(view.getContext().getString(StringIds.benefits_caption_bonuses_time_format), Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        this.timeFormat = simpleDateFormat;
    }

    /**
     * A null item passes the cast and is rejected with the name item.
     */
    @Override
    public void bind(Object item) {
        BenefitsItem.PromoBonusItem promoBonusItem = (BenefitsItem.PromoBonusItem) item;
        if (promoBonusItem != null) {
            this.amountView.setText(promoBonusItem.amount.getFormattedAmount());
            TextView textView = this.timeView;
            Date date = d.i.a.b.e.r.f.a(promoBonusItem.expirationDate);
            String format = this.timeFormat.format(date);
            Intrinsics.checkExpressionValueIsNotNull(format, "formatter.format(date)");
            textView.setText(format);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }
}
