/*
 * Slides a panel over the map in which the user picks a point, sees an offer for it, and then
 * confirms it or views its details. How far the panel is open is a single progress value from 0 to
 * 1. The view's scrollY mirrors it as a fraction of the measured height, and it also sets the
 * overlay tint; open and collapse animate it after moving the state to InTransition. The picker,
 * confirm and info segments share one slot a full height below the top and are swapped by
 * transitions. Every switch and every new search or offer request first cancels the one request
 * held in pending. Map effects (route, destination, traffic) go to a weakly held Listener, and
 * each call is skipped when the reference is empty.
 */
package com.yandex.mobile.drive.view.offer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import code.main.base.app.extensions.api.ConstructorApi;
import code.main.base.app.extensions.data.Place;
import code.main.base.app.extensions.helpers.MapSearch;
import code.main.base.app.extensions.helpers.SimpleAnimatorListener;
import code.main.base.app.views.offer.FixPointAlphaUpdate;
import code.main.base.app.views.offer.FixPointBackClick;
import code.main.base.app.views.offer.FixPointCancelPointSearch;
import code.main.base.app.views.offer.FixPointCancelRequest;
import code.main.base.app.views.offer.FixPointCancelUriResolve;
import code.main.base.app.views.offer.FixPointCollapseEnd;
import code.main.base.app.views.offer.FixPointCollapseUpdate;
import code.main.base.app.views.offer.FixPointConfirmClose;
import code.main.base.app.views.offer.FixPointNoOp;
import code.main.base.app.views.offer.FixPointOfferResult;
import code.main.base.app.views.offer.FixPointOpenEnd;
import code.main.base.app.views.offer.FixPointOpenUpdate;
import code.main.base.app.views.offer.FixPointOrderConfirm;
import code.main.base.app.views.offer.FixPointPointSearchResult;
import code.main.base.app.views.offer.FixPointQueryChanged;
import code.main.base.app.views.offer.FixPointShowConfirmEnd;
import code.main.base.app.views.offer.FixPointShowConfirmStart;
import code.main.base.app.views.offer.FixPointShowInfoEnd;
import code.main.base.app.views.offer.FixPointShowInfoStart;
import code.main.base.app.views.offer.FixPointShowPickerEnd;
import code.main.base.app.views.offer.FixPointShowPickerStart;
import code.main.base.app.views.offer.FixPointUriPicked;
import code.main.base.app.views.offer.FixPointUriResolveResult;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.traffic.TrafficColor;
import com.yandex.mapkit.traffic.TrafficLevel;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.ShortCar;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import j.b.N;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import unnamed.FixPointAction;
import unnamed.SegmentInfoAction;

public final class FixPointConstructor
extends CommonLayout {
    /**
     * Null means no level is known, which updateTraffic shows as a gray badge with empty text.
     */
    public TrafficLevel trafficLevel;
    public boolean showTraffic;
    public Offer fakeOffer;
    public Offer realOffer;
    /**
     * The single in-flight search, URI resolve or offer request; its cancel block is invoked
     * before any new request is started and before each segment switch.
     */
    public CancelHandle pending;
    /**
     * Fraction of the measured height the content is scrolled up: 0 is closed and 1 is fully open;
     * setProgress clamps it to this range.
     */
    public float progress;
    /**
     * Badge background used when traffic is off or has no colour.
     */
    public final int grayColor = Color.parseColor("#979797");
    public final int redColor = Color.parseColor("#CC0909");
    public final int yellowColor = Color.parseColor("#FFCC00");
    public final int greenColor = Color.parseColor("#2A7D29");
    /**
     * Search helper shared with the picker, and used here for URI resolving and point lookups.
     */
    public final MapSearch drawableImpl = new MapSearch();
    /**
     * Held weakly so the panel does not keep its host alive; every use calls get() and null-checks
     * the result.
     */
    public final WeakReference<Listener> listenerRef;
    public PanelState state;
    /**
     * Target of the last setVisible alpha animation, not the Android view visibility; it is
     * compared first so repeated calls with the same value do nothing.
     */
    public boolean visible;
    /**
     * Overlay tint whose alpha follows progress in set_progress.
     */
    public final int overlayColor;
    public final View overlay;
    /**
     * Dimming layer added last among the children so it draws above all of them; animateFade
     * changes its alpha.
     */
    public final View fade;
    public final AppCompatImageView back;
    public final FontText trafficLevelText;
    public final AppCompatImageView trafficButton;
    public final SegmentPicker picker;
    public final SegmentConfirm confirm;
    public final SegmentInfo info;

    public FixPointConstructor(Context context, AttributeSet attributeSet) {
        // Mask 4 discards the listener, so a view built this way has an empty listenerRef and
        // sends no callbacks.
        this(context, attributeSet, null, 4);
    }

    // Bits of mask replace the attribute set (2) and the listener (4) with null.
    public FixPointConstructor(Context context, AttributeSet attributeSet, Listener listener, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet);
        if ((mask & 4) != 0) {
            listener = null;
        }
        listenerRef = new WeakReference<>(listener);
        // Panels start closed, so open() is the only way in until the state changes.
        state = PanelState.Closed;
        visible = true;
        overlayColor = Color.parseColor("#8BA2FE");
        overlay = new View(context);
        View fadeView = new View(context);
        fadeView.setBackgroundColor(ViewUtilsKt.getColor(context, R.color.fade));
        fadeView.setAlpha(0.0F);
        fade = fadeView;
        AppCompatImageView backView = new AppCompatImageView(context, null, 0);
        backView.setImageResource(R.drawable.arrow_back);
        back = backView;
        FontText text = new FontText(context, null);
        text.setFont(FontType.MEDIUM);
        text.setFontSize(14);
        text.setBackgroundColor(grayColor);
        text.setPadding((int) Dimens.dp(6), 0, 0, 0);
        text.setTextColor(-16777216);
        ViewUtilsKt.setVisible(text, false);
        text.setGravity(16);
        trafficLevelText = text;
        AppCompatImageView trafficView = new AppCompatImageView(context, null, 0);
        trafficView.setImageResource(R.drawable.traffic);
        ViewUtilsKt.setVisible(trafficView, false);
        trafficButton = trafficView;
        picker = new SegmentPicker(context, null, drawableImpl, new FixPointAction(1, this), new FixPointUriPicked(this), new FixPointQueryChanged(this), 2);
        SegmentConfirm confirmView = new SegmentConfirm(context, null, new FixPointConfirmClose(this), 2);
        ViewUtilsKt.setVisible(confirmView, false);
        confirm = confirmView;
        SegmentInfo infoView = new SegmentInfo(context, null);
        ViewUtilsKt.setVisible(infoView, false);
        info = infoView;
        // Add order sets drawing order: overlay at the bottom, the segments above the buttons, and
        // fade on top.
        addView(overlay);
        addView(back);
        addView(trafficLevelText);
        addView(trafficButton);
        addView(picker);
        addView(confirm);
        addView(info);
        addView(fade);
        ViewUtilsKt.setOnClick(trafficButton, new FixPointAction(0, this));
        confirm.setOnOrderConfirm(new FixPointOrderConfirm(this));
        info.setOnDetails(new SegmentInfoAction(0, this));
        info.setOnOffer(new SegmentInfoAction(1, this));
    }

    public static final AppCompatImageView accessBack(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.back;
    }

    public static final void accessSetProgress(FixPointConstructor fixPointConstructor, float f) {
        fixPointConstructor.setProgress(f);
    }

    public static final void accessShowConfirm(FixPointConstructor fixPointConstructor, Place place, Offer offer) {
        fixPointConstructor.showConfirm(place, offer);
    }

    // Bits of mask replace the place (1) and the offer (2) with null.
    public static void showConfirmDefault(FixPointConstructor fixPointConstructor, Place place, Offer offer, int mask) {
        fixPointConstructor.showConfirm((mask & 1) != 0 ? null : place, (mask & 2) != 0 ? null : offer);
    }

    public static final void accessRequestConstructorOffer(FixPointConstructor fixPointConstructor, Place place, boolean flag) {
        fixPointConstructor.requestConstructorOffer(place, flag);
    }

    // Bit 2 of mask makes the flag default to true.
    public static void requestConstructorOfferDefault(FixPointConstructor fixPointConstructor, Place place, boolean flag, int mask) {
        fixPointConstructor.requestConstructorOffer(place, (mask & 2) != 0 ? true : flag);
    }

    // Bit 2 of mask makes the flag default to true.
    public static void searchPointDefault(FixPointConstructor fixPointConstructor, Point point, boolean flag, int mask) {
        fixPointConstructor.searchPoint(point, (mask & 2) != 0 ? true : flag);
    }

    public static final void applyState(FixPointConstructor fixPointConstructor, PanelState state) {
        fixPointConstructor.setState(state);
    }

    // Bit 1 of mask replaces the callback with one that does nothing.
    public static void collapseDefault(FixPointConstructor fixPointConstructor, Function0 callback, int mask) {
        fixPointConstructor.collapse((mask & 1) != 0 ? FixPointNoOp.INSTANCE : callback);
    }

    /**
     * Shows the loader on the confirm segment, cancels the previous request, and resolves the URI
     * through the search manager. The resulting session is wrapped in pending so that the next
     * request or segment switch can cancel it.
     */
    public static final void selectUri(FixPointConstructor fixPointConstructor, String uri) {
        fixPointConstructor.confirm.showLoader();

        CancelHandle pending = fixPointConstructor.pending;
        if (pending != null) {
            pending.cancelBlock.invoke();
        }

        MapSearch search = fixPointConstructor.drawableImpl;
        FixPointUriResolveResult onResults = new FixPointUriResolveResult(fixPointConstructor);

        Session session = search.searchManager.resolveURI(uri, new SearchOptions(), new MapSearch.ResultListener(onResults));
        fixPointConstructor.pending = new CancelHandle(new FixPointCancelUriResolve(session));
    }

    public static final FontText accessTrafficLevelText(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.trafficLevelText;
    }

    /**
     * Stores and binds the offer before the transition starts, so the info segment already holds
     * its data when it appears; the pending request is cancelled first so a late result cannot
     * replace it.
     */
    public static final void showInfo(FixPointConstructor fixPointConstructor, Place place, Offer offer) {
        CancelHandle pending = fixPointConstructor.pending;
        if (pending != null) {
            pending.cancelBlock.invoke();
        }
        fixPointConstructor.realOffer = offer;
        fixPointConstructor.info.setOffer(offer);

        ViewUtilsKt.transition(fixPointConstructor, new FixPointShowInfoStart(fixPointConstructor, place, offer), new FixPointShowInfoEnd(fixPointConstructor, place, offer));
    }

    /**
     * Drops the real offer, puts s into the picker's query and raises the keyboard before
     * switching back to the picker segment.
     */
    public static final void showPicker(FixPointConstructor fixPointConstructor, String s) {
        CancelHandle pending = fixPointConstructor.pending;
        if (pending != null) {
            pending.cancelBlock.invoke();
        }
        fixPointConstructor.realOffer = null;
        fixPointConstructor.picker.setQuery(s);
        fixPointConstructor.picker.showKeyboard();

        ViewUtilsKt.transition(fixPointConstructor, new FixPointShowPickerStart(fixPointConstructor), new FixPointShowPickerEnd(fixPointConstructor));
    }

    public static final WeakReference accessListenerRef(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.listenerRef;
    }

    public static final SegmentConfirm accessConfirm(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.confirm;
    }

    public static final SegmentInfo accessInfo(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.info;
    }

    public static final SegmentPicker accessPicker(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.picker;
    }

    public static final View accessOverlay(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.overlay;
    }

    private final float getProgress() {
        return this.progress;
    }

    public static final AppCompatImageView accessTrafficButton(FixPointConstructor fixPointConstructor) {
        return fixPointConstructor.trafficButton;
    }

    /**
     * Clamps and then scrolls. For example, 1.3 becomes 1.0. With a height of 1200 and a progress
     * of 0.25, scrollY becomes 300. The setScrollY override then recomputes progress from the
     * truncated pixel value, so progress can end slightly below f.
     */
    private final void setProgress(float f) {
        this.set_progress(RangesKt.coerceIn(f, 0.0F, 1.0F));
        this.setScrollY((int) ((float) this.getMeasuredHeight() * this.progress));
    }

    /**
     * The state is assigned before the listener hears about it, so the listener reads the new
     * value. The picker counts as opened in every state except Closed, including InTransition.
     */
    private final void setState(PanelState panelState) {
        this.state = panelState;
        Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onStateChanged();
        }

        this.picker.setOpened(this.isOpened());
    }

    private final void set_progress(float f) {
        this.progress = f;
        // The overlay only starts taking clicks at half-open. Its alpha is progress times 255,
        // truncated, so 0.5 gives 127.
        this.overlay.setClickable(this.progress >= 0.5f);
        this.overlay.setBackgroundColor(ColorUtils.setAlphaComponent(this.overlayColor, (int) (this.progress * 255f)));
    }

    /**
     * The overlay and fade layers span twice the height from the top. The buttons and segments sit
     * in the lower half, starting at measureHeight, so they come into view only as scrollY
     * approaches the full height. The traffic text and traffic button share one centre, 44dp from
     * the right edge and 70dp into the lower half, so they overlap.
     */
    @Override
    public void layoutContent(int measureWidth, int measureHeight) {
        int doubleHeight = measureHeight * 2;
        this.overlay.measure(ViewUtilsKt.exactly(measureWidth), ViewUtilsKt.exactly(doubleHeight));
        ViewUtilsKt.layoutAt(this.overlay, 0, 0);
        ViewUtilsKt.measureWrapContent(this.back);
        ViewUtilsKt.layoutCentered(this.back, (int) Dimens.dp(54), (int) Dimens.dp(70) + measureHeight);
        this.trafficLevelText.measure(ViewUtilsKt.exactlyPx(Dimens.dp(24)), ViewUtilsKt.exactlyPx(Dimens.dp(24)));
        ViewUtilsKt.layoutCentered(this.trafficLevelText, measureWidth - (int) Dimens.dp(44), (int) Dimens.dp(70) + measureHeight);
        ViewUtilsKt.measureWrapContent(this.trafficButton);
        ViewUtilsKt.layoutCentered(this.trafficButton, measureWidth - (int) Dimens.dp(44), (int) Dimens.dp(70) + measureHeight);
        this.picker.measure(ViewUtilsKt.exactly(measureWidth), ViewUtilsKt.exactly(measureHeight));
        ViewUtilsKt.layoutAt(this.picker, 0, measureHeight);
        this.confirm.measure(ViewUtilsKt.exactly(measureWidth), ViewUtilsKt.exactly(measureHeight));
        ViewUtilsKt.layoutAt(this.confirm, 0, measureHeight);
        this.info.measure(ViewUtilsKt.exactly(measureWidth), ViewUtilsKt.exactly(measureHeight));
        ViewUtilsKt.layoutAt(this.info, 0, measureHeight);
        this.fade.measure(ViewUtilsKt.exactly(measureWidth), ViewUtilsKt.exactly(doubleHeight));
        ViewUtilsKt.layoutAt(this.fade, 0, 0);
    }

    /**
     * Cancels pending and hides the loader, because this is the end point of a successful request.
     * It then stores the offer, hides the keyboard and binds the confirm segment before the
     * transition. place and offer may be null when the call arrives through showConfirmDefault.
     */
    public final void showConfirm(Place place, Offer offer) {
        CancelHandle pending = this.pending;
        if (pending != null) {
            pending.cancelBlock.invoke();
        }

        this.confirm.hideLoader();
        this.realOffer = offer;
        this.picker.hideKeyboard();
        this.confirm.bind(place, offer);

        ViewUtilsKt.transition(this, new FixPointShowConfirmStart(this, offer), new FixPointShowConfirmEnd(this, place));
    }

    /**
     * The car model and constructor id are taken from fakeOffer and sent as null when it or its
     * car is missing. place must not be null because its point is read directly. The place and
     * flag are passed on to the result callback.
     */
    public final void requestConstructorOffer(Place place, boolean flag) {
        this.confirm.showLoader();

        CancelHandle pending = this.pending;
        if (pending != null) {
            pending.cancelBlock.invoke();
        }

        ConstructorApi api = ConstructorApi.INSTANCE;

        Offer offer = this.fakeOffer;
        String str = null;
        ShortCar car;
        String str2;
        if (offer != null && (car = offer.car) != null) {
            str2 = car.getModel();
        } else {
            str2 = null;
        }

        Point point = place.point;

        Offer offer2 = this.fakeOffer;
        // The returned task is kept only so that the handle below can cancel it.
        N task = api.requestOffer(str2, point, offer2 != null ? offer2.constructorId : str, new FixPointOfferResult(this, place, flag));

        this.pending = new CancelHandle(new FixPointCancelRequest(task));
    }

    /**
     * Looks up what lies at the given point, with the same loader and cancel pattern as
     * requestConstructorOffer; the point and flag go to the result callback.
     */
    public final void searchPoint(Point point, boolean flag) {
        this.confirm.showLoader();

        CancelHandle pending = this.pending;
        if (pending != null) {
            pending.cancelBlock.invoke();
        }

        Session session = this.drawableImpl.search(point, new FixPointPointSearchResult(this, point, flag));
        this.pending = new CancelHandle(new FixPointCancelPointSearch(session));
    }

    /**
     * Works only from Opened. When the panel is Closed or InTransition, nothing happens and
     * callback is never invoked.
     */
    public final void collapse(Function0<Unit> callback) {
        if (this.state == PanelState.Opened) {
            this.setState(PanelState.InTransition);
            this.picker.hideKeyboard();

            // Duration scales with the distance left: a progress of 1 gives 350 ms and 0.4 gives
            // 140 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, 0.0f).setDuration((long) (this.progress * 350.0f));

            ViewUtilsKt.onUpdate(valueAnimator, new FixPointCollapseUpdate(this));
            valueAnimator.setInterpolator(new LinearInterpolator());
            // The callback is handed to the end listener, which runs after the animation.
            valueAnimator.addListener(new SimpleAnimatorListener(null, null, null, new FixPointCollapseEnd(this, callback), 7));
            valueAnimator.start();
        }
    }

    // Touches are handled only while the panel is visible enough and hit one of its children.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Below half alpha (for example, while setVisible fades the panel out), the event is
        // refused so the views underneath receive it.
        if (this.getAlpha() < 0.5f) {
            return false;
        }

        Iterator<View> iterator = ViewUtilsKt.children(this).iterator();
        boolean hit = false;
        while (iterator.hasNext()) {
            View v = iterator.next();
            // Touches that hit no child return false and fall through to whatever is behind this
            // view.
            if (motionEvent != null && ViewUtilsKt.isInside(motionEvent, v)) {
                hit = true;
                break;
            }
        }

        return hit ? super.dispatchTouchEvent(motionEvent) : false;
    }

    /**
     * Animates the fade layer's alpha toward 0.5 when show is true and toward 0 otherwise, over
     * 250 ms.
     */
    public final void animateFade(boolean show) {
        d_2 animator = ViewUtilsKt.animator(this.fade);
        animator.a(View.ALPHA, show ? 0.5f : 0.0f);
        animator.a(250L);
        animator.c();
    }

    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;

            // Hiding collapses an open panel first, with a callback that does nothing.
            if (!this.visible) {
                collapseDefault(this, null, 1);
            }

            // Starts from the current alpha, so reversing mid-animation continues smoothly instead
            // of jumping.
            ValueAnimator animator = ValueAnimator.ofFloat(this.getAlpha(), visible ? 1.0f : 0.0f);

            animator.addUpdateListener(new FixPointAlphaUpdate(this));

            animator.setDuration(250L);
            animator.start();
        }
    }

    public final Offer getFakeOffer() {
        return this.fakeOffer;
    }

    public final Offer getRealOffer() {
        return this.realOffer;
    }

    public final boolean getShowTraffic() {
        return this.showTraffic;
    }

    public final TrafficLevel getTrafficLevel() {
        return this.trafficLevel;
    }

    /**
     * Cancels the pending request and hides the loader so no result can rebind the cleared confirm
     * segment; the listener is then told to drop the route and destination marker.
     */
    public final void clearRealOffer() {
        CancelHandle pending = this.pending;
        if (pending != null) {
            pending.cancelBlock.invoke();
        }

        this.confirm.hideLoader();
        this.realOffer = null;
        this.confirm.clear();

        Listener listener = listenerRef.get();
        if (listener != null) {
            listener.clearRoute();
        }

        Listener listener2 = listenerRef.get();
        if (listener2 != null) {
            listener2.hideDestination();
        }
    }

    /**
     * Also true during InTransition, because isOpened counts every state except Closed.
     */
    public final boolean isConfirmShown() {
        return this.isOpened() && ViewUtilsKt.isVisible(this.confirm);
    }

    public final boolean isInfoShown() {
        return this.isOpened() && ViewUtilsKt.isVisible(this.info);
    }

    public final boolean isOpened() {
        return this.state != PanelState.Closed;
    }

    /**
     * Consumes back in any state other than Closed. During InTransition the collapse call does
     * nothing, but back is still reported as handled.
     */
    public final boolean handleBack() {
        if (this.state != PanelState.Closed) {
            collapseDefault(this, null, 1);
            return true;
        }
        return false;
    }

    public final void open() {
        if (this.state == PanelState.Closed) {
            this.setState(PanelState.InTransition);
            FixPointOpenEnd onEnd = new FixPointOpenEnd(this);

            // Duration scales with the distance left: starting at 0 takes 350 ms, and starting at
            // 0.6 takes 140 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, 1.0f).setDuration((long) ((1.0f - this.progress) * 350.0f));

            ViewUtilsKt.onUpdate(valueAnimator, new FixPointOpenUpdate(this));
            valueAnimator.addListener(new SimpleAnimatorListener(null, null, null, onEnd, 7));
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.start();
        }
    }

    /**
     * Picks background and text colours for the traffic badge from the level's colour: red and
     * green get the second colour value -1, while yellow and an unknown colour get -16777216. The
     * text is the numeric level, so level 7 shows "7", and it is empty when there is no level.
     * With traffic off, the badge resets to gray with empty text.
     */
    public final void updateTraffic() {
        Pair<Integer, Integer> colors;
        String levelText;
        if (this.showTraffic) {
            TrafficLevel trafficLevel = this.trafficLevel;

            TrafficColor color;
            if (trafficLevel != null) {
                color = trafficLevel.getColor();
            } else {
                color = null;
            }
            if (color == null) {
                colors = new Pair<>(this.grayColor, -16777216);
            } else {
                switch (color) {
                    case RED:
                        colors = new Pair<>(this.redColor, -1);
                        break;
                    case YELLOW:
                        colors = new Pair<>(this.yellowColor, -16777216);
                        break;
                    case GREEN:
                        colors = new Pair<>(this.greenColor, -1);
                        break;
                    default:
                        // Thrown for any TrafficColor constant other than the three handled above.
                        throw new NoWhenBranchMatchedException();
                }
            }
            int background = ((Number) colors.getFirst()).intValue();
            int foreground = ((Number) colors.getSecond()).intValue();
            this.trafficLevelText.setBackgroundColor(background);
            this.trafficLevelText.setTextColor(foreground);

            TextView textView3 = this.trafficLevelText;

            trafficLevel = this.trafficLevel;
            if (trafficLevel != null) {
                levelText = String.valueOf(trafficLevel.getLevel());
            } else {
                levelText = null;
            }

            String str = levelText;
            if (levelText == null) {
                str = "";
            }

            textView3.setText(str);

        } else {
            this.trafficLevelText.setBackgroundColor(this.grayColor);
            this.trafficLevelText.setTextColor(-16777216);
            this.trafficLevelText.setText("");
        }
    }

    /**
     * Resets the panel to the picker segment for a new offer. It drops the real offer, the route
     * and the destination, shows only the overlay and picker, and turns traffic off. Because info
     * is already hidden when setShowTraffic runs, no destination call is made there. Finally it
     * rebinds the back button.
     */
    public final void setFakeOffer(Offer offer) {
        this.fakeOffer = offer;
        this.picker.setOffer(offer);
        this.realOffer = null;

        Listener listener = listenerRef.get();
        if (listener != null) {
            listener.clearRoute();
        }

        Listener listener2 = listenerRef.get();
        if (listener2 != null) {
            listener2.hideDestination();
        }

        ViewUtilsKt.setVisible(this.overlay, true);
        ViewUtilsKt.setVisible(this.trafficLevelText, false);
        ViewUtilsKt.setVisible(this.trafficButton, false);
        ViewUtilsKt.setVisible(this.picker, true);
        ViewUtilsKt.setVisible(this.confirm, false);
        ViewUtilsKt.setVisible(this.info, false);

        this.setShowTraffic(false);

        // The back click is set here rather than in the constructor, so the back button reacts to
        // clicks only after an offer has been set.
        ViewUtilsKt.setOnClick(this.back, new FixPointBackClick(this));
    }

    public final void setRealOffer(Offer offer) {
        this.realOffer = offer;
    }

    /**
     * Keeps progress in step with every scroll, including scrolls that do not come from
     * setProgress.
     */
    @Override
    public void setScrollY(int i) {
        super.setScrollY(i);
        set_progress((float) i / this.getMeasuredHeight());
    }

    /**
     * Stores the flag, redraws the badge and tells the listener. While the info segment is shown,
     * the destination marker is hidden when traffic is on and restored from the real offer when
     * traffic is off; the restored point is null when there is no offer.
     */
    public final void setShowTraffic(boolean flag) {
        this.showTraffic = flag;
        updateTraffic();
        Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onShowTrafficChanged(flag);
        }

        if (isInfoShown()) {
            if (flag) {
                Listener listener2 = listenerRef.get();
                if (listener2 != null) {
                    listener2.hideDestination();
                }
            } else {
                Listener listener3 = listenerRef.get();
                if (listener3 != null) {
                    Offer offer = this.realOffer;

                    listener3.showDestination(offer != null ? offer.getDestination() : null);
                }
            }
        }
    }

    public final void setTrafficLevel(TrafficLevel trafficLevel) {
        this.trafficLevel = trafficLevel;
        updateTraffic();
    }

    /**
     * Closed means fully collapsed; InTransition is set while open or collapse animates.
     */
    public enum PanelState {
        Closed, Opened, InTransition
    }

    /**
     * Callbacks through which the panel drives the map and reports its changes.
     */
    public interface Listener {
        void showDestination(Point point);

        void moveToPoint(Point point, Function0<Boolean> callback);

        void showArea(Polygon polygon, int color, Point point);

        void showPolygon(Polygon polygon, Function0<Boolean> callback);

        void onOffer(Offer offer);

        void centerOn(Point point);

        void onOfferDetails(Offer offer);

        void clearRoute();

        void onShowTrafficChanged(boolean showTraffic);

        void onStateChanged();

        void hideDestination();
    }

    // Holds the block that cancels the currently running request.
    private static final class CancelHandle {
        public final Function0<Unit> cancelBlock;

        public CancelHandle(Function0<Unit> cancelBlock) {
            this.cancelBlock = cancelBlock;
        }
    }
}
