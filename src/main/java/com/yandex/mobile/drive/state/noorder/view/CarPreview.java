/*
 * Builds the scrollable car card. The constructor creates and wires a fixed tree of child views,
 * onContentMeasured places them top to bottom in one pass, and onScrollProgress slides the
 * quick-offer strip, its shimmer and the arrow as the content scrolls. setCar restyles the card
 * only when the car id changes. setOffers sends one offer list to every offer-showing child and
 * resets the carousel. showLoading and hideLoading swap the real offer views for shimmer
 * placeholders. Many callbacks reach the card through a WeakReference, and the listener, when set,
 * is cast to OverHeaderHolder so its container's scroll header and map can be driven.
 */
package com.yandex.mobile.drive.state.noorder.view;

import androidx.recyclerview.widget.SnapHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Build;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import c.h.a.b.d.b.a.c_2;
import app.Dimens;
import app.main.shared.core.adapter.CarouselAdapter;
import app.main.shared.core.analytics.Analytics;
import app.main.shared.core.snap.CarouselSnapHelper;
import app.main.shared.core.ui.search.CarsSearch;
import app.main.shared.core.ui.scroll.SnapScrollListener;
import app.main.shared.core.ui.screen.OverHeaderHolder;
import app.main.shared.core.ui.properties.Params;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import app.main.shared.core.ui.events.EventName;
import app.main.shared.core.state.preview.callbacks.AccountsCallback;
import app.main.shared.core.state.preview.callbacks.AlertCallback;
import app.main.shared.core.state.preview.callbacks.ArrowClickListener;
import app.main.shared.core.state.preview.callbacks.CarStateCallback;
import app.main.shared.core.state.preview.callbacks.CarouselScrollCallback;
import app.main.shared.core.state.preview.callbacks.DescriptionCallback;
import app.main.shared.core.state.preview.callbacks.DiscountsCallback;
import app.main.shared.core.state.preview.callbacks.FeaturesCallback;
import app.main.shared.core.state.preview.callbacks.IndexCallback;
import app.main.shared.core.state.preview.callbacks.NoopFunction;
import app.main.shared.core.state.preview.callbacks.OffersCallback;
import app.main.shared.core.state.preview.callbacks.PropertyMapper;
import app.main.shared.core.state.preview.callbacks.RoutesCallback;
import app.main.shared.core.state.preview.callbacks.SelectCallback;
import app.main.shared.core.location.LocationSource;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.layoutmanager.CarouselLayoutManager;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Gradient;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;
import com.yandex.mobile.drive.view.AlertButtonView;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.InternalContent;
import com.yandex.mobile.drive.view.map.MapView;
import com.yandex.mobile.drive.view.offer.BriefOfferList;
import com.yandex.mobile.drive.view.offer.GrayBriefOfferList;
import com.yandex.mobile.drive.view.offer.GrayOfferList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import unnamed.IndexedCallback;

public final class CarPreview extends InternalContent {
    public final ShimmerFrameLayout topShimmer;
    public final PreOrderView preOrderView;
    public final View gradientView;
    public final BriefOfferList briefOffers;
    public final GrayBriefOfferList grayBriefOffers;
    public final RecyclerView carousel;
    public final AppCompatImageView imageView;
    public final AppCompatImageView arrowView;
    public final TagList tagList;
    public final TransportationLine transportationLine;
    public final FontText tariffText;
    public final PaymentType paymentType;
    public final DiscountLine discountLine;
    public final GrayOfferList grayOffers;
    public final ShimmerFrameLayout bottomShimmer;
    public boolean topFadeVisible;
    public final boolean mainControlVisible;
    public final float backgroundRadius;
    public final float shadowRadius;
    public final PreviewDetails details;
    public final FontText titleText;
    public final boolean adjustToVisibleOffset;
    public final CarouselAdapter carouselAdapter;
    public int lineHeight;
    /**
     * Reused on every onScrollProgress call as the out-parameter of getLocalVisibleRect, so
     * scrolling allocates no new Rect.
     */
    public final Rect visibleRect;
    /**
     * Last value passed to setCar; it decides the pre-order gaps in layout and header height, and
     * supplies the point for the alert search.
     */
    public Car car;
    public Session session;
    /**
     * Starts as a no-op, is replaced by a CarStateCallback each time setCar gets a new car id, and
     * can also be swapped through accessSetOnBottomReached.
     */
    public Function0<Unit> onBottomReached;
    /**
     * setCar and setOffers cast this to OverHeaderHolder, so a listener of any other type throws
     * ClassCastException there; null skips both blocks.
     */
    public Listener listener;

    public CarPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.carouselAdapter = new CarouselAdapter();
        this.briefOffers = new BriefOfferList(context, null);
        this.briefOffers.setBackgroundColor(Color.WHITE);
        this.grayBriefOffers = new GrayBriefOfferList(context, null);
        this.carousel = new RecyclerView(context, null, 0);
        this.carousel.setAdapter(carouselAdapter);
        this.carousel.setOverScrollMode(OVER_SCROLL_NEVER);
        float ratio = app.main.shared.core.metrics.screen.Dimens.width / app.main.shared.core.metrics.screen.Dimens.height;
        int leftKeyline = (int) Dimens.dp(23);
        // The right keyline extends the left one by half the screen spacing; e.g. with spacing 40
        // and a left keyline of 69 px it becomes 89 px.
        int rightKeyline = app.main.shared.core.metrics.screen.Dimens.spacing / 2 + leftKeyline;
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(context, ratio, 0.9F,
                leftKeyline,
                rightKeyline,
                (int) Dimens.dp(10),
                app.main.shared.core.metrics.screen.Dimens.spacing
        );
        // The adapter is registered with the layout manager as well as with the RecyclerView, so
        // both see the same data set.
        layoutManager.attachAdapter(carouselAdapter);
        this.carousel.setLayoutManager(layoutManager);
        // The same helper instance is handed to the carousel and wrapped by the
        // SnapScrollListener, so the scroll callback works with that helper.
        hb helper = new CarouselSnapHelper();
        helper.a(carousel);
        SnapScrollListener scrollListener = new SnapScrollListener(helper);
        this.carousel.a(scrollListener);
        // The value given to the scroll callback depends only on whether the device runs Android M
        // or later.
        int type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? 6 : 4;
        scrollListener.callback = new CarouselScrollCallback(carousel, type, this, context);
        this.imageView = new AppCompatImageView(context, null, 0);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.gradientView = new View(context);
        this.arrowView = new AppCompatImageView(context, null, 0);
        this.arrowView.setBackgroundColor(Color.WHITE);
        this.arrowView.setImageResource(R.drawable.arrow_down);
        this.arrowView.setScaleType(ImageView.ScaleType.CENTER);
        this.preOrderView = new PreOrderView(context, null);
        this.titleText = new FontText(context, null);
        this.titleText.setFont(FontType.HEAVY);
        this.titleText.setFontSize(40);
        this.titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        this.titleText.setMaxLines(1);
        this.details = new PreviewDetails(context, null);
        this.tagList = new TagList(context, null);
        this.topShimmer = new ShimmerFrameLayout(context);
        // Both shimmer layouts get the same highlight settings, built separately for each.
        topShimmer.a(new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                .c(-120.0F).a(1.0F).b(0.1F)
                .a(false).a()
        );
        this.bottomShimmer = new ShimmerFrameLayout(context);
        bottomShimmer.a(new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                .c(-120.0F).a(1.0F).b(0.1F)
                .a(false).a()
        );
        this.transportationLine = new TransportationLine(context, null);
        this.tariffText = new FontText(context, null);
        this.tariffText.setFont(FontType.MEDIUM);
        this.tariffText.setFontSize(12);
        this.tariffText.setText(R.string.tariff);
        this.tariffText.setTextColor(Color.BLACK);
        this.tariffText.setAlpha(0.4f);
        this.tariffText.setAllCaps(true);
        this.tariffText.setLetterSpacing(1 / 12f);
        this.paymentType = new PaymentType(context, null);
        this.discountLine = new DiscountLine(context, null);
        this.grayOffers = new GrayOfferList(context, null);
        this.visibleRect = new Rect();
        this.onBottomReached = NoopFunction.INSTANCE;
        this.mainControlVisible = true;
        this.backgroundRadius = Dimens.dp(16);
        this.shadowRadius = Dimens.dp(20);
        this.adjustToVisibleOffset = true;
        // Children draw in the order they are added, so the later shimmer, quick-offer strip and
        // arrow are drawn over the views added before them.
        addView(gradientView);
        addView(titleText);
        addView(details);
        addView(imageView);
        addView(tagList);
        addView(transportationLine);
        addView(tariffText);
        addView(paymentType);
        addView(discountLine);
        addView(carousel);
        addView(topShimmer);
        addView(briefOffers);
        addView(bottomShimmer);
        addView(arrowView);
        // The gray placeholder lists belong to the shimmer layouts, not to the card, so they
        // appear and disappear with their shimmer and are placed at 0,0 inside it.
        topShimmer.addView(grayOffers);
        bottomShimmer.addView(grayBriefOffers);
        // One weak reference is shared by the callbacks below, so they reach the card without
        // holding it strongly.
        WeakReference<CarPreview> viewReference = new WeakReference<>(this);
        this.tagList.setOnDescription(new DescriptionCallback(viewReference));
        this.transportationLine.setOnRoutes(new RoutesCallback(context, viewReference));
        this.paymentType.setOnAccounts(new AccountsCallback(this, viewReference));
        this.paymentType.setOnSelect(new SelectCallback(this));
        this.discountLine.setOnDiscounts(new DiscountsCallback(viewReference));
        // These three IndexedCallback instances differ only in their integer first argument, which
        // separates the quick-offer pick from the carousel's select and scroll events.
        this.briefOffers.setOnOffer(new IndexedCallback(0, viewReference));
        this.carouselAdapter.onSelect = new IndexedCallback(1, viewReference);
        this.carouselAdapter.onScrolled = new IndexedCallback(2, viewReference);
        this.carouselAdapter.onSettled = new IndexCallback(viewReference);
    }

    public static final AppCompatImageView accessArrowView(CarPreview preview) {
        return preview.arrowView;
    }

    public static final void accessRequestAlertFor(CarPreview preview, AlertButtonView alertButton) {
        preview.requestAlertFor(alertButton);
    }

    public static final void accessSetOnBottomReached(CarPreview preview, Function0 onBottomReached) {
        preview.onBottomReached = onBottomReached;
    }

    public static final BriefOfferList accessBriefOffers(CarPreview preview) {
        return preview.briefOffers;
    }

    public static final CarouselAdapter accessCarouselAdapter(CarPreview preview) {
        return preview.carouselAdapter;
    }

    public static final RecyclerView accessCarousel(CarPreview preview) {
        return preview.carousel;
    }

    public static final PaymentType accessPaymentType(CarPreview preview) {
        return preview.paymentType;
    }

    @Override
    public void onScrollProgress(int offset, float progress) {
        // getLocalVisibleRect is true while any part of the carousel is on screen; a bottom equal
        // to its height means its lower edge is visible. This fires on every scroll event while
        // that holds, so onBottomReached can run many times.
        if (carousel.getLocalVisibleRect(visibleRect) && visibleRect.bottom == carousel.getHeight()) {
            onBottomReached.invoke();
        }

        // the quick offers list moves down twice as fast as the content scrolls past the header
        int overScroll = offset - getShiftOffset();
        // Worked example: with a shift offset of 300 and an offset of 350, overScroll is 50 and
        // the three views move 100 px down; any offset up to 300 gives 0.
        float shift = (overScroll < 0 ? 0 : overScroll) * 2.0F;
        briefOffers.setTranslationY(shift);
        bottomShimmer.setTranslationY(shift);
        arrowView.setTranslationY(shift);
    }

    @Override
    public int getShiftOffset() {
        // The arrow's bottom inside the card plus the header height (72dp for a pre-order car,
        // else 7dp) marks where the quick-offer strip starts to move.
        return arrowView.getBottom() + getHeaderHeight();
    }

    @Override
    public void onContentMeasured(int width, int height) {
        // Each child is placed from the bottoms of the siblings placed before it, so the order of
        // the steps below is the layout order; moving one step changes every later position.
        int offset;
        int bottomPadding;
        // The gradient is inset 7dp on each side and is 7/12 as tall as it is wide, e.g. 1200 px
        // wide gives 700 px tall.
        float gradientWidth = width - Dimens.dp(14);
        this.gradientView.measure(
                ViewUtilsKt.exactlyFloat(gradientWidth),
                ViewUtilsKt.exactlyFloat(7.0F * gradientWidth / 12.0F)
        );
        // A pre-order car pushes the gradient down 7dp, in step with the larger header height.
        ViewUtilsKt.place(gradientView, (int) Dimens.dp(7), car != null && car.isPreOrder() ? (int) Dimens.dp(7) : 0);
        this.titleText.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.UNSPECIFIED);
        ViewUtilsKt.place(titleText, 0, gradientView.getTop() + (int) Dimens.dp(14));
        // details sizes itself, and its measured width is then used to center it horizontally.
        this.details.onContentMeasured(0, 0);
        ViewUtilsKt.place(details,
                (width - details.getMeasuredWidth()) / 2,
                gradientView.getTop() + (int) Dimens.dp(67)
        );
        // The car image uses the gradient's width and 11/18 of it as height, e.g. 1080 px wide
        // gives 660 px.
        this.imageView.measure(
                ViewUtilsKt.exactlyFloat(gradientWidth),
                ViewUtilsKt.exactlyFloat(11.0F * gradientWidth / 18.0F)
        );
        // Wider cards pull the image up: if dp(100) were 300 px and gradientWidth 1200, the offset
        // is 300 - 200 = 100; past 600 px of gradientWidth it turns negative and the image starts
        // above the gradient.
        offset = (int) (Dimens.dp(100) - gradientWidth / 6.0F);
        ViewUtilsKt.place(imageView, (int) Dimens.dp(7), gradientView.getTop() + offset);
        this.briefOffers.onContentMeasured(width, 0);
        ViewUtilsKt.place(briefOffers, 0, imageView.getBottom());
        this.grayBriefOffers.onContentMeasured(width, 0);
        // The gray placeholder sits at 0,0 inside bottomShimmer, which takes its height and the
        // same top as briefOffers, so while loading it covers the real strip.
        ViewUtilsKt.place(grayBriefOffers, 0, 0);
        this.bottomShimmer.measure(
                ViewUtilsKt.exactly(width),
                ViewUtilsKt.exactly(grayBriefOffers.getMeasuredHeight())
        );
        ViewUtilsKt.place(bottomShimmer, 0, imageView.getBottom());
        this.arrowView.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactlyFloat(Dimens.dp(60)));
        ViewUtilsKt.place(arrowView, 0, briefOffers.getBottom());
        int grayNextTop;
        // grayNextTop is a vertical cursor: it lands 33dp below the tags when they are shown, else
        // 18dp below the image.
        if (ViewUtilsKt.isShown(tagList)) {
            tagList.onContentMeasured(width - (int) Dimens.dp(44), 0);
            ViewUtilsKt.place(tagList, (int) Dimens.dp(22), imageView.getBottom() + (int) Dimens.dp(18));
            grayNextTop = tagList.getBottom() + (int) Dimens.dp(33);
        } else {
            grayNextTop = imageView.getBottom() + (int) Dimens.dp(18);
        }

        int grayNextTop2 = grayNextTop;
        // The transportation line, when shown, starts at the cursor and moves it 25dp past its own
        // bottom.
        if (ViewUtilsKt.isShown(transportationLine)) {
            transportationLine.onContentMeasured(width - (int) Dimens.dp(44), 0);
            ViewUtilsKt.place(transportationLine, (int) Dimens.dp(22), grayNextTop2);
            grayNextTop2 = transportationLine.getBottom() + (int) Dimens.dp(25);
        }

        this.grayOffers.onContentMeasured(width, 0);
        ViewUtilsKt.place(grayOffers, 0, 0);
        this.tariffText.measure(ViewUtilsKt.UNSPECIFIED, ViewUtilsKt.UNSPECIFIED);
        ViewUtilsKt.place(tariffText, (int) Dimens.dp(22), grayNextTop2);
        this.topShimmer.measure(
                ViewUtilsKt.exactly(width),
                ViewUtilsKt.exactly(grayOffers.getMeasuredHeight())
        );
        // This is a vertical position: the offer shimmer starts 25dp below the tariff label, over
        // the payment and discount rows it stands in for.
        int actualWidth = tariffText.getBottom() + (int) Dimens.dp(25);
        ViewUtilsKt.place(topShimmer, 0, actualWidth);
        int paymentNextTop;
        int width2;
        // width2 and paymentNextTop are vertical cursors: the 36dp payment row sits 7dp under the
        // tariff label, and the discount row follows straight below whichever of the two is last.
        if (ViewUtilsKt.isShown(paymentType)) {
            paymentType.onContentMeasured((int) (width - Dimens.dp(44)), (int) Dimens.dp(36));
            ViewUtilsKt.place(paymentType, (int) Dimens.dp(22), tariffText.getBottom() + (int) Dimens.dp(7));
            width2 = paymentType.getBottom();
        } else {
            width2 = tariffText.getBottom();
        }

        paymentNextTop = width2;
        if (ViewUtilsKt.isShown(discountLine)) {
            discountLine.onContentMeasured((int) (width - Dimens.dp(44)), (int) Dimens.dp(36));
            ViewUtilsKt.place(discountLine, (int) Dimens.dp(22), width2);
            paymentNextTop = discountLine.getBottom();
        }

        // The carousel's height is taken from the screen width metric and its top is 13dp under
        // the last row.
        this.carousel.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactlyFloat(app.main.shared.core.metrics.screen.Dimens.width));
        ViewUtilsKt.place(carousel, 0, paymentNextTop + (int) Dimens.dp(13));
        // While loading, the carousel is hidden and topShimmer shown, so the card ends 30dp below
        // the shimmer; otherwise 30dp below the carousel.
        if (ViewUtilsKt.isShown(topShimmer)) {
            bottomPadding = topShimmer.getBottom();
        } else {
            bottomPadding = carousel.getBottom();
        }

        setMeasuredDimension(width, bottomPadding + (int) Dimens.dp(30));
    }

    @Override
    public boolean getAdjustToVisibleOffset() {
        return adjustToVisibleOffset;
    }

    @Override
    public Float getBackgroundRadius() {
        return backgroundRadius;
    }

    @Override
    public Integer getHeaderHeight() {
        // 72dp leaves room for the pre-order header, 7dp matches the plain top inset.
        return (int) Dimens.dp(car != null && car.isPreOrder() ? 72 : 7);
    }

    @Override
    public Integer getLineHeight() {
        return lineHeight;
    }

    @Override
    public boolean getMainControlVisible() {
        return mainControlVisible;
    }

    @Override
    public boolean getTopFadeVisible() {
        return topFadeVisible;
    }

    @Override
    public Float getShadowRadius() {
        return shadowRadius;
    }

    /**
     * Sends up to two analytics events, one for the quick-offer strip and one for the carousel;
     * each is sent only when its index, its offer list and the list's array are all non-null. E.g.
     * a highest visible quick offer at index 3 of 8 offers reports index 3 and total 8.
     */
    public final void reportOfferIndex() {
        Integer index = this.briefOffers.getMaxVisibleOfferIndex();
        if (index != null) {
            Offer.List list = this.briefOffers.getOffers();
            if (list != null) {
                Offer[] offers = list.offers;
                if (offers != null) {
                    int count = offers.length;
                    Pair[] params = new Pair[2];
                    params[0] = new Pair<>("index", index);
                    params[1] = new Pair<>("total", count);
                    Map param = i.a.i_2.b(params);

                    Analytics.report$default(Analytics.instance,
                            EventName.CarCardFastPickerMaxIndex,
                            null,
                            null,
                            param,
                            6
                    );
                }
            }
        }

        // The carousel event uses the adapter's current index instead of a highest visible index,
        // with the same index and total keys.
        Integer currentIndex = this.carouselAdapter.currentIndex();
        if (currentIndex != null) {
            Offer.List list2 = this.carouselAdapter.offers;
            if (list2 != null) {
                Offer[] offers2 = list2.offers;
                if (offers2 != null) {
                    int count2 = offers2.length;
                    Pair[] params2 = new Pair[2];
                    params2[0] = new Pair<>("index", currentIndex);
                    params2[1] = new Pair<>("total", count2);
                    Map param2 = i.a.i_2.b(params2);

                    Analytics.report$default(Analytics.instance,
                            EventName.CarCardOffersMaxIndex,
                            null,
                            null,
                            param2,
                            6
                    );
                }
            }
        }
    }

    /**
     * Hides the transportation line, discount line and carousel and shows both shimmer layers, so
     * onContentMeasured ends the card at the offer shimmer; paymentType shows its own loading
     * state.
     */
    public final void showLoading() {
        this.topShimmer.a();
        this.bottomShimmer.a();
        ViewUtilsKt.setShown(topShimmer, true);
        ViewUtilsKt.setShown(bottomShimmer, true);
        ViewUtilsKt.setShown(transportationLine, false);
        ViewUtilsKt.setShown(discountLine, false);
        paymentType.setLoading(true);
        ViewUtilsKt.setShown(carousel, false);
    }

    /**
     * Hides the shimmers and shows the carousel again; transportationLine and discountLine are not
     * re-shown here.
     */
    public final void hideLoading() {
        this.topShimmer.b();
        this.bottomShimmer.b();
        ViewUtilsKt.setShown(topShimmer, false);
        ViewUtilsKt.setShown(bottomShimmer, false);
        this.paymentType.setLoading(false);
        ViewUtilsKt.setShown(carousel, true);
    }

    public final Car getCar() {
        return this.car;
    }

    /**
     * Restyling runs only for a non-null car whose id differs from the stored one; a repeat id or
     * null still updates the over-header, the pre-order timer and the stored car below.
     */
    public final void setCar(Car value) {
        if (value != null) {
            String id = value.getId();
            ShortCar current = this.car;
            if (!Intrinsics.areEqual(id, current != null ? current.getId() : null)) {
                Model model = value.getModel();
                Model.Visual visual;
                if (model != null) {
                    visual = model.getVisual();
                } else {
                    visual = null;
                }

                // Light gray stands in for either gradient end that is missing or fails to parse.
                int defaultColor = ViewUtilsKt.colorOf(this.getContext(), R.color.gray_light);
                Model.Visual.Background background;
                Gradient gradient;
                String endColor;
                if (visual != null && (background = visual.getBackground()) != null
                        && (gradient = background.getGradient()) != null) {
                    endColor = gradient.getEnd();
                } else {
                    endColor = null;
                }

                int topColor;
                // The gradient's end color becomes the top of the TOP_BOTTOM drawable and its
                // start color the bottom; Color.parseColor throws on an unknown format, which
                // falls back to the default.
                if (endColor != null) {
                    try {
                        topColor = Color.parseColor(endColor);
                    } catch (Exception e) {
                        topColor = defaultColor;
                    }
                } else {
                    topColor = defaultColor;
                }

                Model.Visual.Background startBackground;
                Gradient startGradient;
                String startColor;
                if (visual != null && (startBackground = visual.getBackground()) != null
                        && (startGradient = startBackground.getGradient()) != null) {
                    startColor = startGradient.getStart();
                } else {
                    startColor = null;
                }

                int bottomColor = defaultColor;
                if (startColor != null) {
                    try {
                        bottomColor = Color.parseColor(startColor);
                    } catch (Exception e) {
                        // keep the default color
                    }
                }

                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{topColor, bottomColor}
                );
                drawable.setCornerRadius(Dimens.dp(11));
                this.gradientView.setBackground(drawable);

                Model.Visual.Title title;
                String titleColorText;
                if (visual != null && (title = visual.getTitle()) != null) {
                    titleColorText = title.getColor();
                } else {
                    titleColorText = null;
                }

                // Default title color, kept when the model gives no title color or an unparsable
                // one; the same color is passed to details.
                int titleColor = Color.parseColor("#1A1E1F");
                if (titleColorText != null) {
                    try {
                        titleColor = Color.parseColor(titleColorText);
                    } catch (Exception e) {
                        // keep the default color
                    }
                }

                this.titleText.setTextColor(titleColor);
                Model titleModel = value.getModel();
                this.titleText.setText(titleModel != null ? titleModel.getName() : null);
                String imageUrl = value.getImageUrl();
                // Falls back to the default image URL only when the car has no image URL.
                ViewUtilsKt.loadImage(this.imageView, imageUrl == null ? value.getDefaultImageUrl() : imageUrl);
                Integer mileage = value.getMileage();
                // Status text: positive mileage with a unit suffix first, else a positive charge
                // as a percentage, else empty; e.g. null mileage and charge 80 give "80%".
                String status = mileage != null && mileage.intValue() > 0 ? mileage + " \u043a\u043c"
                        : value.getCharge() > 0 ? value.getCharge() + "%" : "";
                WeakReference<CarPreview> viewReference = new WeakReference<>(this);
                // A new arrow click handler and a new bottom callback are installed for each new
                // car.
                ViewUtilsKt.setClick(this.arrowView, new ArrowClickListener(this, viewReference));
                this.onBottomReached = new CarStateCallback(this);
                Map propertiesById = i.a.i_2.b(Params.all());
                Integer[] features = value.features;
                // Feature ids (an empty array when null) pass through FeaturesCallback, which gets
                // the property map built from Params.all(), and then PropertyMapper; the one
                // resulting list feeds both details and tagList.
                kotlin.sequences.Sequence shownFeatures = c_2.e(c_2.a(features == null ? new Integer[0] : features),
                        new FeaturesCallback(propertiesById));
                PropertyMapper mapper = new PropertyMapper<>();
                List properties = c_2.c(new kotlin.sequences.TransformingSequence(shownFeatures, mapper));
                String carId = value.getId();
                // A null id is passed as an empty string.
                this.details.bind(carId == null ? "" : carId, titleColor, properties, status, value.getNumber());
                this.tagList.setProperties(properties);
                // Clears the timer while restyling; it is set again from the new car after this
                // block.
                this.preOrderView.setTimerValue(null);
            }
        }

        Listener currentListener = this.listener;
        if (currentListener != null) {
            PreOrderView overHeader = this.preOrderView;
            // The over-header is preOrderView only for a pre-order car, else null, and the setter
            // runs only when it differs from the current one.
            if (!(value != null && value.isPreOrder())) {
                overHeader = null;
            }

            OverHeaderHolder holder = (OverHeaderHolder) currentListener;
            if (!Intrinsics.areEqual(holder.container.getScroll().getOverHeader(), overHeader)) {
                holder.container.getScroll().setOverHeader(overHeader);
            }
        }

        // Set on every call, so a repeat car id still refreshes its pre-order timer.
        this.preOrderView.setTimerValue(value != null ? value.getPreOrderTimer() : null);
        // Stored last, so the id check above compares against the previous car.
        this.car = value;
    }

    public final Session getSession() {
        return this.session;
    }

    public final void setSession(Session value) {
        this.session = value;
        // A null session clears the payment accounts.
        this.paymentType.setAccounts(value != null ? value.getAccounts() : null);
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener value) {
        this.listener = value;
    }

    /**
     * Searches from the current location toward the car's point (null when there is no car);
     * AlertCallback holds the button only weakly.
     */
    public final void requestAlertFor(AlertButtonView alertButton) {
        WeakReference<AlertButtonView> alertButtonReference = new WeakReference<>(alertButton);
        CarsSearch search = CarsSearch.INSTANCE;
        Location location = (Location) LocationSource.current().get();
        Car currentCar = this.car;
        search.search(location, currentCar != null ? currentCar.getPoint() : null, new AlertCallback(alertButtonReference));
    }

    /**
     * Gives the same list to all four offer views, returns the quick-offer strip to its start, and
     * replaces and resets the carousel adapter's offers.
     */
    public final void setOffers(Offer.List offerList) {
        this.transportationLine.setOffers(offerList);
        this.discountLine.setOffers(offerList);
        this.paymentType.setOffers(offerList);
        this.briefOffers.setOffers(offerList);
        this.briefOffers.updateOffers();
        this.briefOffers.scrollTo(0, 0);
        CarouselAdapter adapter = this.carouselAdapter;
        adapter.offers = offerList;
        adapter.reset();
        this.carousel.i(0);
        WeakReference<CarPreview> viewReference = new WeakReference<>(this);
        ViewUtilsKt.bindCallback(this.preOrderView, new OffersCallback(viewReference, offerList));
        Listener currentListener = this.listener;
        if (currentListener != null) {
            // The map gets the polygon of the car taken from offerList.cars only when that car is
            // pre-order; in every other case it gets null.
            Polygon polygon = null;
            if (offerList != null) {
                Car[] cars = offerList.cars;
                if (cars != null) {
                    Car firstCar = c_2.b(cars);
                    if (firstCar != null && firstCar.isPreOrder()) {
                        polygon = firstCar.getPolygon();
                    }
                }
            }

            c_2.a((MapView) ((OverHeaderHolder) currentListener).container.getMap(),
                    polygon,
                    null,
                    2,
                    null
            );
        }
    }

    /**
     * Marker type with no methods; the shown code uses a listener only as an OverHeaderHolder.
     */
    public interface Listener {
    }
}
