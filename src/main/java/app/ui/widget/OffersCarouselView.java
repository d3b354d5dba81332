/*
 * Panel content that shows offers in a horizontal snapping carousel under a title and details
 * text. While offers load, a shimmering placeholder stack takes the same spot. showLoading starts
 * the shimmer and hides the list, hideLoading does the reverse, and setOffers hands a new list to
 * the adapter and returns to the first item. The adapter's order and details callbacks reach the
 * listener through a weak reference. Its item-click callback scrolls the carousel through a weak
 * reference to this view.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.layoutmanager.CarouselLayoutManager;
import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;

import app.Dimens;
import app.carousel.adapter.OfferListAdapter;
import app.internet.SnapScrollListener;
import app.offers.snap.CarouselSnapHelper;
import app.offers.brief.GradientColors;
import app.offers.brief.OfferStackView;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OffersCarouselView extends ViewStyle {

    public final AppCompatTextView detailsView;

    public final AppCompatTextView titleView;

    /**
     * Shared by the list, the layout manager's scale listener and the callbacks set at the end of
     * the constructor.
     */
    public final OfferListAdapter offersAdapter;

    public final RecyclerView offersList;

    public final OfferStackView placeholderView;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Both radii are fixed in the constructor as pixels converted from dp and reported through the
     * ViewStyle getters.
     */
    public final float shadowRadius;

    public final float backgroundRadius;

    public final boolean headersNeverTintedFlag;

    public final boolean cornersRadiusNeverChanges;

    /**
     * headerHeight and lineHeight start at 0 and are returned boxed by their getters.
     */
    public int headerHeight;

    public int lineHeight;

    public static final OfferListAdapter getOffersAdapter(OffersCarouselView offersCarouselView) {
        return offersCarouselView.offersAdapter;
    }

    public OffersCarouselView(Context context, OffersListener offersListener, AttributeSet attributeSet, int i) {
        // Here bit 2 of i discards the listener and bit 4 discards attributeSet, the reverse of
        // FuelStationView's bits. For example, i = 2 keeps attributeSet but drops the listener.
        super(checkContext(context), (i & 4) != 0 ? null : attributeSet);
        offersListener = (i & 2) != 0 ? null : offersListener;
        AppCompatTextView titleView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(titleView, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSize(titleView, 18.0f);
        titleView.setText(R.string.switch_offer_title);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.titleView = titleView;
        AppCompatTextView detailsView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(detailsView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(detailsView, 16.0f);
        detailsView.setText(R.string.switch_offer_details);
        detailsView.setTextColor(Color.BLACK);
        detailsView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.detailsView = detailsView;
        this.offersAdapter = new OfferListAdapter();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(this.offersAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        float itemRatio = GradientColors.maxWidth / GradientColors.minWidth;
        int startOffset = (int) Dimens.dpToPx(23);
        int itemSpacing = (int) Dimens.dpToPx(10);
        // The fifth argument is half of GradientColors.margin plus the start offset. For example,
        // a 20 px margin and a 23 px start offset give 10 + 23 = 33 px.
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(context, itemRatio, 0.9f, startOffset, (GradientColors.margin / 2) + startOffset, itemSpacing, GradientColors.margin);
        carouselLayoutManager.setScaleListener(this.offersAdapter);
        recyclerView.setLayoutManager(carouselLayoutManager);
        // The RecyclerView and the SnapScrollListener share this snap helper; the listener's idle
        // callback drives HapticSelectionListener.
        CarouselSnapHelper carouselSnapHelper = new CarouselSnapHelper();
        carouselSnapHelper.attachToRecyclerView(recyclerView);
        SnapScrollListener snapScrollListener = new SnapScrollListener(carouselSnapHelper);
        recyclerView.addOnScrollListener(snapScrollListener);
        // The haptic constant is picked by SDK level at construction and passed to the idle
        // listener.
        int hapticType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 6 : 4;
        snapScrollListener.setOnIdleListener(new HapticSelectionListener(recyclerView, hapticType, this, context));
        this.offersList = recyclerView;
        this.placeholderView = new OfferStackView(context, null, false, 2);
        ShimmerFrameLayout shimmerFrameLayout = new ShimmerFrameLayout(context);
        com.facebook.shimmer.Shimmer.AlphaHighlightBuilder builder = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder();
        builder.setTilt(-120.0f);
        builder.setHighlightAlpha(1.0f);
        builder.setBaseAlpha(0.1f);
        // Auto-start is off, so the shimmer runs only between showLoading and hideLoading.
        builder.setAutoStart(false);
        shimmerFrameLayout.setShimmer(builder.build());
        this.shimmerLayout = shimmerFrameLayout;
        this.headersNeverTintedFlag = true;
        this.cornersRadiusNeverChanges = true;
        this.backgroundRadius = Dimens.dpToPx(16);
        this.shadowRadius = Dimens.dpToPx(10);
        addView(this.titleView);
        addView(this.detailsView);
        addView(this.offersList);
        addView(this.shimmerLayout);
        // The placeholder is a child of the shimmer layout so the shimmer effect draws over it.
        this.shimmerLayout.addView(this.placeholderView);
        // With weak references, the adapter's callbacks do not keep this view or the listener
        // reachable.
        WeakReference weakReference = new WeakReference<>(this);
        WeakReference listenerRef = new WeakReference<>(offersListener);
        this.offersAdapter.setOnOrder(new OfferCallbackInvoker(listenerRef));
        this.offersAdapter.setOnDetails(new DetailsCallbackInvoker(listenerRef));
        this.offersAdapter.setOnItemClick(new ScrollToPositionAction(weakReference));
    }

    // Parameter check that has to run before the superclass constructor
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return context;
    }

    @Override // app.map.panel.ViewStyle
    public void measureContent(int width, int height) {
        float floatWidth = width;
        this.titleView.measure(ViewUtilsKt.widthSpec(32, floatWidth), ViewUtilsKt.wrapSpec);
        AppCompatTextView appCompatTextView = this.titleView;
        // Centered horizontally: a 300 px title in a 400 px panel starts at (400 - 300) / 2 = 50
        // px.
        ViewUtilsKt.layoutAt(appCompatTextView, (width - appCompatTextView.getMeasuredWidth()) / 2, (int) Dimens.dpToPx(24));
        this.detailsView.measure(ViewUtilsKt.widthSpec(32, floatWidth), ViewUtilsKt.wrapSpec);
        appCompatTextView = this.detailsView;
        ViewUtilsKt.layoutAt(appCompatTextView, (width - appCompatTextView.getMeasuredWidth()) / 2, this.titleView.getBottom() + (int) Dimens.dpToPx(12));
        // The placeholder is measured first because its height becomes the exact height of the
        // shimmer layout.
        this.placeholderView.measureContent(width, 0);
        ViewUtilsKt.layoutAt(this.placeholderView, 0, 0);
        this.shimmerLayout.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(this.placeholderView.getMeasuredHeight()));
        ViewUtilsKt.layoutAt(this.shimmerLayout, 0, this.detailsView.getBottom() + (int) Dimens.dpToPx(24));
        // The list is exactly GradientColors.maxWidth tall and shares the shimmer's top, so list
        // and placeholder occupy the same place.
        this.offersList.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(GradientColors.maxWidth));
        ViewUtilsKt.layoutAt(this.offersList, 0, this.shimmerLayout.getTop());
        // The panel ends 50 dp below whichever of the shimmer and the list is in use; with the
        // shimmer hidden, only the list's bottom counts.
        setMeasuredDimension(width, (ViewUtilsKt.isVisible(this.shimmerLayout) ? this.shimmerLayout.getBottom() : this.offersList.getBottom()) + (int) Dimens.dpToPx(50));
    }

    public final void showLoading() {
        // The shimmer is started and made visible while the list is hidden, so the next
        // measureContent sizes the panel by the placeholder.
        this.shimmerLayout.startShimmer();
        ViewUtilsKt.setVisible(this.shimmerLayout, true);
        ViewUtilsKt.setVisible(this.offersList, false);
    }

    @Override // app.map.panel.ViewStyle
    public Float getBackgroundRadius() {
        return this.backgroundRadius;
    }

    @Override // app.map.panel.ViewStyle
    public boolean getCornersRadiusNeverChanges() {
        return this.cornersRadiusNeverChanges;
    }

    @Override // app.map.panel.ViewStyle
    public Integer getHeaderHeight() {
        return this.headerHeight;
    }

    @Override // app.map.panel.ViewStyle
    public boolean getHeadersNeverTinted() {
        return this.headersNeverTintedFlag;
    }

    @Override // app.map.panel.ViewStyle
    public Integer getLineHeight() {
        return this.lineHeight;
    }

    @Override // app.map.panel.ViewStyle
    public Float getShadowRadius() {
        return this.shadowRadius;
    }

    public final void hideLoading() {
        this.shimmerLayout.stopShimmer();
        ViewUtilsKt.setVisible(this.shimmerLayout, false);
        ViewUtilsKt.setVisible(this.offersList, true);
    }

    public final void setOffers(Offer.List list) {
        OfferListAdapter offerListAdapter = this.offersAdapter;
        // The list is assigned to the adapter field before updateOffers is called. Scrolling to 0
        // shows the first offer after every replacement.
        offerListAdapter.offerList = list;
        offerListAdapter.updateOffers();
        this.offersList.scrollToPosition(0);
    }

    public interface OffersListener {
    }
}
