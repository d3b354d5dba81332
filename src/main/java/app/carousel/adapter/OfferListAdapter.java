/*
 * Shows the offers of an Offer.List as a carousel of OfferCardView rows. The caller sets offerList
 * and then calls updateOffers. updateOffers copies the list's offers into the flat list the
 * adapter reads, selects index 0 when any offers exist, and redraws everything. Each bind wires
 * its card to the order, details and item-click callbacks held in the adapter's fields; these
 * fields start as no-op handlers.
 */
package app.carousel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.welledex.model.PointLabel;
import app.offers.brief.OfferCardView;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.layoutmanager.CarouselLayoutManager;
import com.yandex.mobile.drive.model.entity.Offer;

import java.util.List;

public final class OfferListAdapter extends RecyclerView.Adapter implements CarouselLayoutManager.OnItemScaleListener {

    public kotlin.jvm.functions.Function2<? super Offer, ? super PointLabel, kotlin.Unit> onOrder = NoOpOfferOrderAction.INSTANCE;
    public kotlin.jvm.functions.Function1<? super Offer, kotlin.Unit> onDetails = NoOpOfferAction.INSTANCE;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemClick = NoOpIndexAction.INSTANCE;
    public List<Offer> offers = kotlin.collections.EmptyList.INSTANCE;
    /**
     * Source for updateOffers; assigning it alone changes nothing on screen.
     */
    public Offer.List offerList;

    public Integer selectedIndex;

    public final void updateOffers() {
        // A null offerList and a null offers field both yield an empty list, and selectedIndex
        // then becomes null.
        Offer.List list = this.offerList;
        List list2;
        if (list != null) {
            list2 = list.offers;
        } else {
            list2 = null;
        }
        if (list2 == null) {
            list2 = kotlin.collections.EmptyList.INSTANCE;
        }
        this.offers = list2;
        // Selection resets to the first offer on every update, or to null when there are no
        // offers.
        this.selectedIndex = !this.offers.isEmpty() ? Integer.valueOf(0) : null;
        notifyDataSetChanged();
    }

    public final void setSelectedIndex(Integer index) {
        this.selectedIndex = index;
    }

    public final void setOnDetails(kotlin.jvm.functions.Function1<? super Offer, kotlin.Unit> function1) {
        this.onDetails = function1;
    }

    /**
     * A null handler is rejected with the Kotlin null-check exception.
     */
    public final void setOnOrder(kotlin.jvm.functions.Function2<? super Offer, ? super PointLabel, kotlin.Unit> function2) {
        if (function2 != null) {
            this.onOrder = function2;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setOnItemClick(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> function1) {
        if (function1 != null) {
            this.onItemClick = function1;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder holder2 = (OfferViewHolder) holder;
        if (holder2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Binding first makes the card visible, then sets its offer and callbacks.
        Offer offer = this.offers.get(position);
        OfferCardView offerCardView = holder2.offerView;
        ViewUtilsKt.setVisible(offerCardView, true);
        offerCardView.setOffer(offer);
        // onOrder and onDetails are copied into the card here, so changing them later affects only
        // cards bound afterwards. Item clicks instead read onItemClick at click time.
        offerCardView.setOnOrder(this.onOrder);
        offerCardView.setOnDetails(this.onDetails);

        // The first card hides its reversed-name view and shows its content at full alpha. Every
        // other card shows the reversed name and starts with content alpha 0; for example,
        // position 2 gets alpha 0.
        ViewUtilsKt.setVisible(offerCardView.getReversedName(), position != 0);
        offerCardView.applyContentAlpha(position == 0 ? 1.0f : 0.0f);
        // A new listener is created on each bind, so the position it reports is always the one
        // bound now.
        offerCardView.setOnClickListener(new OfferClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Every row is a code-built OfferCardView with no attribute set; viewType is not used.
        OfferCardView offerCardView = new OfferCardView(context, null);
        return new OfferViewHolder(offerCardView);
    }

    /**
     * Keeps a typed reference to the card so binding needs no cast or view lookup. A null card
     * throws through the Kotlin null check.
     */
    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final OfferCardView offerView;

        public OfferViewHolder(OfferCardView offerCardView) {
            super(offerCardView);
            if (offerCardView != null) {
                this.offerView = offerCardView;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "offerView");
                throw null;
            }
        }
    }

    // ---- used by the car card: the furthest offer the list was snapped to, for analytics ----

    /** Highest offer index the list has settled on; null until the first snap. */
    public Integer maxIndex;

    public final void updateMaxIndex(Integer index) {
        this.maxIndex = index;
    }
}
