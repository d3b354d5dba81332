/*
 * Shows a one-row summary of the visible discounts in a list of offers: a one/many label, a
 * horizontal strip of icons, the total percentage and an arrow. setOffers filters the discounts,
 * hides the view if none remain, and otherwise fills the texts. It then hands the list to the
 * adapter and makes tapping pass that list to onDiscounts. onMeasureContent lays the children out
 * left to right, relying on positions of views placed earlier in the same pass.
 */
package app.offers.discount.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.resources3.DrawableResources;
import app.resources3.FontResources;
import app.resources3.StringIds;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.Offer;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountsView extends NestedScrollLayout {
    /**
     * Owned by this view; only setOffers replaces its list.
     */
    public final DiscountAdapter adapter;
    /**
     * Orientation 0 is horizontal and the layout is not reversed, so icons run left to right.
     */
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
    public final AppCompatImageView arrowView;
    public final RecyclerView iconList;
    /**
     * Starts as a no-op listener, so a tap before any real listener is set does nothing.
     */
    public Function1<? super List<Offer.Discount>, Unit> onDiscounts;
    public final AppCompatTextView percentView;
    public final AppCompatTextView summaryView;

    public DiscountsView(Context context, AttributeSet attributeSet, int defaultsMask) {
        // When bit 2 of defaultsMask is set, attributeSet is ignored and null is passed instead.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.adapter = new DiscountAdapter();
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        f.a(appCompatTextView, FontResources.yandex_sans_regular);
        f.a(appCompatTextView, 16.0f);
        appCompatTextView.setTextColor(Color.BLACK);
        this.summaryView = appCompatTextView;
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context);
        f.a(appCompatTextView2, FontResources.yandex_sans_medium);
        f.a(appCompatTextView2, 16.0f);
        appCompatTextView2.setTextColor(Color.BLACK);
        this.percentView = appCompatTextView2;
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setImageResource(DrawableResources.vec_arrow_right);
        this.arrowView = appCompatImageView;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.iconList = recyclerView;
        this.onDiscounts = EmptyDiscountsListener.INSTANCE;
        // The children are added once here; onMeasureContent positions them all.
        addView(this.summaryView);
        addView(this.iconList);
        addView(this.percentView);
        addView(this.arrowView);
    }

    public final Function1<List<Offer.Discount>, Unit> getOnDiscounts() {
        return (Function1<List<Offer.Discount>, Unit>) (Function1) this.onDiscounts;
    }

    /**
     * A null list, or one without offers, ends in the empty case and hides the view.
     */
    public final void setOffers(Offer.List list) {
        // The set holds the ids already taken; the array list keeps the chosen discounts in
        // first-seen order across all offers.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        if (!(list == null || list.offers == null)) {
            for (Offer offer : (Iterable<Offer>) list.offers) {
                if (offer.discounts != null) {
                    for (Offer.Discount discount : (Iterable<Offer.Discount>) offer.discounts) {
                        String discountId = discount.id;
                        if (discountId == null) {
                            // Every discount without an id shares the key "", so only the first
                            // visible one of them is kept.
                            discountId = "";
                        }
                        // keep only the first visible discount for each id
                        if (!linkedHashSet.contains(discountId) && Intrinsics.areEqual(discount.visible, true)) {
                            // Only visible discounts claim an id, so a hidden one does not block a
                            // later visible discount with the same id. Visible must equal true
                            // exactly; null counts as not visible.
                            linkedHashSet.add(discountId);
                            arrayList.add(discount);
                        }
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            // Hidden with no data, and the adapter, texts and tap action keep whatever they held
            // before.
            ViewUtilsKt.setVisible(this, false);
            return;
        }
        double percentSum = 0.0d;
        Iterator it = arrayList.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            float fraction = 0.0f;
            if (!hasNext) {
                break;
            }
            Float discountValue = ((Offer.Discount) it.next()).discount;
            if (discountValue != null) {
                fraction = discountValue.floatValue();
            }
            // Fractions are summed as percents: 0.10 and 0.05 give about 15.0, and a missing value
            // adds 0.
            percentSum += ((double) fraction) * 100.0d;
        }
        String formatPrice = PriceFormat.formatPrice(percentSum);
        this.percentView.setText(getContext().getString(StringIds.discount_format, new Object[]{formatPrice}));
        // A single discount selects the discount_one label; two or more select discount_many.
        this.summaryView.setText(getContext().getString(arrayList.size() == 1 ? StringIds.discount_one : StringIds.discount_many));
        WeakReference weakReference = new WeakReference(this);
        // Each call installs a new tap action bound to this call's list.
        ViewUtilsKt.tap(this, new DiscountsView$setOffers$3(weakReference, arrayList));
        // Scrolls back to the first icon so a new list is not shown mid-scroll.
        this.layoutManager.scrollToPositionWithOffset(0, 0);
        DiscountAdapter discountAdapter = this.adapter;
        // The list is assigned directly, without a copy; notifyDataSetChanged then rebinds every
        // item.
        discountAdapter.discounts = arrayList;
        discountAdapter.notifyDataSetChanged();
        // Shown only after the content is set, so it never appears with stale texts.
        ViewUtilsKt.setVisible(this, true);
    }

    public final void setOnDiscounts(Function1<? super List<Offer.Discount>, Unit> function1) {
        if (function1 != null) {
            // Null is rejected; to clear the listener, a no-op function has to be passed instead.
            this.onDiscounts = function1;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * Places the children in one row, each centered vertically at height / 2. The order matters: later
     * positions read getLeft/getRight of views placed earlier.
     */
    @Override
    public void onMeasureContent(int width, int height) {
        AppCompatTextView appCompatTextView = this.summaryView;
        int summarySpec = ViewUtilsKt.unspecifiedSpec;
        appCompatTextView.measure(summarySpec, summarySpec);
        AppCompatTextView appCompatTextView2 = this.summaryView;
        // Centring at half its measured width puts the summary's left edge at 0.
        ViewUtilsKt.setCenter(appCompatTextView2, appCompatTextView2.getMeasuredWidth() / 2, height / 2);
        AppCompatImageView appCompatImageView = this.arrowView;
        int arrowSpec = ViewUtilsKt.unspecifiedSpec;
        appCompatImageView.measure(arrowSpec, arrowSpec);
        AppCompatImageView appCompatImageView2 = this.arrowView;
        // The arrow's right edge sits exactly at width.
        ViewUtilsKt.setCenter(appCompatImageView2, width - (appCompatImageView2.getMeasuredWidth() / 2), height / 2);
        AppCompatTextView appCompatTextView3 = this.percentView;
        int percentSpec = ViewUtilsKt.unspecifiedSpec;
        appCompatTextView3.measure(percentSpec, percentSpec);
        AppCompatTextView appCompatTextView4 = this.percentView;
        // The percent text ends 16 dp left of the arrow's left edge, which setCenter has just
        // placed.
        ViewUtilsKt.setCenter(appCompatTextView4, (this.arrowView.getLeft() - ((int) Dimens.dp(16))) - (this.percentView.getMeasuredWidth() / 2), height / 2);
        // Icons get at most the gap between summary and percent, minus 22.24 dp (11.12 dp on each
        // side). In the at-most mode the list may be narrower.
        this.iconList.measure(View.MeasureSpec.makeMeasureSpec((this.percentView.getLeft() - this.summaryView.getRight()) - ((int) Dimens.dp(22.24d)), View.MeasureSpec.AT_MOST), ViewUtilsKt.unspecifiedSpec);
        RecyclerView recyclerView = this.iconList;
        // The list's right edge sits 11.12 dp left of the percent text, so a narrow strip stays
        // next to the percent rather than next to the summary.
        ViewUtilsKt.setCenter(recyclerView, (this.percentView.getLeft() - ((int) Dimens.dp(11.12d))) - (this.iconList.getMeasuredWidth() / 2), height / 2);
        // The view takes exactly the size it was given; children do not change it.
        setMeasuredDimension(width, height);
    }
}
