/*
 * Builds a car preview card: a gradient panel with the model title, property row and car image,
 * followed by one of two blocks fixed at construction. With demo mode off, it shows offer controls
 * (routes, tariff label, payment account, discounts, offer list, brief carousel, loading shimmers,
 * empty text and warning); with demo mode on, it shows a short demo banner and a details block.
 * setCar fills the panel from the car's model visuals and wires the arrow and scroll analytics.
 * setOffers pushes an offer list into the sub-views and the adapter; startLoading and stopLoading
 * switch the shimmers around a fetch. measureContent places every child by absolute origin from
 * top to bottom, handing the offers part to measureOffers, and onOffsetChanged slides the lower
 * controls as the panel scrolls. Handlers hold the view weakly and reach the listener, which is
 * always cast to BookingPresenter.
 */
package app.car.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.layoutmanager.CarouselLayoutManager;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Gradient;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;
import com.yandex.mobile.drive.view.AlertButtonView;

import app.accounts.Metrica;
import app.api.ApiConfig;
import app.api.UserOptionsLoader;
import app.cars.map.CarsLoader;
import app.demomode.DemoModeScreenController;
import app.demomode.DemoModeWarningView;
import app.drive.common.AnalyticsReporter;
import app.location.LocationBroadcaster;
import app.location.ui.LifecycleView;
import app.map.panel.ViewStyle;
import app.offer.order.BookingPresenter;
import app.welledex.model.MapPlacemark;
import app.offers.brief.OfferItem;
import app.offers.brief.BriefOffersView;
import app.offers.brief.GradientColors;
import app.offers.brief.OfferStackView;
import app.offers.brief.PlaceholderRow;
import app.offers.discount.ui.DiscountsView;
import app.offers.snap.CarouselSnapHelper;
import app.internet.SnapScrollListener;
import app.carousel.adapter.OfferListAdapter;
import app.ui.util.ViewUtilsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.OfferTapHandler;
import unnamed.ViewActionLambda;

import static app.Dimens.dpToPx;
import static app.ui.util.ViewUtilsKt.exactSpec;
import static app.ui.util.ViewUtilsKt.setOrigin;
import static app.ui.util.ViewUtilsKt.setVisible;
import static app.ui.util.ViewUtilsKt.tap;

@SuppressLint("ViewConstructor")
public final class CarPreviewView extends ViewStyle implements LifecycleView {

    public final LocationBroadcaster locationProvider;

    public final DemoModeScreenController demoModeHandler;

    @NonNull public final PreOrderBadgeView header;

    @NonNull public final AppCompatTextView title;

    @NonNull public final CarInfoView2 properties;

    @NonNull public final AppCompatImageView image;

    @NonNull public final RecyclerView offersList;

    @NonNull public final AppCompatTextView emptyText;

    @NonNull public final AppCompatImageView arrow;

    @NonNull public final PropertyChipGroup description;

    @NonNull public final RouteOffersView routes;

    @NonNull public final OfferStackView shimmerContent;

    @NonNull public final PaymentAccountView paymentAccount;

    @NonNull public final DiscountsView discounts;

    @NonNull public final ChangePaymentView warning;

    @NonNull public final DemoModeWarningView demoDetails;

    /**
     * Scratch rect that onOffsetChanged refills on every scroll callback, so no Rect is allocated
     * per event.
     */
    @NonNull public final Rect visibleRect = new Rect();

    @Override
    public boolean getAdjustToVisibleOffset() {
        return adjustToVisibleOffset;
    }

    @Override
    public Float getBackgroundRadius() {
        return backgroundRadius;
    }

    @Override
    public boolean getCloseScrollOnTouchEvent() {
        return closeScrollOnTouch;
    }

    /**
     * 72dp while the bound car is future-only, when the pre-order badge is shown above the card;
     * 7dp otherwise, including when no car is bound.
     */
    @Override
    public Integer getHeaderHeight() {
        Car car = this.car;
        return (int) dpToPx(car != null && car.getHasOnlyFuture() ? 72 : 7);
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
    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    public Float getShadowRadius() {
        return shadowRadius;
    }

    /**
     * onOffsetChanged subtracts this from the scroll offset, so the lower controls only start to
     * move once the offset passes the arrow. For example, an arrow bottom of 500px plus a 7dp
     * header at density 2 gives 514.
     */
    @Override
    public int getShiftOffset() {
        return arrow.getBottom() + getHeaderHeight();
    }

    @Override
    public boolean getTopFadeVisible() {
        return topFadeVisible;
    }

    /**
     * Has no members; every place that uses a non-null listener casts it to BookingPresenter, so
     * only that type can be supplied here.
     */
    public interface CarPreviewListener {

    }

    @NonNull public final View background;

    @NonNull public final BriefOffersView offersCarousel;

    @NonNull public final PlaceholderRow offersShimmerContent;

    @NonNull public final ShimmerFrameLayout shimmer;

    @NonNull public final ShimmerFrameLayout offersShimmer;

    @NonNull public final AppCompatTextView tariffLabel;

    @NonNull public final AppCompatTextView demoBrief;

    @NonNull public final OfferListAdapter offersAdapter;


    public final boolean mainControlVisible = true;

    public int lineHeight;

    public final float backgroundRadius = dpToPx(16);

    public final float shadowRadius = dpToPx(20);

    public final boolean adjustToVisibleOffset = true;

    public boolean topFadeVisible;

    public final int previewHeight = (int) dpToPx(0);

    public final boolean closeScrollOnTouch = true;

    /**
     * Nullable; each use checks for null first, so a card with no listener still binds but drives
     * no presenter.
     */
    @Nullable public CarPreviewListener listener;

    /**
     * Runs whenever the bottom edge of the offers list is on screen. setCar installs a one-shot
     * analytics action that puts this no-op back, so the event is reported once per newly bound
     * car.
     */
    @NonNull public Function0<Unit> onScrollVisible = EmptyAction.INSTANCE;

    /**
     * The last car passed to setCar. Its number decides whether setCar rebuilds the visuals, and
     * getHeaderHeight and measureContent read its future-only flag.
     */
    @Nullable public Car car;

    @Nullable public Session session;

    /**
     * Builds every child, attaches only the children that suit the demo-mode flag, then wires the
     * handlers. measureContent reads the same flag on each pass, so the flag must stay fixed for
     * the life of this view.
     */
    public CarPreviewView(@NonNull Context context, @NonNull LocationBroadcaster locationProvider, @NonNull DemoModeScreenController demoModeHandler) {
        super(context, null);

        this.locationProvider = locationProvider;
        this.demoModeHandler = demoModeHandler;

        this.header = new PreOrderBadgeView(context, null, 2);

        this.background = new View(context);

        AppCompatTextView title = this.title = new AppCompatTextView(context);
        ViewUtilsKt.setFont(title, R.font.yandex_sans_heavy);
        ViewUtilsKt.setTextSizeDp(title, 40f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Auto-size runs from 1 to 40 dip in steps of 1, so the single-line title shrinks to
            // fit long model names.
            title.setAutoSizeTextTypeUniformWithConfiguration(1, 40, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
        else {
            title.setAutoSizeTextTypeUniformWithConfiguration(1, 40, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setMaxLines(1);

        CarInfoView2 properties = this.properties = new CarInfoView2(context, null, 2);

        AppCompatImageView image = this.image = new AppCompatImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        BriefOffersView offersCarousel = this.offersCarousel = new BriefOffersView(context, null, 2);
        offersCarousel.setBackgroundColor(0xFF_FF_FF_FF);

        PlaceholderRow offersShimmerContent = this.offersShimmerContent = new PlaceholderRow(context, null, 2);

        OfferListAdapter offersAdapter = this.offersAdapter = new OfferListAdapter();
        RecyclerView offersList = this.offersList = new RecyclerView(context);
        offersList.setAdapter(offersAdapter);

        offersList.setOverScrollMode(OVER_SCROLL_NEVER);
        // The ratio of the widest to the narrowest card width. It is the carousel layout manager's
        // scale factor; the second inset adds half the gradient margin to the 23dp side margin.
        float scaleDown = GradientColors.maxWidth / GradientColors.minWidth;
        int margin = (int) dpToPx(23);
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(context, scaleDown, 0.9f, margin, margin + GradientColors.margin / 2, (int) dpToPx(10), GradientColors.margin);
        // The adapter receives the layout manager's scale updates.
        layoutManager.setScaleListener(offersAdapter);
        offersList.setLayoutManager(layoutManager);
        CarouselSnapHelper snapHelper = new CarouselSnapHelper();
        snapHelper.attachToRecyclerView(offersList);
        SnapScrollListener scrollListener = new SnapScrollListener(snapHelper);
        offersList.addOnScrollListener(scrollListener);
        // When scrolling settles, the snap listener passes an index to HapticIndexListener, which
        // vibrates and raises the adapter's maxIndex. API 23 and above use CONTEXT_CLICK, which
        // exists only from that level; older devices use CLOCK_TICK.
        scrollListener.onIdleListener = new HapticIndexListener(offersList, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? HapticFeedbackConstants.CONTEXT_CLICK : HapticFeedbackConstants.CLOCK_TICK, this, context);

        AppCompatTextView emptyText = this.emptyText = new AppCompatTextView(context);
        ViewUtilsKt.setFont(emptyText, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSizeDp(emptyText, 14f);
        emptyText.setTextColor(ViewUtilsKt.color(context, R.color.dark_blue));
        emptyText.setBackgroundResource(R.drawable.ripple_change_payment);
        emptyText.setPadding((int) dpToPx(12), 0, (int) dpToPx(12), 0);
        emptyText.setGravity(Gravity.CENTER_VERTICAL);

        AppCompatImageView arrow = this.arrow = new AppCompatImageView(context);
        arrow.setBackgroundColor(0xFF_FF_FF_FF);
        arrow.setImageResource(R.drawable.arrow_down);
        arrow.setScaleType(ImageView.ScaleType.CENTER);

        PropertyChipGroup description2 = this.description = new PropertyChipGroup(context, false, 0, 0, 0, null, 62);

        RouteOffersView routes = this.routes = new RouteOffersView(context, null, 2);

        OfferStackView shimmerContent = this.shimmerContent = new OfferStackView(context, null, false, 6);
        ShimmerFrameLayout shimmer2 = this.shimmer = new ShimmerFrameLayout(context);
        // Configured not to auto-start: the effect runs only between startLoading and stopLoading.
        // The highlight is fully opaque over a base at 10% alpha.
        com.facebook.shimmer.Shimmer.AlphaHighlightBuilder shimmer3 = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder();
        shimmer3.setTilt(-120f);
        shimmer3.setHighlightAlpha(1f);
        shimmer3.setBaseAlpha(0.1f);
        shimmer3.setAutoStart(false);
        shimmer2.setShimmer(shimmer3.build());

        // A second shimmer with the same settings, for the placeholder row that stands in for the
        // brief carousel.
        ShimmerFrameLayout offersShimmer = this.offersShimmer = new ShimmerFrameLayout(context);
        com.facebook.shimmer.Shimmer.AlphaHighlightBuilder shimmer5 = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder();
        shimmer5.setTilt(-120f);
        shimmer5.setHighlightAlpha(1f);
        shimmer5.setBaseAlpha(0.1f);
        shimmer5.setAutoStart(false);
        offersShimmer.setShimmer(shimmer5.build());

        AppCompatTextView tariffLabel2 = this.tariffLabel = new AppCompatTextView(context);
        ViewUtilsKt.setFont(tariffLabel2, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSizeDp(tariffLabel2, 12f);
        tariffLabel2.setText(R.string.tariff);
        tariffLabel2.setTextColor(0xFF_00_00_00);
        tariffLabel2.setAlpha(0.4f);
        tariffLabel2.setAllCaps(true);
        // A letter spacing of 1/12 em, which is about 0.083.
        tariffLabel2.setLetterSpacing(1 / 12f);

        PaymentAccountView paymentAccount2 = this.paymentAccount = new PaymentAccountView(context, null, 2);

        DiscountsView discounts2 = this.discounts = new DiscountsView(context, null, 2);

        ChangePaymentView warning2 = this.warning = new ChangePaymentView(context, null, 2);
        warning2.setBackgroundResource(R.drawable.bg_car_preview_warning);

        DemoModeWarningView demoDetails = this.demoDetails = new DemoModeWarningView(context);
        demoDetails.getDetails().setText(R.string.demomode_offer_more);
        demoDetails.getDetails().setGravity(Gravity.CENTER_HORIZONTAL);

        AppCompatTextView demoBrief = this.demoBrief = new AppCompatTextView(context);
        demoBrief.setText(R.string.demomode_offer_short);
        ViewUtilsKt.setFont(demoBrief, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSizeDp(demoBrief, 14f);
        demoBrief.setGravity(Gravity.CENTER);
        demoBrief.setTextColor(Color.parseColor("#241FFF"));
        demoBrief.setBackgroundResource(R.drawable.bg_car_preview_demomode_brief);
        addView(background);
        addView(title);
        addView(properties);
        addView(image);
        addView(description);
        // In demo mode none of the offer, payment, route or loading views are attached. Their
        // fields still exist, though, and measureContent skips them through the flag.
        if (!demoModeHandler.enabled) {
            addView(routes);
            addView(tariffLabel);
            addView(paymentAccount);
            addView(discounts);
            addView(warning);
            addView(offersList);
            addView(shimmer);
            addView(offersCarousel);
            addView(this.offersShimmer);
            addView(emptyText);

            // The placeholders go inside their shimmer layouts, so the shimmer animates over them.
            shimmer.addView(shimmerContent);
            this.offersShimmer.addView(offersShimmerContent);
        }
        // Added after the offer views so that it draws above them, because later children draw on
        // top.
        addView(arrow);
        if (demoModeHandler.enabled) {
            addView(demoBrief);
            addView(demoDetails);
        }

        // Most handlers stored in children and in the adapter hold this weak reference and check
        // get() for null before touching the view.
        WeakReference<CarPreviewView> weakThis = new WeakReference<>(this);

        description.setOnDescription(new DescriptionToastAction(weakThis));

        routes.setOnRoutes(new RouteMethodsListBuilder(this, weakThis));

        paymentAccount.setOnAccounts(new AccountsUpdater(this, weakThis));

        // The empty-offers text is tappable; the background set on it above gives it a ripple.
        tap(emptyText, new ViewActionLambda(2, this));

        warning.setOnAccounts(new ViewActionLambda(3, this));


        discounts.setOnDiscounts(new DiscountsCallback(weakThis));

        offersCarousel.setOnOffer(new OfferTapHandler(0, weakThis));

        offersAdapter.onOrder = new OfferTapHandler(1, weakThis);
        offersAdapter.onDetails = new OfferDetailsCallback(weakThis);
        offersAdapter.onItemClick = new ScrollPositionHandler(weakThis);

        tap(demoBrief, new ViewActionLambda(0, this));
        tap(demoDetails.getRegister(), new ViewActionLambda(1, this));
    }

    public static final DemoModeScreenController getDemoModeHandler(CarPreviewView view) {
        return view.demoModeHandler;
    }

    /**
     * A static bridge to the instance method, for callers that hold only the view.
     */
    public static final void loadTaxiInfo(CarPreviewView view, AlertButtonView alertStatus) {
        view.loadTaxiInfo(alertStatus);
    }

    /**
     * HapticIndexListener reaches the adapter through this accessor.
     */
    public static final OfferListAdapter getOffersAdapter(CarPreviewView view) {
        return view.offersAdapter;
    }

    /**
     * Sends the last known location and the bound car's point (null when no car is bound) to the
     * taxi-info request. The button is held weakly, so TaxiInfoCallback skips the update if the
     * button has been collected.
     */
    public final void loadTaxiInfo(AlertButtonView alertStatus) {
        WeakReference<AlertButtonView> reference = new WeakReference<>(alertStatus);
        ApiConfig api = ApiConfig.INSTANCE;
        Location location = this.locationProvider.lastLocation;
        Car car = this.car;
        api.fetchTaxiInfo(location, car != null ? car.getPoint() : null, new TaxiInfoCallback(reference));
    }

    /**
     * Fans one offer list out to the routes, discounts, payment account, brief carousel and full
     * adapter, then picks between the list and the empty state. Neither branch hides the views of
     * the other; startLoading is what hides the list, empty text and warning, so it is expected
     * before each call. A null list counts as non-empty and shows an empty list.
     */
    public final void setOffers(@Nullable Offer.List offers) {
        this.routes.setOffers(offers);
        this.discounts.setOffers(offers);
        this.paymentAccount.setOffers(offers);
        BriefOffersView offersCarousel = this.offersCarousel;
        ArrayList<OfferItem> items = new ArrayList<>();
        List<Offer> offerItems = offers != null ? offers.offers : null;
        // The carousel gets one item per hint placemark of each offer, then one item per child
        // without a placemark. For example, offer A with two placemarks and one child, and offer B
        // with neither, give three items, all from A.
        for (Offer offer : offerItems == null ? Collections.<Offer>emptyList() : offerItems) {
            for (MapPlacemark place : offer.getHintPlacemarks()) {
                items.add(new OfferItem(offer, place));
            }
            // A pack keeps its members in child, and a plain offer keeps its alternatives there.
            for (Offer regular : offer.getChild()) {
                items.add(new OfferItem(regular, null));
            }
        }
        offersCarousel.setBriefOffers(items);
        this.offersCarousel.updateOffers();
        // The carousel and the list scroll back to their start, so a new list never opens mid-way.
        this.offersCarousel.scrollTo(0, 0);
        OfferListAdapter adapter = this.offersAdapter;
        adapter.offerList = offers;
        // The cards are rebuilt from offerList (updateOffers notifies the list).
        adapter.updateOffers();
        this.offersList.scrollToPosition(0);
        ArrayList<Offer> offerList;
        // The empty state is taken only when the list and its offers are both present and there
        // are zero offers; a missing empty title shows as blank text.
        if (offers != null && (offerList = offers.offers) != null && offerList.isEmpty()) {
            TextView textView = this.emptyText;
            Offer.Localizations localizations = offers.localizations;
            String loc = localizations != null ? localizations.getEmptyTitle() : null;
            if (loc == null) {
                loc = "";
            }
            textView.setText(loc);
            this.warning.setTexts(offers.localizations);
            ViewUtilsKt.setVisible(this.emptyText, true);
            ViewUtilsKt.setVisible(this.warning, true);
        }
        else {
            ViewUtilsKt.setVisible(this.offersList, true);
        }
        // The header tap is rebound on every call, so it always shows the caption from the latest
        // list.
        ViewUtilsKt.onClick(this.header, new OffersLocalizationAction(new WeakReference<>(this), offers));
        CarPreviewListener listener = this.listener;
        if (listener != null) {
            Polygon futureArea = null;
            // The map gets the future area of the first car only when that car is future-only;
            // otherwise it gets null.
            if (offers != null && offers.cars != null) {
                Car firstCar = ViewUtilsKt.firstOrNull(offers.cars);
                if (firstCar != null && firstCar.getHasOnlyFuture()) {
                    futureArea = firstCar.getFutureArea();
                }
            }
            ((BookingPresenter) listener).root.getMap().setPolygonTapHandler(futureArea, null);
        }
    }

    public final void setListener(@Nullable CarPreviewListener listener) {
        this.listener = listener;
    }

    @Nullable
    public final Car getCar() {
        return this.car;
    }

    @Nullable
    public final CarPreviewListener getListener() {
        return this.listener;
    }

    @Nullable
    public final Session getSession() {
        return this.session;
    }

    /**
     * A null session passes null accounts to the payment view.
     */
    public final void setSession(@Nullable Session session) {
        this.session = session;
        this.paymentAccount.setAccounts(session != null ? session.getAccounts() : null);
    }

    /**
     * Rebuilds the visuals only when the new car is non-null and its number differs from the bound
     * car's; a null previous car counts as different. Rebinding the same number or passing null
     * skips straight to the badge and countdown update and the stored car.
     */
    public final void setCar(@Nullable Car car) {
        ShortCar previousCar = this.car;
        if (car != null && !Intrinsics.areEqual(car.getNumber(), previousCar != null ? previousCar.getNumber() : null)) {
            Model model = car.getModel();
            Model.Visual modelStyle = model != null ? model.getVisual() : null;
            int fillDefaultColor = ViewUtilsKt.color(getContext(), R.color.gray_light);
            Model.Visual.Background visualBackground;
            Gradient gradient;
            String startColor;
            // Missing visuals, a missing background or a missing gradient leave the top color
            // null.
            if (modelStyle != null && (visualBackground = modelStyle.getBackground()) != null && (gradient = visualBackground.getGradient()) != null) {
                startColor = gradient.getTopColor();
            }
            else {
                startColor = null;
            }
            Integer fillStartColorColor = null;
            if (startColor != null) {
                // Color.parseColor throws on strings it can't parse, so a value such as
                // "not-a-color" falls back to gray_light just as a null value does.
                try {
                    fillStartColorColor = Color.parseColor(startColor);
                }
                catch (Exception e) {
                    fillStartColorColor = null;
                }
            }
            int fillStartColor2 = fillStartColorColor != null ? fillStartColorColor.intValue() : fillDefaultColor;
            String endColor;
            if (modelStyle != null && (visualBackground = modelStyle.getBackground()) != null && (gradient = visualBackground.getGradient()) != null) {
                endColor = gradient.getBottomColor();
            }
            else {
                endColor = null;
            }
            Integer fillEndColor = null;
            if (endColor != null) {
                try {
                    fillEndColor = Color.parseColor(endColor);
                }
                catch (Exception e) {
                    fillEndColor = null;
                }
            }
            int fillEndColor2 = fillEndColor != null ? fillEndColor.intValue() : fillDefaultColor;
            // The two colors run top to bottom with 11dp corners; both fall back to the same gray,
            // so missing data gives a flat fill.
            GradientDrawable modelAreaGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{fillStartColor2, fillEndColor2});
            modelAreaGradient.setCornerRadius(dpToPx(11));
            this.background.setBackground(modelAreaGradient);
            Model.Visual.Title visualTitle;
            String titleColorString;
            if (modelStyle != null && (visualTitle = modelStyle.getTitle()) != null) {
                titleColorString = visualTitle.getColor();
            }
            else {
                titleColorString = null;
            }
            Integer parsedTitleColor = null;
            if (titleColorString != null) {
                try {
                    parsedTitleColor = Color.parseColor(titleColorString);
                }
                catch (Exception e) {
                    parsedTitleColor = null;
                }
            }
            // Falls back to gray_plate. The same color is also passed to properties.bind, so the
            // number and properties match the title.
            int titleColor;
            if (parsedTitleColor != null) {
                titleColor = parsedTitleColor;
            }
            else {
                titleColor = ViewUtilsKt.color(getContext(), R.color.gray_plate);
            }
            this.title.setTextColor(titleColor);
            Model carModel = car.getModel();
            this.title.setText(carModel != null ? carModel.getName() : null);
            AppCompatImageView imageView = this.image;
            String imageUrl = car.getIconAngle();
            // Prefers the angled icon URL and uses the large icon only when that is null.
            ViewUtilsKt.loadImage(imageView, imageUrl == null ? car.getIconLarge() : imageUrl);
            Integer fuelDistance = car.getFuelDistance();
            // Distance wins when positive; otherwise a positive fuel level; otherwise blank. For
            // example, a distance of 120 gives "120 км"; a distance of 0 with a fuel level of 45
            // gives "45%".
            String content = (fuelDistance != null && fuelDistance.intValue() > 0) ? fuelDistance + " км" : car.getFuelLevel() > 0 ? car.getFuelLevel() + "%" : "";
            WeakReference<CarPreviewView> weakThis = new WeakReference<>(this);
            // Choosing a payment account reloads offers for this car through SelectCarAction.
            this.paymentAccount.setOnSelect(new SelectCarAction(weakThis, car));

            // The first arrow tap reports the event and expands the scroll panel, then replaces
            // the arrow's tap handler with an ArrowTapAction built around this action.
            final class ShowOffersTapAction extends Lambda<Unit> implements Function0<Unit> {
                public ShowOffersTapAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.CarCardShowOffersTap, null, null, null, 14);
                    CarPreviewView view = weakThis.get();
                    if (view != null) {
                        CarPreviewListener listener = view.getListener();
                        if (listener != null) {
                            ((BookingPresenter) listener).expandScroll();
                        }
                    }
                    tap(CarPreviewView.this.arrow, new ArrowTapAction(this));
                    return Unit.INSTANCE;
                }
            }
            tap(this.arrow, new ShowOffersTapAction());

            // Reports the scroll event once, then resets onScrollVisible to the no-op so later
            // scroll callbacks stay silent until another car is bound.
            final class ShowOffersScrollAction extends Lambda<Unit> implements Function0<Unit> {
                public ShowOffersScrollAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.CarCardShowOffersScroll, null, null, null, 14);
                    CarPreviewView.this.onScrollVisible = EmptyAction.INSTANCE;
                    return Unit.INSTANCE;
                }
            }
            this.onScrollVisible = new ShowOffersScrollAction();

            // Copy of the cached property lookup, keyed by feature id
            Map<Integer, CarProperty> cachedProperties = CarsLoader.Companion.getCarProperties();
            Map map;
            int size = cachedProperties.size();
            if (size != 0) {
                if (size != 1) {
                    map = MapsKt.toMutableMap(cachedProperties);
                }
                else {
                    Map.Entry<Integer, CarProperty> entry = cachedProperties.entrySet().iterator().next();
                    map = Collections.singletonMap(entry.getKey(), entry.getValue());
                }
            }
            else {
                map = MapsKt.emptyMap();
            }
            UserOptionsLoader.instance.refresh();
            Iterable<? extends Number> features = car.features;
            ArrayList<CarProperty> carProperties = new ArrayList<>();
            // Feature ids map to cached properties in the car's order, and ids with no cached
            // entry are dropped. For example, features [3, 9] with only 3 cached give one
            // property.
            for (Number feature : features == null ? Collections.<Number>emptyList() : features) {
                CarProperty property = (CarProperty) map.get(feature.intValue());
                if (property != null) {
                    carProperties.add(property);
                }
            }
            CarInfoView2 properties2 = this.properties;
            String number = car.getNumber();
            properties2.bind(number != null ? number : "", titleColor, carProperties, content, car.getFuelIcon());
            this.description.setProperties(carProperties);
            // Cleared here and set again at the end for any car, so a newly bound car does not
            // briefly show the previous countdown.
            this.header.setCountdown(null);
        }
        CarPreviewListener listener = this.listener;
        if (listener != null) {
            // The badge is handed to the scroll container as its over-header only for future-only
            // cars; otherwise null removes it. It is set only when it differs from the current
            // one.
            PreOrderBadgeView overHeader = (car != null && car.getHasOnlyFuture()) ? this.header : null;
            BookingPresenter presenter = (BookingPresenter) listener;
            if (!Intrinsics.areEqual(presenter.root.getScroll().getOverHeader(), overHeader)) {
                presenter.root.getScroll().setOverHeader(overHeader);
            }
        }
        this.header.setCountdown(car != null ? car.getFutureDuration() : null);
        // Stored last, so the number comparison above still sees the previous car.
        this.car = car;
    }

    /**
     * Every child is placed by absolute origin, so the order matters: each origin reads the
     * bottoms already set above it. The background is inset 7dp on each side with height 7/12 of
     * its width, and sits 7dp lower for future-only cars. For example, widthSize 720 at density 2
     * gives width 692 and a height of about 403.
     */
    @Override
    public void measureContent(int widthSize, int heightSize) {
        float fullWidth = widthSize;
        float width = fullWidth - dpToPx(14);
        this.background.measure(exactSpec(width), exactSpec(7 * width / 12));
        View view2 = this.background;
        Car car = this.car;
        setOrigin(view2, (int) dpToPx(7), (car != null && car.getHasOnlyFuture()) ? (int) dpToPx(7) : 0);
        this.title.measure(ViewUtilsKt.getWidthSpec(34, fullWidth), ViewUtilsKt.unspecifiedSpec);
        TextView title = this.title;
        // The title is centred horizontally 14dp below the top of the background; its width spec
        // leaves a 34dp margin.
        setOrigin(title, (widthSize - title.getMeasuredWidth()) / 2, this.background.getTop() + (int) dpToPx(14));
        this.properties.measureChildren(0, 0);
        ViewGroup properties = this.properties;
        setOrigin(properties, (widthSize - properties.getMeasuredWidth()) / 2, this.background.getTop() + (int) dpToPx(67));
        this.image.measure(exactSpec(width), exactSpec(11 * width / 18));
        // The image is 11/18 of the width tall, and its top is background top + 100dp − width/6,
        // so wide cards lift the image higher. With width 692 at density 2 that is 200 − 115 =
        // 85px below the background top.
        setOrigin(image, (int) dpToPx(7), this.background.getTop() + (int) (dpToPx(100) - width / 6));

        arrow.measure(exactSpec(widthSize), exactSpec(dpToPx(60)));

        int blockBottom;
        float spacing;
        // With the description shown, the next block starts 33dp under it; otherwise it starts
        // 18dp under the image.
        if (ViewUtilsKt.isViewVisible(description)) {
            description.measureContent(widthSize - (int) dpToPx(44), 0);
            setOrigin(description, (int) dpToPx(22), image.getBottom() + (int) dpToPx(18));
            blockBottom = description.getBottom();
            spacing = dpToPx(33);
        }
        else {
            blockBottom = image.getBottom();
            spacing = dpToPx(18);
        }
        int top = blockBottom + (int) spacing;
        int measuredHeight;
        if (demoModeHandler.enabled) {
            // Reuses the description's x position as the side margin, so the demo banner lines up
            // with the chips.
            int margin = (int) description.getX();
            demoBrief.measure(exactSpec(widthSize - margin * 2), exactSpec(dpToPx(38)));
            setOrigin(demoBrief, margin, image.getBottom() + (int) dpToPx(12));
            // The arrow sits directly under the demo banner, and the height ends 35dp below the
            // details block.
            setOrigin(arrow, 0, demoBrief.getBottom());
            int detailsWidthSpec = exactSpec(fullWidth - dpToPx(44));
            demoDetails.measure(detailsWidthSpec, ViewUtilsKt.unspecifiedSpec);
            setOrigin(demoDetails, (int) dpToPx(22), top);
            measuredHeight = demoDetails.getBottom() + (int) dpToPx(35);
        }
        else {
            measuredHeight = measureOffers(widthSize, top);
        }
        setMeasuredDimension(widthSize, measuredHeight);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    /**
     * Hides the routes and discounts, which stopLoading does not show again.
     */
    public final void startLoading() {
        shimmer.startShimmer();
        offersShimmer.startShimmer();
        setVisible(shimmer, true);
        setVisible(offersShimmer, true);
        setVisible(routes, false);
        setVisible(discounts, false);
        paymentAccount.setLoading(true);
        setVisible(offersList, false);
        setVisible(emptyText, false);
        setVisible(warning, false);
    }

    /**
     * Only the shimmers and the payment loading state are reverted; setOffers decides whether the
     * list or the empty state appears.
     */
    public final void stopLoading() {
        shimmer.stopShimmer();
        offersShimmer.stopShimmer();
        setVisible(shimmer, false);
        setVisible(offersShimmer, false);
        paymentAccount.setLoading(false);
    }

    @Override
    public void onOffsetChanged(int offset, float progress) {
        // getLocalVisibleRect is false when the list is fully clipped; its bottom equals its
        // height only when the list's bottom edge is on screen.
        if (offersList.getLocalVisibleRect(visibleRect) && visibleRect.bottom == offersList.getHeight()) {
            onScrollVisible.invoke();
        }
        // The excess scroll past getShiftOffset, floored at zero, is doubled into a translation.
        // For example, offset 600 with a shift of 514 gives 86, so the controls move down 172px.
        int offsetY = offset - getShiftOffset();
        if (offsetY < 0) {
            offsetY = 0;
        }
        float factor = 2f;
        float height = offsetY * factor;
        offersCarousel.setTranslationY(height);
        offersShimmer.setTranslationY(height);
        emptyText.setTranslationY(height);
        arrow.setTranslationY(height);
        demoBrief.setTranslationY(height);

    }

    @Override
    public void onStart() {

    }
    @Override
    public void onStop() {

    }

    /**
     * Lays out the offers block and returns the card's total height. The carousel, its shimmer and
     * the empty text all share the slot 12dp under the image, with the arrow under the carousel;
     * routes, the tariff label, the payment account and discounts then stack from top.
     */
    public final int measureOffers(int width, int top) {
        int blockBottom;
        int offsetY;
        float spacing;
        this.offersCarousel.measureContent(width, 0);
        setOrigin(this.offersCarousel, 0, this.image.getBottom() + ((int) dpToPx(12)));
        this.offersShimmerContent.measureContent(width, 0);
        setOrigin(this.offersShimmerContent, 0, 0);
        this.offersShimmer.measure(exactSpec(width), exactSpec(this.offersShimmerContent.getMeasuredHeight()));
        setOrigin(this.offersShimmer, 0, this.image.getBottom() + ((int) dpToPx(12)));
        this.emptyText.measure(ViewUtilsKt.unspecifiedSpec, exactSpec(dpToPx(38)));
        TextView textView = this.emptyText;
        setOrigin(textView, (width - textView.getMeasuredWidth()) / 2, this.image.getBottom()
                + ((int) dpToPx(12)));
        setOrigin(this.arrow, 0, this.offersCarousel.getBottom());
        if (ViewUtilsKt.isViewVisible(routes)) {
            this.routes.measureContent(width - ((int) dpToPx(44)), 0);
            setOrigin(this.routes, (int) dpToPx(22), top);
            // Visible routes push the tariff label down to 25dp below them.
            top = this.routes.getBottom() + ((int) dpToPx(25));
        }
        this.shimmerContent.measureContent(width, 0);
        setOrigin(this.shimmerContent, 0, 0);
        TextView textView2 = this.tariffLabel;
        int unspecified = ViewUtilsKt.unspecifiedSpec;
        textView2.measure(unspecified, unspecified);
        setOrigin(this.tariffLabel, (int) dpToPx(22), top);
        this.shimmer.measure(exactSpec(width), exactSpec(this.shimmerContent.getMeasuredHeight()));
        // The loading shimmer starts 25dp under the label and overlaps the payment and discount
        // area; startLoading hides those while it shows.
        setOrigin(this.shimmer, 0, this.tariffLabel.getBottom() + ((int) dpToPx(25)));
        if (ViewUtilsKt.isViewVisible(paymentAccount)) {
            this.paymentAccount.measureContent((int) (width - dpToPx(44)), (int) dpToPx(36));
            setOrigin(this.paymentAccount, (int) dpToPx(22), this.tariffLabel.getBottom() + ((int) dpToPx(7)));
            blockBottom = this.paymentAccount.getBottom();
        }
        else {
            blockBottom = this.tariffLabel.getBottom();
        }
        if (ViewUtilsKt.isViewVisible(discounts)) {
            this.discounts.measureContent((int) (width - dpToPx(44)), (int) dpToPx(36));
            setOrigin(this.discounts, (int) dpToPx(22), blockBottom);
            blockBottom = this.discounts.getBottom();
        }
        // The list height equals the maximum card width, and the list starts 25dp below the last
        // payment block, the same top as the warning.
        this.offersList.measure(exactSpec(width), exactSpec(GradientColors.maxWidth));
        setOrigin(this.offersList, 0, ((int) dpToPx(25)
                + blockBottom));
        this.warning.measure(ViewUtilsKt.getWidthSpec(44, width), ViewUtilsKt.unspecifiedSpec);
        setOrigin(this.warning, (int) dpToPx(22), blockBottom + ((int) dpToPx(25)));
        // The height ends 65dp under the shimmer while loading, otherwise 50dp under the warning
        // when it is visible, otherwise 65dp under the list.
        if (ViewUtilsKt.isViewVisible(shimmer)) {
            offsetY = this.shimmer.getBottom();
            spacing = dpToPx(65);
        }
        else if (ViewUtilsKt.isViewVisible(warning)) {
            offsetY = this.warning.getBottom();
            spacing = dpToPx(50);
        }
        else {
            offsetY = this.offersList.getBottom();
            spacing = dpToPx(65);
        }
        return offsetY + (int) spacing;
    }

    /**
     * Sends up to two analytics events: the deepest carousel index seen with the carousel item
     * count, and the adapter's maxIndex with the number of offers. Each is skipped when its index,
     * or for the second its list, is null. For example, maxIndex 2 out of 5 offers sends index 2
     * and total 5.
     */
    public final void trackMaxVisibleIndex() {
        Integer valueOf = this.offersCarousel.getMaxVisibleOfferIndex();
        if (valueOf != null) {
            int maxVisibleOfferIndex = valueOf;
            int total = this.offersCarousel.getBriefOffers().size();
            Map eventParams = MapsKt.mapOf(new Pair<>("index", maxVisibleOfferIndex), new Pair<>("total", total));
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.CarCardFastPickerMaxIndex, null, null, eventParams, 6);
        }

        Integer selectedIndex = this.offersAdapter.maxIndex;
        if (selectedIndex != null) {
            int index2 = selectedIndex;
            Offer.List offers = this.offersAdapter.offerList;
            if (offers != null) {
                ArrayList<Offer> offerItems = offers.offers;
                if (offerItems != null) {
                    int total2 = offerItems.size();
                    Map params2 = MapsKt.mapOf(new Pair<>("index", index2), new Pair<>("total", total2));
                    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.CarCardOffersMaxIndex, null, null, params2, 6);
                }
            }
        }
    }
}
