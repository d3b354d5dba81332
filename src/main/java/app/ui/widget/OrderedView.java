/*
 * Builds a panel of child blocks once and, on each setSession call, shows, hides and binds them
 * from the current Session: riding, parking and reservation state and the kind of offer.
 * setSession takes a visibility snapshot before and after binding and calls the listener's
 * onChanged when visibility, the POI count or a child's bind result changed, so the host can lay
 * out again. measureAndLayout reads the visibility flags to stack visible blocks in one column,
 * with the cancel area always last. Clicks reach the Listener through small callback objects that
 * hold this view weakly, and the Listener itself is held weakly.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.accept.views.SupportButtonsView;
import app.Dimens;
import app.keys.OpenUrlAction;
import app.location.LocationBroadcaster;
import app.map.panel.ViewStyle;
import app.ui.markup.TagFormatter;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.Transportation;
import com.yandex.mobile.drive.view.ordered.CarBlockView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@SuppressLint("ViewConstructor")
public final class OrderedView extends ViewStyle {

    /**
     * Its lastLocation is handed to the transport hint, only when the session has first-mile
     * methods.
     */
    public final LocationBroadcaster locationProvider;
    /**
     * Its isAvailable result and riding state together decide whether the parking block shows.
     */
    public final PropertiesProvider propertiesProvider;
    /**
     * A weak reference, so this view never keeps the listener alive. Every notification reads it
     * and drops the call if it is null, including when a null listener was passed in.
     */
    public final WeakReference<Listener> listenerRef;

    /**
     * The last session given to setSession, also used by setLocation. It is null until the first
     * call, and a null session drives every block to its empty or hidden state.
     */
    public Session session;
    public final OfferPriceView photoBlock;
    public final CarActionView parkingBlock;
    public final CarActionView actBlock;
    public final CarActionView heatBlock;
    public final CarActionView blinkBlock;
    public final SessionOfferView extraBlock;
    public final TransportHintView transportHintBlock;
    public final FuelingBadgeView fuelBlock;
    /**
     * A full-width blink button, shown in place of the heat/blink pair when the session has no
     * remote-condition property.
     */
    public final LoaderPromptView blinkButton;
    public final AppCompatTextView switchText;

    public final CarBlockView carBlock;
    public final PoiListView poiBlock;
    public final PhotoPromptView futureTitleBlock;
    public final OfferTimerView offerStateBlock;
    public final LargeOfferView statusBlock;
    public final OfferPriceView2 dealBlock;
    public final OfferDetailsView detailsBlock;
    public final OfferDetailsView2 detailsCard;
    public final OrderOpenView openBlock;
    public final OfferPriceView helpBlock;
    public final OfferPriceView actHintBlock;
    public final SupportButtonsView cancelBlock;
    /**
     * Starts true and is exposed through getLocatorVisible, which overrides a ViewStyle member.
     */
    public boolean locatorVisible;

    /**
     * The context, location provider and properties provider must be non-null. The listener may be
     * null, in which case every callback does nothing.
     */
    public OrderedView(Context context, LocationBroadcaster locationProvider, Listener listener, PropertiesProvider propertiesProvider) {
        super(context, null);
        // A null argument fails at once: checkNotNullParameter throws a NullPointerException that
        // names the parameter.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (locationProvider == null) {
            Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        }
        if (propertiesProvider == null) {
            Intrinsics.checkNotNullParameter(null, "propertiesProvider");
            throw null;
        }
        this.locationProvider = locationProvider;
        this.propertiesProvider = propertiesProvider;
        this.listenerRef = new WeakReference<Listener>(listener);
        this.cancelBlock = new SupportButtonsView(context, null, 2);
        this.carBlock = new CarBlockView(context, null, 2, null);
        this.carBlock.setBackgroundResource(R.drawable.bg_card_block);

        this.parkingBlock = new CarActionView(context, null);
        this.parkingBlock.icon.setImageResource(R.drawable.vec_new_parking);
        this.parkingBlock.label.setText(R.string.parking_zone_new);

        this.actBlock = new CarActionView(context, null);
        this.actBlock.icon.setImageResource(R.drawable.vec_act_new);
        this.actBlock.label.setText(R.string.act_new);

        this.photoBlock = new OfferPriceView(context, null, 2);
        this.photoBlock.imageView.setImageResource(R.drawable.vec_photo_small);
        this.photoBlock.titleView.setText(R.string.ride_photo);

        this.helpBlock = new OfferPriceView(context, null, 2);
        this.helpBlock.imageView.setImageResource(R.drawable.vec_star);
        this.helpBlock.titleView.setText(R.string.mode_help);

        this.actHintBlock = new OfferPriceView(context, null, 2);
        this.actHintBlock.imageView.setImageResource(R.drawable.vec_act_new);
        this.actHintBlock.titleView.setText(R.string.act_new);
        this.actHintBlock.subtitleView.setText(R.string.act_hint);

        this.poiBlock = new PoiListView(context, null, 2);
        this.statusBlock = new LargeOfferView(context, null, 2);
        this.offerStateBlock = new OfferTimerView(context, null);
        this.extraBlock = new SessionOfferView(context, null, 2);
        this.fuelBlock = new FuelingBadgeView(context, null, 2);
        this.futureTitleBlock = new PhotoPromptView(context, null, 2);
        this.heatBlock = new CarActionView(context, null);
        this.heatBlock.setAnimationSupport(true);
        this.heatBlock.label.setText(R.string.action_heat);

        this.blinkBlock = new CarActionView(context, null);
        this.blinkBlock.icon.setImageResource(R.drawable.vec_blink);
        this.blinkBlock.label.setText(R.string.action_blink);

        this.blinkButton = new LoaderPromptView(context, null, 2);
        this.blinkButton.titleView.setText(R.string.action_blink);
        this.blinkButton.iconView.setImageResource(R.drawable.vec_blink);

        this.transportHintBlock = new TransportHintView(context);
        this.openBlock = new OrderOpenView(context, null, 2);

        this.dealBlock = new OfferPriceView2(context, null, 2);
        this.detailsBlock = new OfferDetailsView(context, null, 2);
        this.detailsCard = new OfferDetailsView2(context, null, 2);

        // The switch-offer text is styled in code: font, size, black text, a ripple background and
        // centered gravity.
        this.switchText = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.switchText, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.switchText, 16.0f);
        AppCompatTextView appCompatTextView = this.switchText;
        appCompatTextView.setText(R.string.switch_offer);
        appCompatTextView.setTextColor(Color.BLACK);
        appCompatTextView.setBackgroundResource(R.drawable.ripple_solid_gray_light);
        appCompatTextView.setGravity(Gravity.CENTER);

        this.locatorVisible = true;

        // Every child is added once here. Later code only toggles visibility and never adds or
        // removes children.
        addView(this.poiBlock);
        addView(this.carBlock);
        addView(this.heatBlock);
        addView(this.blinkBlock);
        addView(this.blinkButton);
        addView(this.openBlock);
        addView(this.cancelBlock);
        addView(this.dealBlock);
        addView(this.statusBlock);
        addView(this.fuelBlock);
        addView(this.futureTitleBlock);
        addView(this.parkingBlock);
        addView(this.actBlock);
        addView(this.photoBlock);
        addView(this.helpBlock);
        addView(this.actHintBlock);
        addView(this.detailsBlock);
        addView(this.offerStateBlock);
        addView(this.detailsCard);
        addView(this.extraBlock);
        addView(this.transportHintBlock);
        addView(this.switchText);

        // Callbacks hold the view weakly so the listeners do not keep it alive
        WeakReference<OrderedView> reference = new WeakReference<>(this);

        // The code passed to each ActionCallback picks the listener method. The act block and act
        // hint block (4 and 5) lead to the same method, and the heat block goes through code 8.
        ViewUtilsKt.setOnClick(this.actBlock, new ActionCallback(4, reference));
        ViewUtilsKt.setOnClick(this.actHintBlock, new ActionCallback(5, reference));
        ViewUtilsKt.setOnTap(this.openBlock, new ActionCallback(6, reference));
        ViewUtilsKt.setOnTap(this.cancelBlock.getCancel(), new ActionCallback(7, reference));
        ViewUtilsKt.setOnClick(this.heatBlock, new ActionCallback(8, reference));
        // The blink block uses HeatCallback and the blink button uses BlinkCallback; both mark the
        // clicked block as loading before asking for a dialog.
        ViewUtilsKt.setOnClick(this.blinkBlock, new HeatCallback(reference));
        ViewUtilsKt.setOnClick(this.blinkButton, new BlinkCallback(reference));
        ViewUtilsKt.setOnTap(this.photoBlock, new ActionCallback(9, reference));
        ViewUtilsKt.setOnClick(this.fuelBlock, new ActionCallback(10, reference));
        ViewUtilsKt.setOnClick(this.futureTitleBlock, new ActionCallback(0, reference));
        ViewUtilsKt.setOnClick(this.parkingBlock, new ActionCallback(1, reference));
        ViewUtilsKt.setOnClick(this.helpBlock, new ActionCallback(2, reference));
        ViewUtilsKt.setOnClick(this.switchText, new ActionCallback(3, reference));

        // Description text from the car block goes to the listener's showToast.
        this.carBlock.setOnDescriptionListener(new StringCallback(reference));
    }

    /**
     * Used by BlinkCallback to set the button's loading state.
     */
    public static final LoaderPromptView getBlinkButton(OrderedView orderedView) {
        return orderedView.blinkButton;
    }

    /**
     * Used by HeatCallback to set the block's loading state.
     */
    public static final CarActionView getBlinkBlock(OrderedView orderedView) {
        return orderedView.blinkBlock;
    }

    /**
     * Rebinds every block from the session, which may be null. It calls the listener's onChanged
     * only when layout may be affected: a tracked block changed visibility, the POI count changed,
     * or a child bind or update call reported a change.
     */
    public final void setSession(Session session) {
        this.session = session;
        CarBlockView carBlockView = this.carBlock;
        Car car = session != null ? session.car : null;
        List<CarProperty> actions = session != null ? session.actions : null;
        // A null session or a null action list binds an empty list, so the car block never
        // receives null actions.
        carBlockView.bindProperties(car, actions == null ? (List) EmptyList.INSTANCE : actions);

        // These two flags, together with isReserved below, drive most visibility decisions.
        boolean enableParking = session != null && session.isParking();
        boolean isRiding = session != null && session.isRiding();

        Context context = getContext();

        // The label reads as a ride cancel while riding or parking, and as an accept cancel
        // otherwise. It is written only when it differs from the current text.
        String cancelText = context.getString(!isRiding && !enableParking ? R.string.accept_cancel : R.string.cancel_ride);
        if (!Intrinsics.areEqual(cancelText, this.cancelBlock.getCancel().getText())) {
            this.cancelBlock.getCancel().setText(cancelText);
        }

        // Blocks whose visibility changes require a new layout pass
        View[] views = {this.poiBlock, this.transportHintBlock, this.fuelBlock, this.heatBlock, this.blinkBlock, this.blinkButton, this.openBlock, this.switchText, this.dealBlock, this.statusBlock, this.detailsBlock, this.offerStateBlock, this.detailsCard, this.extraBlock};

        // Takes a visibility snapshot before any change, to compare with a second one at the end.
        // Parking, act, photo, help, act hint, future title, car and cancel are not in the array,
        // so their visibility alone never triggers onChanged.
        Collection<Boolean> arrayList = new ArrayList<>(views.length);
        for (View view : views) {
            arrayList.add(ViewUtilsKt.isViewVisible(view));
        }

        boolean[] before = CollectionsKt.toBooleanArray(arrayList);
        // The POI count before rebinding. A different count afterwards forces onChanged even when
        // visibility did not change.
        int oldpoiSize = this.poiBlock.getPois().length;
        Session.POI[] pois;
        // A missing session or POI array becomes an empty array, which hides the POI block.
        if (session == null || (pois = session.poi) == null) {
            pois = new Session.POI[0];
        }
        this.poiBlock.setPois(pois);
        PoiListView featuresView = this.poiBlock;
        ViewUtilsKt.setVisible(featuresView, !(featuresView.getPois().length == 0));
        int newpoiSize = this.poiBlock.getPois().length;
        boolean poisChanged = oldpoiSize != newpoiSize;
        // The fuel badge needs riding and a fuelingAbility of exactly true; null counts as false.
        ViewUtilsKt.setVisible(this.fuelBlock, isRiding && Intrinsics.areEqual(session != null ? session.fuelingAbility : null, true));

        // Shows the future offer when present and falls back to the current offer. It is null only
        // when both are absent or there is no session.
        Offer futureOffer = session != null ? session.futureOffer : null;
        if (futureOffer == null) {
            if (session != null) {
                futureOffer = session.getCurrentOffer();
            } else {
                futureOffer = null;
            }
        }

        boolean parkingAvailable = this.propertiesProvider.isAvailable();
        boolean isReserved = session != null && session.isReservation();
        // Car actions (heat/blink, blink button, open, act hint) appear during a reservation or
        // while parking.
        boolean carActionsVisible = isReserved || enableParking;

        ViewUtilsKt.setVisible(this.futureTitleBlock, isRiding);
        ViewUtilsKt.setVisible(this.actHintBlock, carActionsVisible);
        ViewUtilsKt.setVisible(this.heatBlock, carActionsVisible);
        ViewUtilsKt.setVisible(this.heatBlock, carActionsVisible);
        ViewUtilsKt.setVisible(this.blinkBlock, carActionsVisible);
        ViewUtilsKt.setVisible(this.blinkButton, carActionsVisible);
        ViewUtilsKt.setVisible(this.openBlock, carActionsVisible);
        // The parking block needs riding and the provider's isAvailable.
        ViewUtilsKt.setVisible(this.parkingBlock, isRiding && parkingAvailable);
        ViewUtilsKt.setVisible(this.photoBlock, isRiding);
        ViewUtilsKt.setVisible(this.helpBlock, isRiding);
        ViewUtilsKt.setVisible(this.actBlock, isRiding);

        if (ViewUtilsKt.isViewVisible(this.futureTitleBlock)) {
            this.futureTitleBlock.setShowSubtitle(futureOffer != null && !futureOffer.isPackOfferBuilder());
            TextView title = this.futureTitleBlock.getTitle();
            CharSequence string;
            if (this.futureTitleBlock.getShowSubtitle()) {
                if (session != null) {
                    Offer offer = futureOffer;
                    // The fix-point check and the text both use futureOffer, as the subtitle
                    // does. A missing line is formatted as an empty string.
                    if (offer != null && offer.isFixPoint()) {
                        Offer.Localizations localizations;
                        String line = futureOffer != null && (localizations = futureOffer.localizations) != null ? localizations.getFixPointRideStopLine1() : null;
                        string = TagFormatter.instance.format(context, line == null ? "" : line, OpenUrlAction.INSTANCE);
                    } else {
                        string = context.getString(R.string.move_to_parking);
                    }
                } else {
                    string = context.getString(R.string.move_to_parking);
                }
            } else {
                string = context.getString(R.string.close_car);
            }
            title.setText(string);
        }

        // A remote-condition property picks between the heat/blink pair and the single blink
        // button, so within this branch they never show together. This overrides the visibility
        // set just above.
        if (carActionsVisible) {
            CarProperty heatProp;
            if (session != null) {
                heatProp = session.findRemoteCondition();
            } else {
                heatProp = null;
            }
            if (heatProp != null) {
                this.heatBlock.setAction(heatProp);
                ViewUtilsKt.setVisible(this.heatBlock, true);
                ViewUtilsKt.setVisible(this.blinkBlock, true);
                ViewUtilsKt.setVisible(this.blinkButton, false);
            } else {
                this.heatBlock.setAction(null);
                ViewUtilsKt.setVisible(this.heatBlock, false);
                ViewUtilsKt.setVisible(this.blinkBlock, false);
                ViewUtilsKt.setVisible(this.blinkButton, true);
            }
            TextView orderHint = this.openBlock.openHintView;
            // The open hint has one text for a reservation and another for parking.
            orderHint.setText(isReserved ? R.string.ordered_open_hint : R.string.ordered_open_hint_2);
        }

        if (ViewUtilsKt.isViewVisible(this.futureTitleBlock)) {
            TextView subtitle = this.futureTitleBlock.getSubtitle();
            CharSequence string;
            if (futureOffer != null && futureOffer.isFixPoint()) {
                Offer.Localizations localizations = futureOffer.localizations;
                String line = localizations != null ? localizations.getFixPointRideStopLine2() : null;
                string = TagFormatter.instance.format(context, line == null ? "" : line, OpenUrlAction.INSTANCE);
            } else {
                string = context.getString(R.string.price_format_per_minute,
                        PriceFormat.formatFloatPrice(Math.max(futureOffer != null ? PriceFormat.centsToFloat(futureOffer.getRidingPrice()) : 0.0f, 0.0f)));
            }
            subtitle.setText(string);
        }

        // When the session has a future offer but no current offer, both the offer timer and the
        // fix-point block stay hidden. Example: futureOffer set and currentOffer null give false,
        // so a pack-builder offer still hides the timer.
        boolean showOfferState = true;
        if ((session != null ? session.futureOffer : null) != null && session.getCurrentOffer() == null) {
            showOfferState = false;
        }
        ViewUtilsKt.setVisible(this.offerStateBlock, showOfferState && futureOffer != null && futureOffer.isPackOfferBuilder());
        ViewUtilsKt.setVisible(this.extraBlock, showOfferState && futureOffer != null && futureOffer.isFixPoint());
        boolean enableHelpMode;
        // Exactly one branch drives the status block. With the timer visible, status follows the
        // offer state's enabled flag, and null counts as false. With the fix-point block visible,
        // status hides and that block's bind result is kept. Otherwise status shows while riding.
        if (ViewUtilsKt.isViewVisible(this.offerStateBlock)) {
            this.offerStateBlock.setState(session != null ? session.getCurrentOfferState() : null);
            this.offerStateBlock.setOffer(futureOffer);
            LargeOfferView largeOfferView = this.statusBlock;
            Session.OfferState state;
            Boolean enabled;
            boolean showStatus;
            if (session != null && (state = session.getCurrentOfferState()) != null && (enabled = state.getEnabled()) != null) {
                showStatus = enabled;
            } else {
                showStatus = false;
            }
            ViewUtilsKt.setVisible(largeOfferView, showStatus);
            enableHelpMode = false;
        } else if (ViewUtilsKt.isViewVisible(this.extraBlock)) {
            enableHelpMode = this.extraBlock.bindSession(session);
            ViewUtilsKt.setVisible(this.statusBlock, false);
        } else {
            ViewUtilsKt.setVisible(this.statusBlock, isRiding);
            enableHelpMode = false;
        }
        // Each bind call sits left of ||, so it runs whenever its block is visible, even if an
        // earlier block already reported a change. A hidden block is not rebound. The results
        // build up through statusChanged, detailsChanged and contentChanged.
        boolean statusChanged = (ViewUtilsKt.isViewVisible(this.statusBlock) && this.statusBlock.bindSession(session)) || enableHelpMode;

        // The offer kind picks the detail block: fix-point uses detailsCard, a pack builder uses
        // detailsBlock, and a standard offer uses dealBlock. Unlike the timer and fix-point
        // blocks, these ignore showOfferState.
        ViewUtilsKt.setVisible(this.detailsCard, futureOffer != null && futureOffer.isFixPoint());
        ViewUtilsKt.setVisible(this.detailsBlock, futureOffer != null && futureOffer.isPackOfferBuilder());
        ViewUtilsKt.setVisible(this.dealBlock, futureOffer != null && futureOffer.isStandartOffer());
        // The switch text shows only when switchable is exactly true.
        ViewUtilsKt.setVisible(this.switchText, Intrinsics.areEqual(futureOffer != null ? futureOffer.switchable : null, true));
        if (ViewUtilsKt.isViewVisible(this.dealBlock)) {
            this.dealBlock.setOffer(futureOffer);
        }

        boolean detailsChanged = (ViewUtilsKt.isViewVisible(this.detailsBlock) && this.detailsBlock.setOfferIfChanged(futureOffer)) || statusChanged;
        boolean contentChanged = (ViewUtilsKt.isViewVisible(this.detailsCard) && this.detailsCard.bindOffer(futureOffer)) || detailsChanged || poisChanged;

        // The transport hint shows only with at least one first-mile method, and only then does
        // its update result count toward re-layout.
        Transportation.Method[] methods = session != null ? session.getFirstMileMethods() : null;
        boolean methodsChanged;
        if (methods == null || methods.length == 0) {
            ViewUtilsKt.setVisible(this.transportHintBlock, false);
            methodsChanged = false;
        } else {
            ViewUtilsKt.setVisible(this.transportHintBlock, true);
            methodsChanged = this.transportHintBlock.update(this.locationProvider.lastLocation, session);
        }
        boolean needsLayout = methodsChanged || contentChanged;

        // The second snapshot uses the same array order, so Arrays.equals compares each block with
        // its own earlier state.
        Collection<Boolean> arrayList2 = new ArrayList<>(views.length);
        for (View view : views) {
            arrayList2.add(ViewUtilsKt.isViewVisible(view));
        }
        if ((!Arrays.equals(before, CollectionsKt.toBooleanArray(arrayList2))) || (oldpoiSize != this.poiBlock.getPois().length) || needsLayout) {
            Listener listener = this.listenerRef.get();
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    /**
     * Installs one details handler on both offer detail blocks; a null handler throws
     * NullPointerException.
     */
    public final void setOnDetails(Function1<? super Offer, Unit> onDetails) {
        if (onDetails == null) {
            Intrinsics.checkNotNullParameter(null, "onDetails");
            throw null;
        }

        this.detailsCard.setOnDetails(onDetails);
        this.detailsBlock.setOnDetails(onDetails);
    }

    public final void setLocation(Location location) {
        // Uses the session stored by setSession, which is null before the first call.
        this.transportHintBlock.refreshTaxiInfo(location, this.session);
    }

    public final Session getSession() {
        return this.session;
    }

    /**
     * Stacks visible blocks top to bottom at a 22 dp inset, placing each at baseTop and moving
     * baseTop to its bottom plus a Dimens.dp18 gap. Hidden blocks take no space. It depends on the
     * visibility that setSession set, and the measured height ends at the cancel block's bottom.
     */
    @Override
    public void measureAndLayout(int width, int height) {
        int baseTop = (int) Dimens.dpToPx(22);
        int baseLeft = (int) Dimens.dpToPx(22);
        // Example: with width 1080 px and 22 dp at 66 px, baseWidth is 1080 - 132 = 948.
        int baseWidth = width - baseLeft * 2;
        if (ViewUtilsKt.isViewVisible(this.transportHintBlock)) {
            this.transportHintBlock.measureAndLayout(baseWidth, 0);
            ViewUtilsKt.setOrigin(this.transportHintBlock, baseLeft, baseTop);
            baseTop = this.transportHintBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.statusBlock)) {
            // The status and timer blocks get a fixed 200 dp height; the self-measuring blocks use
            // measureAndLayout with height 0.
            this.statusBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(200)));
            ViewUtilsKt.setOrigin(this.statusBlock, baseLeft, baseTop);
            baseTop = this.statusBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.offerStateBlock)) {
            this.offerStateBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(200)));
            ViewUtilsKt.setOrigin(this.offerStateBlock, baseLeft, baseTop);
            baseTop = this.offerStateBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.extraBlock)) {
            this.extraBlock.measureAndLayout(baseWidth, 0);
            ViewUtilsKt.setOrigin(this.extraBlock, baseLeft, baseTop);
            baseTop = this.extraBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.poiBlock)) {
            this.poiBlock.measureAndLayout(baseWidth, 0);
            ViewUtilsKt.setOrigin(this.poiBlock, baseLeft, baseTop);
            baseTop = this.poiBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.fuelBlock)) {
            this.fuelBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.fuelBlock, baseLeft, baseTop);
            baseTop = this.fuelBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.futureTitleBlock)) {
            this.futureTitleBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.futureTitleBlock, baseLeft, baseTop);
            baseTop = this.futureTitleBlock.getBottom() + Dimens.dp18;
        }
        // When both show, parking and act share a row: each gets half of the width left after a 15
        // dp gap, and act copies parking's measured height. Example: baseWidth 948 and 15 dp at 45
        // px give (948 - 45) / 2 = 451.5.
        if (ViewUtilsKt.isViewVisible(this.parkingBlock) && ViewUtilsKt.isViewVisible(this.actBlock)) {
            // Two blocks side by side in one row
            float halfWidth = (baseWidth - Dimens.dpToPx(15)) / 2.0f;
            this.parkingBlock.measure(ViewUtilsKt.exactSpecFloat(halfWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(92)));
            ViewUtilsKt.setOrigin(this.parkingBlock, baseLeft, baseTop);
            this.actBlock.measure(ViewUtilsKt.exactSpecFloat(halfWidth), ViewUtilsKt.exactSpec(this.parkingBlock.getMeasuredHeight()));
            ViewUtilsKt.setOrigin(this.actBlock, this.parkingBlock.getRight() + ((int) Dimens.dpToPx(15)), this.parkingBlock.getTop());
            baseTop = this.parkingBlock.getBottom() + Dimens.dp18;
        } else if (ViewUtilsKt.isViewVisible(this.parkingBlock)) {
            this.parkingBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(92)));
            ViewUtilsKt.setOrigin(this.parkingBlock, baseLeft, baseTop);
            baseTop = this.parkingBlock.getBottom() + Dimens.dp18;
        } else if (ViewUtilsKt.isViewVisible(this.actBlock)) {
            this.actBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(92)));
            ViewUtilsKt.setOrigin(this.actBlock, baseLeft, baseTop);
            baseTop = this.actBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.carBlock)) {
            this.carBlock.measureAndLayout(baseWidth, 0);
            ViewUtilsKt.setOrigin(this.carBlock, baseLeft, baseTop);
            baseTop = this.carBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.photoBlock)) {
            this.photoBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.photoBlock, baseLeft, baseTop);
            baseTop = this.photoBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.helpBlock)) {
            this.helpBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.helpBlock, baseLeft, baseTop);
            baseTop = this.helpBlock.getBottom() + Dimens.dp18;
        }
        // If either heat or blink is hidden, both are hidden here, so the pair never shows half.
        // This changes visibility during layout, after setSession's before/after comparison.
        if (!ViewUtilsKt.isViewVisible(this.heatBlock) || !ViewUtilsKt.isViewVisible(this.blinkBlock)) {
            ViewUtilsKt.setVisible(this.heatBlock, false);
            ViewUtilsKt.setVisible(this.blinkBlock, false);
        } else {
            float halfWidth = (baseWidth - Dimens.dpToPx(15)) / 2.0f;
            this.heatBlock.measure(ViewUtilsKt.exactSpecFloat(halfWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(92)));
            ViewUtilsKt.setOrigin(this.heatBlock, baseLeft, baseTop);
            // Blink copies heat's measured size, so the two match exactly.
            this.blinkBlock.measure(ViewUtilsKt.exactSpec(this.heatBlock.getMeasuredWidth()), ViewUtilsKt.exactSpec(this.heatBlock.getMeasuredHeight()));
            ViewUtilsKt.setOrigin(this.blinkBlock, this.heatBlock.getRight() + ((int) Dimens.dpToPx(15)), this.heatBlock.getTop());
            baseTop = this.blinkBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.blinkButton)) {
            this.blinkButton.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.blinkButton, baseLeft, baseTop);
            baseTop = this.blinkButton.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.openBlock)) {
            this.openBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.openBlock, baseLeft, baseTop);
            baseTop = this.openBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.dealBlock)) {
            this.dealBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(178)));
            ViewUtilsKt.setOrigin(this.dealBlock, baseLeft, baseTop);
            baseTop = this.dealBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.detailsBlock)) {
            this.detailsBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(178)));
            ViewUtilsKt.setOrigin(this.detailsBlock, baseLeft, baseTop);
            baseTop = this.detailsBlock.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.detailsCard)) {
            this.detailsCard.measureAndLayout(baseWidth, 0);
            ViewUtilsKt.setOrigin(this.detailsCard, baseLeft, baseTop);
            baseTop = this.detailsCard.getBottom() + Dimens.dp18;
        }
        if (ViewUtilsKt.isViewVisible(this.actHintBlock)) {
            this.actHintBlock.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.actHintBlock, baseLeft, baseTop);
            baseTop = this.actHintBlock.getBottom() + Dimens.dp18;
        }

        if (ViewUtilsKt.isViewVisible(this.switchText)) {
            this.switchText.measure(ViewUtilsKt.exactSpec(baseWidth), ViewUtilsKt.exactSpec(Dimens.dp60));
            ViewUtilsKt.setOrigin(this.switchText, baseLeft, baseTop);
            baseTop = this.switchText.getBottom() + Dimens.dp18;
        }

        // The cancel block is always laid out, at the full width with no inset, a Dimens.dp220
        // height, and 22 dp below the last block.
        this.cancelBlock.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(Dimens.dp220));
        ViewUtilsKt.setOrigin(this.cancelBlock, 0, baseTop + (int) Dimens.dpToPx(22));
        // The measured height is the cancel block's bottom edge, so the panel grows with each
        // visible block.
        setMeasuredDimension(width, this.cancelBlock.getBottom());
    }

    /**
     * Progress on the heat block is controlled by the host, independent of setSession.
     */
    public final void startHeat() {
        this.heatBlock.startProgress();
    }

    public final void stopHeat() {
        this.heatBlock.stopProgress();
    }

    @Override
    public boolean getLocatorVisible() {
        return this.locatorVisible;
    }

    public void setLocatorVisible(boolean locatorVisible) {
        this.locatorVisible = locatorVisible;
    }

    /**
     * Implemented by the host and reached only through listenerRef, so a collected listener
     * silently misses events. onChanged follows setSession when layout may change. showDialog
     * receives a Function0 built by BlinkCallback or HeatCallback.
     */
    public interface Listener {
        void showToast(String text);

        void showDialog(Function0<Unit> call);

        void onCarClick();

        void onHelpClick();

        void onChanged();

        void onParkingClick();

        void onPhotoClick();

        void onCancelClick();

        void onHeatClick();

        void onOfferDetailsClick();

        void onPriceClick();

        void onBlinkClick();

        void onFuelClick();
    }

    /**
     * A single flag, read in setSession to gate the parking block while riding.
     */
    public interface PropertiesProvider {
        boolean isAvailable();
    }
}
