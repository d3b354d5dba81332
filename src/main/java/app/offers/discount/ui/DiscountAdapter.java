/*
 * Adapter for the horizontal icon strip in DiscountsView; each item is a fixed-size image of one
 * discount's icon. DiscountsView assigns the public discounts list directly and then calls
 * notifyDataSetChanged, so the adapter never copies or mutates the list. Every view type gets the
 * same freshly built image view. The null checks in the holder, onCreateViewHolder and
 * onBindViewHolder throw Kotlin's null-parameter exception.
 */
package app.offers.discount.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.model.entity.Offer;

import app.Dimens;
import d.i.a.b.e.r.f;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountAdapter extends RecyclerView.Adapter {
    /**
     * Kotlin's empty list is the start value, so getItemCount is 0 until DiscountsView sets real
     * data.
     */
    public List<Offer.Discount> discounts = EmptyList.INSTANCE;

    public static final class DiscountViewHolder extends RecyclerView.ViewHolder {
        /**
         * The image view is also the holder's whole item view.
         */
        public final AppCompatImageView icon;

        public DiscountViewHolder(AppCompatImageView appCompatImageView) {
            super(appCompatImageView);
            if (appCompatImageView != null) {
                this.icon = appCompatImageView;
            } else {
                Intrinsics.checkNotNullParameter(null, "icon");
                throw null;
            }
        }

        public final AppCompatImageView getIcon() {
            return this.icon;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list on each call, so a reassigned list must be followed by a notify
        // call.
        return this.discounts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            AppCompatImageView appCompatImageView = new AppCompatImageView(viewGroup.getContext());
            appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each cell is 26.58 by 18.76 dp. Add the 1.88 dp margins on both sides and each icon
            // takes 26.58 + 3.76 = 30.34 dp of row width.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) Dimens.dp(26.58d), (int) Dimens.dp(18.76d));
            layoutParams.setMarginStart((int) Dimens.dp(1.88d));
            layoutParams.setMarginEnd((int) Dimens.dp(1.88d));
            appCompatImageView.setLayoutParams(layoutParams);
            return new DiscountViewHolder(appCompatImageView);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscountViewHolder discountViewHolder = (DiscountViewHolder) viewHolder;
        if (discountViewHolder != null) {
            // The old image is cleared first so a recycled holder does not keep the previous
            // item's icon.
            discountViewHolder.getIcon().setImageDrawable(null);
            // A position outside the list throws from get; positions are expected to come from
            // getItemCount.
            f.a(discountViewHolder.getIcon(), this.discounts.get(position).icon);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }
}
