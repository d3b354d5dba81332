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

/**
 * Offer cards in a carousel. The callbacks default to no-ops, so a click before setup does
 * nothing.
 */
public final class OfferListAdapter extends RecyclerView.Adapter implements CarouselLayoutManager.OnItemScaleListener {

    public n1.w.b.c<? super Offer, ? super PointLabel, n1.o> onOrder = NoOpOfferOrderAction.INSTANCE;
    public n1.w.b.b<? super Offer, n1.o> onDetails = NoOpOfferAction.INSTANCE;
    public n1.w.b.b<? super Integer, n1.o> onItemClick = NoOpIndexAction.INSTANCE;
    public List<Offer> offers = n1.r.o.a_4;
    public Offer.List offerList;

    public Integer selectedIndex;

    /**
     * Rebuilds from offerList. A missing list or offers gives an empty list, and everything is
     * rebound.
     */
    public final void updateOffers() {
        Offer.List list = this.offerList;
        List list2;
        if (list != null) {
            list2 = list.offers;
        } else {
            list2 = null;
        }
        if (list2 == null) {
            list2 = n1.r.o.a_4;
        }
        this.offers = list2;
        // Selection resets on every update: first offer, or null when there are none.
        this.selectedIndex = !this.offers.isEmpty() ? Integer.valueOf(0) : null;
        notifyDataSetChanged();
    }

    /**
     * Neither range-checked nor followed by a redraw.
     */
    public final void setSelectedIndex(Integer num) {
        this.selectedIndex = num;
    }

    public final void setOnDetails(n1.w.b.b<? super Offer, n1.o> function1) {
        this.onDetails = function1;
    }

    public final void setOnOrder(n1.w.b.c<? super Offer, ? super PointLabel, n1.o> function2) {
        // onOrder and onItemClick reject null; setOnDetails does not check its argument.
        if (function2 != null) {
            this.onOrder = function2;
        } else {
            n1.w.c.k.a("<set-?>");
            throw null;
        }
    }

    public final void setOnItemClick(n1.w.b.b<? super Integer, n1.o> function1) {
        if (function1 != null) {
            this.onItemClick = function1;
        } else {
            n1.w.c.k.a("<set-?>");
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
            n1.w.c.k.a("holder");
            throw null;
        }
        Offer offer = this.offers.get(position);
        OfferCardView offerCardView = holder2.offerView;
        // Set on every bind so a reused card never stays hidden.
        ViewUtilsKt.setVisible(offerCardView, true);
        offerCardView.setOffer(offer);
        offerCardView.setOnOrder(this.onOrder);
        offerCardView.setOnDetails(this.onDetails);

        // Both the first and later positions set these values, because a reused card would
        // otherwise keep its previous position's state.
        ViewUtilsKt.setVisible(offerCardView.getReversedName(), position != 0);
        offerCardView.applyContentAlpha(position == 0 ? 0.0f : 1.0f);
        // Captures the bind-time position; updateOffers rebinds everything, so the index stays
        // current.
        offerCardView.setOnClickListener(new OfferClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            n1.w.c.k.a("parent");
            throw null;
        }
        Context context = parent.getContext();
        n1.w.c.k.a((Object) context, "parent.context");
        // One view type; every holder gets a card created in code.
        OfferCardView offerCardView = new OfferCardView(context, null);
        return new OfferViewHolder(offerCardView);
    }

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final OfferCardView offerView;

        public OfferViewHolder(OfferCardView offerCardView) {
            super(offerCardView);
            if (offerCardView != null) {
                this.offerView = offerCardView;
            } else {
                n1.w.c.k.a("offerView");
                throw null;
            }
        }
    }

}
