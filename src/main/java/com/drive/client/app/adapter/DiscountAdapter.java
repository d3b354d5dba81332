/*
 * Binds each discount to a row inflated from view_discount; DiscountHolder looks up the icon,
 * title, description and value views once per row. A null title or description shows as empty text
 * and a null discount as 0, so a partly filled discount still renders.
 */
package com.drive.client.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.address.picker.EmptyStringConsumer;
import app.ui.markup.TagFormatter;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * The rows of view.DiscountView's list: one discount a row, its icon, title, description (markup,
 * links not followed) and value in percent, as the built discount list (app.offers.discount.ui.
 * DiscountListView) shows them. The owner replaces the whole list and notifies.
 */
public final class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountHolder> {
    /**
     * Starts as the empty list, so getItemCount returns 0 before any list is set.
     */
    public List<Offer.Discount> discounts = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return discounts.size();
    }

    @Override
    public DiscountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still applies its layout params.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_discount, parent, false);
        return new DiscountHolder(row);
    }

    @Override
    public void onBindViewHolder(DiscountHolder holder, int position) {
        Offer.Discount discount = discounts.get(position);
        Context context = holder.itemView.getContext();
        // Rows are recycled, so the icon left from the discount last bound to this holder is
        // cleared before the new one is loaded.
        holder.icon.setImageDrawable(null);
        ViewUtilsKt.loadImage(holder.icon, discount.icon);
        holder.title.setText(discount.title != null ? discount.title : "");
        holder.description.setText(TagFormatter.instance.format(context,
                discount.description != null ? discount.description : "", EmptyStringConsumer.INSTANCE));
        // The discount is a fraction: 0.25 shows as 25.
        float fraction = discount.discount != null ? discount.discount.floatValue() : 0.0f;
        // The float is widened to double before the multiply. For example, 0.1f becomes about
        // 10.000000149, so the text shown depends on how PriceFormat.formatPrice rounds that
        // value.
        holder.value.setText(context.getString(R.string.discount_format, PriceFormat.formatPrice(100.0d * fraction)));
    }

    public static final class DiscountHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final TextView value;

        public DiscountHolder(View row) {
            super(row);
            icon = row.findViewById(R.id.icon);
            title = row.findViewById(R.id.title);
            description = row.findViewById(R.id.description);
            value = row.findViewById(R.id.value);
        }
    }
}
