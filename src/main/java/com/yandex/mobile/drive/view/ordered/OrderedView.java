/*
 * Builds the ride panel's views once in the constructor, fills them from a Session in setSession,
 * and stacks whichever are visible in onContentMeasured. setSession must run before layout,
 * because each block's visibility, which onContentMeasured reads, is set there from the session's
 * state and offer. The flag isOrderActive comes from isRiding; isFutureOrderActive comes from
 * reservation or acceptance. When a session update changes which blocks show, the POI count, or a
 * child reports changed content, setSession invokes onLayoutChanged so the owner can lay out
 * again. Taps reach the owner through replaceable callback fields, routed by small listener
 * classes that hold the view only weakly.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;
import com.yandex.mobile.drive.model.entity.Transportation;
import com.yandex.mobile.drive.state.accept.view.AcceptFooter;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.InternalContent;
import com.yandex.mobile.drive.view.map.Plate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;


import static app.Dimens.buttonHeight;
import static app.Dimens.dp;
import static app.Dimens.footerHeight;
import static app.ui.util.FontType.MEDIUM;
import static app.ui.util.ViewUtilsKt.WRAP_CONTENT;
import static app.ui.util.ViewUtilsKt.atMost;
import static app.ui.util.ViewUtilsKt.exactly;
import static app.ui.util.ViewUtilsKt.formatNumber;
import static app.ui.util.ViewUtilsKt.isVisible;
import static app.ui.util.ViewUtilsKt.place;
import static app.ui.util.ViewUtilsKt.setVisible;
import static app.ui.util.ViewUtilsKt.toFloat;
import static kotlin.text.StringsKt.isBlank;

/**
 * One vertical panel for a car's order: children are public so owners can reach them directly, and
 * every action is reported through the callback fields below.
 */
public final class OrderedView extends InternalContent {

    @NonNull public final POIHolder poiHolder;
    @NonNull public final View photoBackground;
    @NonNull public final AppCompatImageView fuelIcon;
    @NonNull public final FontText fuelText;
    /**
     * ParkingAction tiles are used for parking zones, commands, heating and blinking; each shows
     * an icon and a label.
     */
    @NonNull public final ParkingAction parkingZoneAction;
    @NonNull public final ParkingAction actAction;
    @NonNull public final RideAction photoAction;
    @NonNull public final RideAction helpAction;
    @NonNull public final RideAction actHintAction;
    @NonNull public final OrderOfferLarge offerLarge;
    @NonNull public final PackedLarge packedLarge;
    @NonNull public final FixPointLarge fixPointLarge;
    @NonNull public final FuelingBlock fuelingBlock;
    @NonNull public final MoveToParking moveToParking;
    @NonNull public final ParkingAction heatAction;
    @NonNull public final ParkingAction blinkAction;
    @NonNull public final OrderAction orderAction;
    @NonNull public final HowToBlock howToBlock;

    @NonNull public final AppCompatImageView carImage;
    @NonNull public final FontText modelText;
    @NonNull public final Plate plate;

    @NonNull public final OrderOpen orderOpen;
    @NonNull public final AcceptFooter footer;
    @NonNull public final OrderOffer orderOffer;
    @NonNull public final PackedOffer packedOffer;
    @NonNull public final FixPointOffer fixPointOffer;

    /**
     * Last session passed to setSession; null leaves every session-driven block hidden or empty.
     */
    @Nullable public Session session;

    /**
     * Every callback starts as a shared do-nothing instance, so invoking one before the owner sets
     * it is harmless and never null.
     */
    @NonNull public Function0<Unit>                          onLayoutChanged = DefaultCallbacks.LAYOUT_CHANGED;
    @NonNull public Function0<Unit>                          onShowParking   = DefaultCallbacks.SHOW_PARKING;
    @NonNull public Function0<Unit>                          onParking       = DefaultCallbacks.PARKING;
    @NonNull public Function0<Unit>                          onShowFueling   = DefaultCallbacks.SHOW_FUELING;
    @NonNull public Function0<Unit>                          onAction        = DefaultCallbacks.ACTION;
    @NonNull public Function0<Unit>                          onCancel        = DefaultCallbacks.CANCEL;
    /**
     * Receives a done callback that it must invoke when blinking ends; the tapped control stays in
     * its loading state until then.
     */
    @NonNull public Function1<? super Function0<Unit>, Unit> onBlink         = Handlers.NO_BLINK;
    @NonNull public Function0<Unit>                          onPhoto         = DefaultCallbacks.PHOTO;
    @NonNull public Function0<Unit>                          onHeat          = DefaultCallbacks.HEAT;
    @NonNull public Function0<Unit>                          onHelp          = DefaultCallbacks.HELP;
    @NonNull public Function0<Unit>                          onAct           = DefaultCallbacks.ACT;

    /**
     * Creates and configures every child, adds them, then wires taps; nothing here depends on a
     * session, so the panel starts blank until setSession.
     */
    public OrderedView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new AcceptFooter(context, null);
        poiHolder = new POIHolder(context, null);
        photoBackground = new View(context);
        photoBackground.setBackgroundResource(R.drawable.bg_accept_photo);

        fuelIcon = new AppCompatImageView(context);
        fuelIcon.setImageResource(R.drawable.vec_fuel_black);

        fuelText = new FontText(context, null);
        fuelText.setTextColor(Color.parseColor("#3B3B3E"));
        fuelText.setFont(MEDIUM);
        fuelText.setFontSize(13);

        parkingZoneAction = new ParkingAction(context, null);
        parkingZoneAction.iconView.setImageResource(R.drawable.vec_new_parking);
        parkingZoneAction.labelView.setText(R.string.parking_zone_new);

        actAction = new ParkingAction(context, null);
        actAction.iconView.setImageResource(R.drawable.vec_act_new);
        actAction.labelView.setText(R.string.act_new);

        photoAction = new RideAction(context, null);
        photoAction.iconView.setImageResource(R.drawable.vec_photo_small);
        photoAction.titleText.setText(R.string.ride_photo);

        helpAction = new RideAction(context, null);
        helpAction.iconView.setImageResource(R.drawable.vec_star);
        helpAction.titleText.setText(R.string.mode_help);

        actHintAction = new RideAction(context, null);
        actHintAction.iconView.setImageResource(R.drawable.vec_act_new);
        actHintAction.titleText.setText(R.string.act_new);
        actHintAction.subtitleText.setText(R.string.act_hint);

        offerLarge = new OrderOfferLarge(context, null);
        packedLarge = new PackedLarge(context, null);
        fixPointLarge = new FixPointLarge(context, null);
        fuelingBlock = new FuelingBlock(context, null);
        moveToParking = new MoveToParking(context, null);
        heatAction = new ParkingAction(context, null);
        // Heating is the only tile with animation support, which startHeat and stopHeat drive.
        heatAction.setAnimationSupport(true);
        heatAction.labelView.setText(R.string.action_heat);
        blinkAction = new ParkingAction(context, null);
        blinkAction.iconView.setImageResource(R.drawable.vec_blink);
        blinkAction.labelView.setText(R.string.action_blink);
        orderAction = new OrderAction(context, null);
        // This button issues the same blink as blinkAction and shares onBlink; setSession shows it
        // instead of the heat and blink pair when the session has no car property.
        orderAction.title.setText(R.string.action_blink);
        orderAction.icon.setImageResource(R.drawable.vec_blink);
        howToBlock = new HowToBlock(context, null);

        carImage = new AppCompatImageView(context);
        carImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        modelText = new FontText(context, null);
        modelText.setFont(MEDIUM);
        modelText.setFontSize(22);
        modelText.setGravity(Gravity.START);
        modelText.setTextColor(ViewUtilsKt.colorAt(context, R.color.black));
        modelText.setLines(1);
        plate = new Plate(context, null);

        orderOpen = new OrderOpen(context, null);
        orderOffer = new OrderOffer(context, null);
        packedOffer = new PackedOffer(context, null);
        fixPointOffer = new FixPointOffer(context, null);

        // photoBackground is added before carImage, plate and modelText, which onContentMeasured
        // places on top of it.
        addView(poiHolder);
        addView(photoBackground);
        addView(carImage);
        addView(plate);
        addView(modelText);
        addView(heatAction);
        addView(blinkAction);
        addView(orderAction);
        addView(orderOpen);
        addView(footer);
        addView(orderOffer);
        addView(offerLarge);
        addView(fuelingBlock);
        addView(moveToParking);
        addView(parkingZoneAction);
        addView(actAction);
        addView(photoAction);
        addView(helpAction);
        addView(actHintAction);
        addView(fuelIcon);
        addView(fuelText);
        addView(packedOffer);
        addView(packedLarge);
        addView(fixPointOffer);
        addView(fixPointLarge);
        addView(howToBlock);

        // Listeners hold the view weakly; the index selects the callback to run
        WeakReference<OrderedView> ref = new WeakReference<>(this);
        ViewUtilsKt.setOnClick(actAction, new ClickListener(3, ref));
        ViewUtilsKt.setOnClick(actHintAction, new ClickListener(4, ref));
        ViewUtilsKt.setOnClick(orderOpen, new ClickListener(5, ref));
        // The footer's cancel button reports through onCancel; setSession sets its label.
        ViewUtilsKt.setOnClick(footer.getCancel(), new ClickListener(6, ref));
        ViewUtilsKt.setOnClick(heatAction, new ClickListener(7, ref));
        ViewUtilsKt.setOnClick(blinkAction, new BlinkListener(ref));
        ViewUtilsKt.setOnClick(orderAction, new OrderListener(ref));
        // The photo row uses a touch listener, so onPhoto fires on the finger's release rather
        // than through a click.
        ViewUtilsKt.setOnTouch(photoAction, new ClickListener(8, ref));
        ViewUtilsKt.setOnClick(fuelingBlock, new ClickListener(9, ref));
        ViewUtilsKt.setOnClick(moveToParking, new ClickListener(0, ref));
        ViewUtilsKt.setOnClick(parkingZoneAction, new ClickListener(1, ref));
        ViewUtilsKt.setOnClick(helpAction, new ClickListener(2, ref));
    }

    /**
     * Static accessor for the blink button of the order row, for callers that take the view as an
     * argument.
     */
    public static final OrderAction orderActionOf(OrderedView view) {
        return view.orderAction;
    }

    public static final ParkingAction blinkActionOf(OrderedView view) {
        return view.blinkAction;
    }

    /**
     * Stacks visible children from the top, each inset by dp(22) on both sides and separated by
     * Dimens.margin, then puts the footer last and sizes the panel to end at the footer's bottom.
     * Only width is used; height is ignored. After place positions a child, its getBottom becomes
     * the next top, so the order of the blocks below is their order on screen.
     */
    @Override
    public void onContentMeasured(int width, int height) {
        int margin = (int) Dimens.margin;
        int top = (int) dp(22);
        int right = (int) dp(22);
        // Width limit for full-width blocks: for example, a 360 px panel with dp(22) at 22 px
        // gives at most 316 px.
        int mspec = atMost(width - right * 2);

        // Fixed 200 dp height shared by the offerLarge and packedLarge cards.
        int fspec = exactly(dp(200));
        if (isVisible(howToBlock)) {
            // These custom blocks are laid out through their own onContentMeasured with the
            // content width and a zero height.
            howToBlock.onContentMeasured(width - right * 2, 0);
            place(howToBlock, right, top);
            top = howToBlock.getBottom() + margin;
        }
        if (isVisible(offerLarge)) {
            offerLarge.measure(mspec, fspec);
            place(offerLarge, right, top);
            top = offerLarge.getBottom() + margin;
        }
        if (isVisible(packedLarge)) {
            packedLarge.measure(mspec, fspec);
            place(packedLarge, right, top);
            top = packedLarge.getBottom() + margin;
        }
        if (isVisible(fixPointLarge)) {
            fixPointLarge.onContentMeasured(width - right * 2, 0);
            place(fixPointLarge, right, top);
            top = fixPointLarge.getBottom() + margin;
        }
        if (isVisible(poiHolder)) {
            poiHolder.onContentMeasured(width - right * 2, 0);
            place(poiHolder, right, top);
            top = poiHolder.getBottom() + margin;
        }
        if (isVisible(fuelingBlock)) {
            fuelingBlock.measure(mspec, atMost(buttonHeight));
            place(fuelingBlock, right, top);
            top = fuelingBlock.getBottom() + margin;
        }
        if (isVisible(moveToParking)) {
            moveToParking.measure(mspec, atMost(buttonHeight));
            place(moveToParking, right, top);
            top = moveToParking.getBottom() + margin;
        }
        // Parking zones and commands share one row when both show, with a dp(15) gap; if only one
        // shows, it takes the whole width at 92 dp.
        if (isVisible(parkingZoneAction) && isVisible(actAction)) {
            // Half the content width minus the gap: with 316 px and a 15 px gap, each tile is (316
            // − 15) / 2 = 150.5 px.
            float w = (width - right * 2 - dp(15)) / 2f;

            parkingZoneAction.measure(exactly(w), exactly(dp(92)));
            place(parkingZoneAction, right, top);

            // Commands may not be taller than the parking tile beside it, and the next top follows
            // the parking tile's bottom.
            actAction.measure(exactly(w), atMost(parkingZoneAction.getMeasuredHeight()));
            place(actAction, parkingZoneAction.getRight() + (int) dp(15), parkingZoneAction.getTop());

            top = parkingZoneAction.getBottom() + margin;
        } else if (isVisible(parkingZoneAction)) {
            parkingZoneAction.measure(mspec, exactly(dp(92)));
            place(parkingZoneAction, right, top);

            top = parkingZoneAction.getBottom() + margin;
        } else if (isVisible(actAction)) {
            actAction.measure(mspec, exactly(dp(92)));
            place(actAction, right, top);

            top = actAction.getBottom() + margin;
        }
        // Photo card: the car's fuel, plate, model name and image are laid over photoBackground,
        // so all of them are positioned relative to its edges.
        if (isVisible(photoBackground)) {
            // Keeps a 330:190 picture ratio plus dp(22): with a 316 px content width and 22 px,
            // the height is 22 + 316 / 330 × 190 ≈ 203.9 px.
            photoBackground.measure(mspec, exactly(dp(22) + (width - right * 2) / 330f * 190f));
            place(photoBackground, right, top);

            fuelIcon.measure(WRAP_CONTENT, WRAP_CONTENT);
            place(
                    fuelIcon,
                    photoBackground.getLeft() + (int) dp(28),
                    photoBackground.getTop() + (int) dp(49)
            );

            // Must follow placing fuelIcon, because the text's width limit uses the icon's right
            // edge.
            fuelText.measure(
                    ViewUtilsKt.measureSpec(4, width - right * 2 - fuelIcon.getRight()),
                    WRAP_CONTENT
            );
            // Centers the text on the icon vertically: a 24 px icon and 16 px text put the text
            // (24 − 16) / 2 = 4 px below the icon's top.
            place(
                    fuelText,
                    fuelIcon.getRight() + (int) dp(4),
                    fuelIcon.getTop() + (int) ((fuelIcon.getMeasuredHeight() - fuelText.getMeasuredHeight()) / 2f)
            );

            // The plate sits dp(16) in from the card's top right corner; it is placed before
            // modelText because the name's width and vertical position depend on it.
            plate.measure(WRAP_CONTENT, WRAP_CONTENT);
            place(
                    plate,
                    photoBackground.getRight() - plate.getMeasuredWidth() - (int) dp(16),
                    photoBackground.getTop() + (int) dp(16)
            );

            // The name's width is bounded by the space from the card's left edge to the plate, and
            // it is centered on the plate vertically as the fuel text is on its icon.
            modelText.measure(
                    ViewUtilsKt.measureSpec(36, plate.getLeft() - photoBackground.getLeft()),
                    WRAP_CONTENT
            );
            place(
                    modelText,
                    photoBackground.getLeft() + (int) dp(26),
                    plate.getTop() + (int) ((plate.getMeasuredHeight() - modelText.getMeasuredHeight()) / 2f)
            );

            // The image spans the card's width and its height less dp(10), offset dp(5) from the
            // left and dp(27) from the top.
            carImage.measure(
                    ViewUtilsKt.measureSpec(10, photoBackground.getMeasuredWidth()),
                    exactly(photoBackground.getMeasuredHeight() - dp(10f))
            );
            place(
                    carImage,
                    photoBackground.getLeft() + (int) dp(5),
                    photoBackground.getTop() + (int) dp(27)
            );
            top = photoBackground.getBottom() + margin;
        }
        if (isVisible(photoAction)) {
            photoAction.measure(mspec, atMost(buttonHeight));
            place(photoAction, right, top);

            top = photoAction.getBottom() + margin;
        }
        if (isVisible(helpAction)) {
            helpAction.measure(mspec, atMost(buttonHeight));
            place(helpAction, right, top);

            top = helpAction.getBottom() + margin;
        }
        // Heating and blinking share one row like parking and commands, with blink bounded by the
        // heat tile's measured size.
        if (isVisible(heatAction) && isVisible(blinkAction)) {
            float w = (width - right * 2 - dp(15)) / 2f;

            heatAction.measure(exactly(w), exactly(dp(92)));
            place(heatAction, right, top);

            blinkAction.measure(atMost(heatAction.getMeasuredWidth()), atMost(heatAction.getMeasuredHeight()));
            place(blinkAction, heatAction.getRight() + (int) dp(15), heatAction.getTop());

            top = blinkAction.getBottom() + margin;
        } else {
            // A lone heat or blink tile is never laid out: unless both are visible, both are
            // hidden here.
            setVisible(heatAction, false);
            setVisible(blinkAction, false);
        }
        if (isVisible(orderAction)) {
            orderAction.measure(mspec, atMost(buttonHeight));
            place(orderAction, right, top);

            top = orderAction.getBottom() + margin;
        }
        if (isVisible(orderOpen)) {
            orderOpen.measure(mspec, atMost(buttonHeight));
            place(orderOpen, right, top);

            top = orderOpen.getBottom() + margin;
        }
        if (isVisible(orderOffer)) {
            orderOffer.measure(mspec, exactly(dp(178)));
            place(orderOffer, right, top);

            top = orderOffer.getBottom() + margin;
        }
        if (isVisible(packedOffer)) {
            packedOffer.measure(mspec, exactly(dp(178)));
            place(packedOffer, right, top);

            top = packedOffer.getBottom() + margin;
        }
        if (isVisible(fixPointOffer)) {
            fixPointOffer.onContentMeasured(width - right * 2, 0);
            place(fixPointOffer, right, top);

            top = fixPointOffer.getBottom() + margin;
        }
        if (isVisible(actHintAction)) {
            actHintAction.measure(mspec, atMost(buttonHeight));
            place(actHintAction, right, top);
            top = actHintAction.getBottom() + margin;
        }

        // The footer takes the full width without side insets and sits dp(22) below the last
        // block, whose trailing margin is already in top.
        footer.measure(atMost(width), atMost(footerHeight));
        place(footer, 0, top + (int) dp(22));

        // The panel's height is the footer's bottom, so it grows and shrinks with the visible
        // blocks.
        setMeasuredDimension(width, footer.getBottom());
    }

    /**
     * Both offer cards report details through the same callback, since at most one of them is
     * shown for a given offer.
     */
    public final void setOnDetails(@NonNull Function1<? super Offer, Unit> onDetails) {
        fixPointOffer.setOnDetails(onDetails);
        packedOffer.setOnDetails(onDetails);
    }

    @NonNull
    public final Function0<Unit> getOnAct() {
        return onAct;
    }

    @NonNull
    public final Function0<Unit> getOnAction() {
        return onAction;
    }

    /**
     * Unchecked cast that narrows the stored wildcard type to the one callers expect.
     */
    @NonNull
    public final Function1<Function0<Unit>, Unit> getOnBlink() {
        return (Function1<Function0<Unit>, Unit>) (Function1) onBlink;
    }

    @NonNull
    public final Function0<Unit> getOnCancel() {
        return onCancel;
    }

    @NonNull
    public final Function0<Unit> getOnHeat() {
        return onHeat;
    }

    @NonNull
    public final Function0<Unit> getOnHelp() {
        return onHelp;
    }

    @NonNull
    public final Function0<Unit> getOnLayoutChanged() {
        return onLayoutChanged;
    }

    @NonNull
    public final Function0<Unit> getOnParking() {
        return onParking;
    }

    @NonNull
    public final Function0<Unit> getOnPhoto() {
        return onPhoto;
    }

    @NonNull
    public final Function0<Unit> getOnShowFueling() {
        return onShowFueling;
    }

    @NonNull
    public final Function0<Unit> getOnShowParking() {
        return onShowParking;
    }

    @Nullable
    public final Session getSession() {
        return session;
    }

    /**
     * Refreshes the directions block's location from the current session without rebinding the
     * rest.
     */
    public final void bindHowTo() {
        howToBlock.updateLocation(session);
    }

    /**
     * Heating animation is driven from outside; startHeat and stopHeat only forward to the heat
     * tile.
     */
    public final void startHeat() {
        heatAction.startAnimation();
    }

    public final void stopHeat() {
        heatAction.stopAnimation();
    }

    public final void setOnAct(@NonNull Function0<Unit> o) {
        onAct = o;
    }

    public final void setOnAction(@NonNull Function0<Unit> o) {
        onAction = o;
    }

    public final void setOnBlink(@NonNull Function1<? super Function0<Unit>, Unit> o) {
        onBlink = o;
    }

    public final void setOnCancel(@NonNull Function0<Unit> o) {
        onCancel = o;
    }

    public final void setOnHeat(@NonNull Function0<Unit> o) {
        onHeat = o;
    }

    public final void setOnHelp(@NonNull Function0<Unit> o) {
        onHelp = o;
    }

    public final void setOnLayoutChanged(@NonNull Function0<Unit> o) {
        onLayoutChanged = o;
    }

    public final void setOnParking(@NonNull Function0<Unit> o) {
        onParking = o;
    }

    public final void setOnPhoto(@NonNull Function0<Unit> o) {
        onPhoto = o;
    }

    public final void setOnShowFueling(@NonNull Function0<Unit> o) {
        onShowFueling = o;
    }

    public final void setOnShowParking(@NonNull Function0<Unit> o) {
        onShowParking = o;
    }

    /**
     * Binds a session (or null) to every block, chooses which blocks show, and invokes
     * onLayoutChanged when the layout may have changed.
     */
    public final void setSession(@Nullable Session session) {
        this.session = session;
        ShortCar shortCar = session != null ? session.car : null;
        String number = shortCar != null ? shortCar.getNumber() : null;
        // A missing session, car or number shows an empty plate rather than leaving the previous
        // one.
        plate.setPlate(number == null ? "" : number);

        // The model's display name is preferred; if it is null, the plain name is used, and if
        // both are missing, the text is empty.
        Model model = session != null && session.car != null ? session.car.getModel() : null;
        String modelName = model != null ? model.getDisplayName() : null;
        if (modelName == null) {
            modelName = model != null ? model.getName() : null;
        }
        modelText.setText(modelName == null ? "" : modelName);
        ViewUtilsKt.loadImage(carImage, session != null && session.car != null ? session.car.getImageUrl() : null);

        // Riding or acceptance shows the cancel-ride label; any other state, including a null
        // session, shows the other cancel label.
        String label = getContext().getString(
                session != null && session.isRiding() || session != null && session.isAcceptance()
                        ? R.string.cancel_ride
                        : R.string.accept_cancel
        );
        // Text is only set when it differs, so repeated updates with the same session do not
        // re-set the button.
        if (!Intrinsics.areEqual(label, footer.getCancel().getText())) {
            footer.getCancel().setText(label);
        }

        // Visibility snapshot, compared at the end to detect layout changes
        View[] views = {
                fuelingBlock,
                heatAction,
                blinkAction,
                orderAction,
                orderOpen,
                poiHolder,
                orderOffer,
                offerLarge,
                packedOffer,
                packedLarge,
                fixPointOffer,
                fixPointLarge,
                howToBlock
        };
        // Records the visibility of the thirteen views listed above before any change; only these
        // take part in the comparison at the end.
        Collection<Boolean> list = new ArrayList<>(views.length);
        for (View view : views) {
            list.add(isVisible(view));
        }
        boolean[] layoutCache = CollectionsKt.toBooleanArray(list);
        // Counts the POIs before they are replaced, so a change in their number can be detected.
        int poisLength = poiHolder.getPois().length;
        // A null session or a null POI list becomes an empty array, which hides poiHolder.
        poiHolder.setPois(session != null && session.poi != null ? session.poi : new Session.POI[0]);
        setVisible(poiHolder, poiHolder.getPois().length != 0);
        boolean poismod = poisLength != poiHolder.getPois().length;

        Car car = session != null ? session.car : null;
        String rem = null;
        // Remaining range in km is preferred when positive; otherwise a positive fuel level is
        // shown as a percentage. For example, distance 120 gives "120 км"; distance 0 with fuel 45
        // gives "45%"; both 0 give nothing.
        if (car != null) {
            Integer distance = car.getDistanceLeft();
            if (distance != null && distance > 0) {
                rem = distance + " км";
            } else if (car.getFuelLevel() > 0) {
                rem = car.getFuelLevel() + "%";
            }
        }
        // Without a value, the icon and text are hidden but the old text is left in place.
        boolean hasFuel = car != null && rem != null && !isBlank(rem);
        if (hasFuel) {
            fuelText.setText(rem);
        }
        setVisible(fuelIcon, hasFuel);
        setVisible(fuelText, hasFuel);

        // Reservation and acceptance count as a future order, riding as an active order; a null
        // session is neither.
        boolean isReservation = session != null && session.isReservation();
        boolean isFutureOrderActive = isReservation || session != null && session.isAcceptance();
        boolean isOrderActive = session != null && session.isRiding();
        // Fueling shows only while riding and only when fuelingAbility is true; null counts as
        // false.
        setVisible(
                fuelingBlock,
                isOrderActive
                        && Intrinsics.areEqual(session != null ? session.fuelingAbility : null, true)
        );
        setVisible(moveToParking, isOrderActive);

        // Tiles for a future order; heat, blink and orderAction are reconsidered below once the
        // car property is known.
        setVisible(actHintAction, isFutureOrderActive);
        setVisible(heatAction, isFutureOrderActive);
        setVisible(heatAction, isFutureOrderActive);
        setVisible(blinkAction, isFutureOrderActive);
        setVisible(orderAction, isFutureOrderActive);
        setVisible(orderOpen, isFutureOrderActive);

        setVisible(parkingZoneAction, isOrderActive);
        setVisible(photoAction, isOrderActive);
        setVisible(helpAction, isOrderActive);
        setVisible(actAction, isOrderActive);

        // A future offer takes precedence over the session's current offer; the result drives all
        // of the offer blocks below.
        Offer offer = session != null ? session.futureOffer : null;
        offer = offer != null ? offer : session != null ? session.getOffer() : null;
        setVisible(packedLarge, offer != null && offer.isPacked());
        setVisible(fixPointLarge, offer != null && offer.isFixPoint());

        Transportation.Method[] methods = session != null ? session.getTransportationMethods() : null;
        boolean hasHowTo;
        // The directions block shows only when there are transportation methods; its update
        // reports whether its content changed.
        if (methods != null && methods.length != 0) {
            setVisible(howToBlock, true);
            hasHowTo = howToBlock.updateSession(session);
        } else {
            setVisible(howToBlock, false);
            hasHowTo = false;
        }
        // Collects content changes that need a new layout, even when no tracked visibility flips.
        boolean poilocmod = hasHowTo || poismod;
        // The large offer card depends on the offer type: for a packed offer it follows the offer
        // state's showOffer flag (null means hidden); for a fix point it is hidden; otherwise it
        // shows while riding.
        if (isVisible(packedLarge)) {
            packedLarge.setState(session != null ? session.getOfferState() : null);
            packedLarge.setOffer(offer);

            Session.OfferState state = session != null ? session.getOfferState() : null;
            Boolean showOffer = state != null ? state.getShowOffer() : null;
            setVisible(offerLarge, showOffer != null && showOffer);
        } else if (isVisible(fixPointLarge)) {
            // bindSession is called first so it always runs, even when poilocmod is already true.
            poilocmod = fixPointLarge.bindSession(session)
                    || poilocmod;
            setVisible(offerLarge, false);
        } else {
            setVisible(offerLarge, isOrderActive);
        }

        // Parking title: with a non-packed offer the subtitle shows, and the title is the offer's
        // localized parking text when the current offer is a fix point; otherwise a generic
        // move-to-parking text. With no offer or a packed offer, it reads as closing the car.
        if (isVisible(moveToParking)) {
            moveToParking.setShowSubtitle(offer != null && !offer.isPacked());
            CharSequence title;
            if (moveToParking.getShowSubtitle()) {
                // Deliberately checks getOffer, the current offer, while the localized title comes
                // from the chosen offer, which may be the future one.
                Offer currentOffer = session != null ? session.getOffer() : null;
                if (currentOffer != null && currentOffer.isFixPoint()) {
                    Offer.Localizations localizations = offer != null ? offer.localizations : null;
                    String parkingTitle = localizations != null ? localizations.getTitle() : null;
                    title = app.ui.markup.TagFormatter.instance.format(getContext(), parkingTitle == null ? "" : parkingTitle, new LinkOpener(getContext()));
                } else {
                    title = getContext().getString(R.string.move_to_parking);
                }
            } else {
                title = getContext().getString(R.string.close_car);
            }
            moveToParking.getTitle().setText(title);
        }

        CharSequence text;
        TextView labelView;
        // bindSession runs only when the large card is visible; its result, or the earlier content
        // changes, marks the layout as changed.
        boolean rv = isVisible(offerLarge) && offerLarge.bindSession(session)
                || poilocmod;
        // With a car property, heat and blink tiles replace the single order button; without one,
        // only the order button shows and the heat tile's action is cleared.
        if (isFutureOrderActive) {
            CarProperty property = session != null ? session.getCarProperty() : null;
            if (property != null) {
                heatAction.setAction(property);
                setVisible(heatAction, true);
                setVisible(blinkAction, true);
                setVisible(orderAction, false);
            } else {
                heatAction.setAction(null);
                setVisible(heatAction, false);
                setVisible(blinkAction, false);
                setVisible(orderAction, true);
            }
            // The open hint differs for a reservation and for acceptance.
            orderOpen.hintText.setText(
                    isReservation
                            ? R.string.ordered_open_hint
                            : R.string.ordered_open_hint_2
            );
        }

        // While riding, the parking subtitle holds either the fix point's localized subtitle or
        // the per-minute price, floored at 0 and treated as 0 with no offer.
        if (isOrderActive) {
            labelView = moveToParking.getSubtitle();
            if (offer != null && offer.isFixPoint()) {
                Offer.Localizations localizations = offer.localizations;
                String subtitle = localizations != null ? localizations.getSubtitle() : null;
                text = app.ui.markup.TagFormatter.instance.format(getContext(), subtitle != null ? subtitle : "", new LinkOpener(getContext()));
            } else {
                text = formatNumber(Math.max(offer != null ? toFloat(offer.getPrice()) : 0f, 0f)) + " ₽/мин";
            }
            labelView.setText(text);
        }

        // Exactly one small offer card follows the offer type: fix point, packed or regular; with
        // no offer, all three are hidden.
        setVisible(fixPointOffer, offer != null && offer.isFixPoint());
        setVisible(packedOffer, offer != null && offer.isPacked());
        setVisible(orderOffer, offer != null && offer.isRegular());
        if (isVisible(orderOffer)) {
            orderOffer.setOffer(offer);
        }

        // updateOffer runs whenever the card is visible, before the earlier change flag is
        // consulted; rv then becomes true if any bound block reported a change.
        boolean packedChanged = isVisible(packedOffer) && packedOffer.updateOffer(offer) || rv;
        boolean fixPointChanged = isVisible(fixPointOffer) && fixPointOffer.updateOffer(offer);
        rv = packedChanged || fixPointChanged;

        Collection<Boolean> list1 = new ArrayList<>(views.length);
        for (View view : views) {
            list1.add(isVisible(view));
        }
        // The layout changed if any of the thirteen tracked views changed visibility, the POI
        // count differs, or a child reported new content; otherwise onLayoutChanged is not
        // invoked.
        boolean changed = !Arrays.equals(layoutCache, CollectionsKt.toBooleanArray(list1))
                || poisLength != poiHolder.getPois().length
                || rv;
        if (changed) {
            onLayoutChanged.invoke();
        }
    }

    /** The callbacks the view starts with, until its owner sets them: each does nothing. */
    public static final class DefaultCallbacks extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
        /**
         * Each default is a separate instance of the same no-op, one per callback field.
         */
        public static final DefaultCallbacks LAYOUT_CHANGED = new DefaultCallbacks();
        public static final DefaultCallbacks SHOW_PARKING = new DefaultCallbacks();
        public static final DefaultCallbacks PARKING = new DefaultCallbacks();
        public static final DefaultCallbacks SHOW_FUELING = new DefaultCallbacks();
        public static final DefaultCallbacks ACTION = new DefaultCallbacks();
        public static final DefaultCallbacks CANCEL = new DefaultCallbacks();
        public static final DefaultCallbacks PHOTO = new DefaultCallbacks();
        public static final DefaultCallbacks HEAT = new DefaultCallbacks();
        public static final DefaultCallbacks HELP = new DefaultCallbacks();
        public static final DefaultCallbacks ACT = new DefaultCallbacks();

        public DefaultCallbacks() {
            // Zero is the lambda's arity: these callbacks take no arguments.
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /** The blink callback the view starts with: it ends the wait at once. */
    public static final class Handlers extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Function0<Unit>, Unit> {
        public static final Handlers NO_BLINK = new Handlers();

        public Handlers() {
            super(1);
        }

        @Override
        public Unit invoke(Function0<Unit> done) {
            done.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * A tap on one of the ride's actions runs its callback, while the view lives: 0 park the car,
     * 1 parking zones, 2 help, 3 and 4 commands, 5 open the car, 6 cancel, 7 heating, 8 photos (on
     * the touch's release), 9 fueling.
     */
    public static final class ClickListener extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit>, View.OnTouchListener {
        /**
         * Selects which callback invoke runs; a code outside 0 to 9 does nothing.
         */
        public final int code;
        public final WeakReference<OrderedView> viewRef;

        public ClickListener(int code, WeakReference<OrderedView> viewRef) {
            super(0);
            this.code = code;
            this.viewRef = viewRef;
        }

        @Override
        public Unit invoke() {
            OrderedView view = this.viewRef.get();
            if (view != null) {
                // The view is looked up at tap time; once it has been collected, the tap is
                // ignored.
                switch (this.code) {
                    case 0: view.onParking.invoke(); break;
                    case 1: view.onShowParking.invoke(); break;
                    case 2: view.onHelp.invoke(); break;
                    case 3:
                    case 4: view.onAct.invoke(); break;
                    case 5: view.onAction.invoke(); break;
                    case 6: view.onCancel.invoke(); break;
                    case 7: view.onHeat.invoke(); break;
                    case 8: view.onPhoto.invoke(); break;
                    case 9: view.onShowFueling.invoke(); break;
                    default: break;
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public boolean onTouch(View touched, android.view.MotionEvent event) {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                invoke();
            }
            return true;
        }
    }

    /** A tap on the blink tile shows it loading until the blink callback says it is done. */
    public static final class BlinkListener extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
        public final WeakReference<OrderedView> viewRef;

        public BlinkListener(WeakReference<OrderedView> viewRef) {
            super(0);
            this.viewRef = viewRef;
        }

        @Override
        public Unit invoke() {
            // Sets the blink tile to loading before calling onBlink; the done callback passed in
            // clears it, whenever the owner calls it.
            final OrderedView view = this.viewRef.get();
            if (view != null) {
                view.blinkAction.setLoading(true);
                view.onBlink.invoke(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        view.blinkAction.setLoading(false);
                        return Unit.INSTANCE;
                    }
                });
            }
            return Unit.INSTANCE;
        }
    }

    /** A tap on the order's blink button shows it loading until the blink callback says it is done. */
    public static final class OrderListener extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
        public final WeakReference<OrderedView> viewRef;

        public OrderListener(WeakReference<OrderedView> viewRef) {
            super(0);
            this.viewRef = viewRef;
        }

        @Override
        public Unit invoke() {
            // Same flow as BlinkListener, but the order button is the control that shows loading.
            final OrderedView view = this.viewRef.get();
            if (view != null) {
                view.orderAction.setLoading(true);
                view.onBlink.invoke(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        view.orderAction.setLoading(false);
                        return Unit.INSTANCE;
                    }
                });
            }
            return Unit.INSTANCE;
        }
    }

    /** A link in the panel's texts opens in the browser. */
    public static final class LinkOpener extends kotlin.jvm.internal.Lambda<Unit> implements Function1<String, Unit> {
        public final Context context;

        public LinkOpener(Context context) {
            super(1);
            this.context = context;
        }

        @Override
        public Unit invoke(String url) {
            // The url string is parsed into a Uri and viewed by whatever app handles it.
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
            // Required when the given context is not an Activity, since startActivity from such a
            // context needs a new task.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
