/*
 * Shows one row that sums up the distinct discounts across a list of offers. The row has a title
 * on the left, a horizontal list of discount items in the middle, and the total discount plus an
 * arrow on the right. setOffers collects and deduplicates the discounts, fills the texts and the
 * adapter, and sets a click handler that holds the row weakly together with the discount list. It
 * hides the row when no discount qualifies. onContentMeasured places the children around the
 * vertical centre and gives the list whatever width the title and total leave.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import app.Dimens;
import core.mobile.base.app.adapter.DiscountAdapter;
import core.mobile.base.app.screen.noorder.callbacks.DefaultDiscountsCallback;
import core.mobile.base.app.screen.noorder.callbacks.DiscountLineClick;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DiscountLine extends CommonLayout {
    public final FontText titleView;
    public final FontText discountView;
    public final AppCompatImageView arrowView;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final DiscountAdapter adapter;
    /**
     * Callback slot for outside code; it starts as DefaultDiscountsCallback.INSTANCE and
     * setOnDiscounts refuses null.
     */
    public b_2<? super List<Offer.Discount>,l_2> onDiscounts;

    public DiscountLine(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        layoutManager = new LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL, false);
        adapter = new DiscountAdapter();
        onDiscounts = DefaultDiscountsCallback.INSTANCE;

        titleView = new FontText(context, null);
        titleView.setFont(FontType.REGULAR);
        titleView.setFontSize(16);
        titleView.setTextColor(0xff000000);
        addView(titleView);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addView(recyclerView);

        discountView = new FontText(context, null);
        discountView.setFont(FontType.MEDIUM);
        discountView.setFontSize(16);
        discountView.setTextColor(0xff000000);
        addView(discountView);

        arrowView = new AppCompatImageView(context);
        arrowView.setImageResource(R.drawable.vec_arrow_right);
        addView(arrowView);
    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        final int centerY = height/2;

        titleView.measure(ViewUtilsKt.UNSPECIFIED_SIZE, ViewUtilsKt.UNSPECIFIED_SIZE);
        // The title is pinned to the left edge and the arrow to the right; the total and the list
        // are then positioned from their edges, so this order must stay.
        ViewUtilsKt.layoutCenter(titleView, titleView.getMeasuredWidth()/2, centerY);

        arrowView.measure(ViewUtilsKt.UNSPECIFIED_SIZE, ViewUtilsKt.UNSPECIFIED_SIZE);
        ViewUtilsKt.layoutCenter(arrowView, width - arrowView.getMeasuredWidth()/2, centerY);

        discountView.measure(ViewUtilsKt.UNSPECIFIED_SIZE, ViewUtilsKt.UNSPECIFIED_SIZE);
        // The total ends 16dp before the arrow; the list below reads its left edge, so it is laid
        // out first.
        ViewUtilsKt.layoutCenter(discountView, arrowView.getLeft() - (int)Dimens.dp(16) -
            discountView.getMeasuredWidth()/2, centerY);

        // The discount list fills the space between the title and the total.
        recyclerView.measure(
            MeasureSpec.makeMeasureSpec(discountView.getLeft()
                - titleView.getRight() - (int)Dimens.dp(22.24), MeasureSpec.AT_MOST),
            ViewUtilsKt.UNSPECIFIED_SIZE);
        // The cap subtracts twice 11.12dp and the list is centred 11.12dp left of the total, so a
        // full-width list leaves about 11dp on each side. At density 1, with title right 100 and
        // total left 300: cap 300-100-22 = 178, centre 300-11-89 = 200, so the list spans 111 to
        // 289. A shorter list stays next to the total.
        ViewUtilsKt.layoutCenter(recyclerView, discountView.getLeft() - (int)Dimens.dp(11.12) -
            recyclerView.getMeasuredWidth()/2, centerY);

        setMeasuredDimension(width, height);
    }

    /**
     * The field is declared with a wildcard, so the double cast is needed to hand it out with the
     * exact type.
     */
    public final b_2<List<Offer.Discount>,l_2> getOnDiscounts() {
        return (b_2<List<Offer.Discount>,l_2>) (b_2) onDiscounts;
    }

    public final void setOffers(final Offer.List offers) {
        // Ids seen so far; the first discount with a given id wins, and later copies from other
        // offers are dropped, so the list keeps first-seen order.
        final Set<String> ids = new LinkedHashSet<>();
        final List<Offer.Discount> discounts = new ArrayList<>();

        if (offers != null) {
            if (offers.offers != null)
                for (final Offer offer : offers.offers) {
                    if (offer.discounts != null) {
                        for (final Offer.Discount discount :
                            offer.discounts) {
                            // A missing id is keyed as the empty string, so all discounts without
                            // an id count as one and only the first of them is kept.
                            final String id = discount.id != null ?
                                discount.id : "";
                            if (!ids.contains(id) &&
                                j_2.a(discount.visible, true)) {
                                ids.add(id);
                                discounts.add(discount);
                            }
                        }
                    }
                }
        }

        // An empty result, including a null offer list, hides the row and leaves the old texts and
        // adapter items as they were.
        if (discounts.isEmpty()) {
            ViewUtilsKt.setVisible(this, false);
        } else {
            // Each value is multiplied by 100 before summing, and a null value adds nothing:
            // discounts 0.25 and 0.5 give 25 + 50 = 75, which is then formatted into
            // discount_format.
            double price = 0.0;
            for (final Offer.Discount discount : discounts)
                price += (discount.discount != null ?
                    (double) discount.discount : 0.0)*100.0;

            final String text = ViewUtilsKt.format(price);
            discountView.setText(getContext().getString(
                R.string.discount_format, text));
            // The singular title is used only for exactly one distinct discount.
            titleView.setText(getContext().getString(discounts.size() == 1 ?
                R.string.discount_one : R.string.discount_many));

            ViewUtilsKt.onClick(this, new DiscountLineClick(new WeakReference<>(this), discounts));
            // Scrolling back to the first item before the data is swapped keeps a new list from
            // opening mid-scroll.
            layoutManager.scrollToPositionWithOffset(0, 0);
            adapter.items = discounts;
            adapter.notifyDataSetChanged();
            ViewUtilsKt.setVisible(this, true);
        }
    }

    public final void setOnDiscounts(final b_2<? super List<Offer.Discount>,l_2> value) {
        if (value != null) {
            onDiscounts = value;
        } else throw new NullPointerException("value");
    }
}
