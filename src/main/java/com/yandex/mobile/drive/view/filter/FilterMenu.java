/*
 * Runs a bottom sheet that slides up from closed to open and has a filters tab and a scanner tab.
 * Its open fraction lives in the scroll offset, where scrollY divided by the measured height gives
 * progress from 0 to 1. Open and close animations, flings and the back key all change that offset.
 * setScrollY recomputes progress, moves and fades the radar dot, and reports each change to a
 * weakly held listener. Layout is redone whenever the tab changes, because the switch, background
 * and location button stack above whichever segment is visible.
 */
package com.yandex.mobile.drive.view.filter;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import core.main.base.app.ext.anim.AnimatorListener;
import core.main.base.app.ui.filter.AlphaUpdater;
import core.main.base.app.ui.filter.AnimationEndCallback;
import core.main.base.app.ui.filter.AnimationUpdateHandler;
import core.main.base.app.ui.filter.LocationClickHandler;
import core.main.base.app.ui.filter.NoOpCallback;
import core.main.base.app.ui.filter.OpenAnimationEnd;
import core.main.base.app.ui.filter.OpenedCallback;
import core.main.base.app.ui.filter.ProgressUpdater;
import core.main.base.app.ui.filter.TabSwitchHandler;
import core.main.base.app.ui.filter.TouchBlocker;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Filter;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.main.VertScroll;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class FilterMenu
        extends VertScroll
        implements SegmentFilters.SelectionListener {
    /**
     * Band height in pixels; setScrollY centres the radar dot vertically in the space left above
     * this band.
     */
    public final int radarHeight = (int) Dimens.dp(330);

    public enum Tab {
        Filters(0), Scanner(1);

        Tab(int index) {
        }
    }


    /**
     * Extends the scanner's listener, so setListener can hand the same object to segmentScanner.
     */
    public interface Listener extends SegmentScanner.Listener {
        void onScanningChanged(boolean enable);

        void onFilterOpened();

        void onFilterClosed();

        void onFilterTabChanged(Tab tab);

        void onFilterChanged(Filter filter);

        void onFilterMenuChanged(FilterMenu menu);
    }


    public final View background;
    public final AppCompatImageView line;
    public final View radarDot;
    public final AppCompatImageView location;
    public final SegmentScanner segmentScanner;
    public final SegmentFilters filterSegments;
    public final FilterSwitch filterSwitch;
    public Session session;
    /**
     * Held weakly so the menu does not keep the listener alive; getListener returns null until
     * setListener is given a value.
     */
    public WeakReference<Listener> listenerRef = new WeakReference<>(null);
    /**
     * Open fraction, recomputed from scrollY in setScrollY and clamped to 0..1 by setProgress.
     */
    public float progress;
    // 0: closed, 1: open, -1: while animating
    public int animationState;
    /**
     * Set true by onSelected or by the static setter; nothing in this class sets it back to false.
     */
    public boolean filtersApplied;
    public boolean visible = true;
    /**
     * Mirrors the scanner tab chosen through selectTab; updateLocationButton requires it.
     */
    public boolean scanMode;
    public List<Filter> filters = EmptyList.INSTANCE;

    /**
     * Children are added in back-to-front order, so later ones draw over earlier ones.
     * filterSegments starts INVISIBLE, so the first layout stacks the switch above the scanner
     * segment.
     */
    public FilterMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new View(context);
        background.setBackgroundResource(R.drawable.bg_movable);
        line = new AppCompatImageView(context);
        line.setImageResource(R.drawable.vec_line);
        filterSwitch = new FilterSwitch(context, null);
        filterSwitch.setOnChanged(new TabSwitchHandler(this));
        location = new AppCompatImageView(context);
        location.setBackgroundResource(R.drawable.ripple_circle_white);
        location.setScaleType(ImageView.ScaleType.CENTER);
        location.setImageResource(R.drawable.vec_location);
        location.setElevation(Dimens.dp(5));
        segmentScanner = new SegmentScanner(context, null);
        filterSegments = new SegmentFilters(context, null);
        filterSegments.setVisibility(INVISIBLE);
        filterSegments.setListener(this);
        AppCompatImageView dot = new AppCompatImageView(context);
        dot.setImageResource(R.drawable.radar_dot);
        dot.setVisibility(INVISIBLE);
        radarDot = dot;

        addView(background);
        addView(filterSwitch);
        addView(location);
        addView(segmentScanner);
        addView(filterSegments);
        addView(radarDot);
        addView(line);

        ViewUtilsKt.onClick(background, TouchBlocker.INSTANCE);
        ViewUtilsKt.onTap(location, new LocationClickHandler(this));
    }

    /**
     * Static entry points let the handler objects outside this class set progress and state,
     * including the private setProgress path.
     */
    public static final void applyProgress(
            final FilterMenu receiver,
            final float value
    ) {
        receiver.setProgress(value);
    }

    public static final void setAnimationState(
            final FilterMenu receiver,
            final int value
    ) {
        receiver.animationState = value;
    }

    /**
     * Bit 0 of mask replaces f with NoOpCallback, so callers pass null with mask 1. With mask 0, f
     * is passed on unchanged, null included.
     */
    public static void animateCloseDefault(
            FilterMenu receiver,
            Function0 f,
            int mask
    ) {
        if ((mask & 1) != 0) {
            f = NoOpCallback.INSTANCE;
        }
        receiver.animateClose(f);
    }

    public static final void setFiltersApplied(
            final FilterMenu receiver,
            final boolean value
    ) {
        receiver.filtersApplied = value;
    }

    public static final boolean isFiltersApplied(final FilterMenu receiver) {
        return receiver.filtersApplied;
    }

    public static final SegmentScanner getSegmentScanner(final FilterMenu receiver) {
        return receiver.segmentScanner;
    }

    private float getProgress() {
        return this.progress;
    }

    /**
     * Clamps before scrolling: 1.4 becomes 1, so scrollY equals the measured height. setScrollY
     * then recomputes progress from the whole-pixel offset.
     */
    private void setProgress(float progress) {
        this.progress = Math.min(Math.max(progress, 0F), 1F);
        setScrollY((int) (getMeasuredHeight() * this.progress));
    }

    /**
     * Children are stacked upward from the bottom of the doubled area: segment, then the switch
     * 30dp above it, then the background 30dp above the switch, then the location button. Example:
     * height 1000 gives all 2000, and the scanner's top is 2000 minus 240dp.
     */
    @Override
    public void onContentMeasured(int width, int height) {
        // The scroll area is twice the view height; the menu sits at its bottom.
        final int all = 2 * height;
        segmentScanner.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactlyOf(Dimens.dp(240)));
        ViewUtilsKt.layoutAt(
                segmentScanner,
                0,
                all - segmentScanner.getMeasuredHeight()
        );
        filterSegments.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactlyOf(Dimens.dp(195)));
        ViewUtilsKt.layoutAt(
                filterSegments,
                0,
                all - filterSegments.getMeasuredHeight()
        );
        // filterSegments is VISIBLE only on the filters tab, so the switch sits above whichever
        // segment is shown.
        final int menuTop = (filterSegments.getVisibility() == VISIBLE
                ? filterSegments
                : segmentScanner).getTop();

        filterSwitch.measure(
                ViewUtilsKt.measureSpec(60, width),
                ViewUtilsKt.exactlyOf(Dimens.dp(30))
        );

        ViewUtilsKt.layoutAt(
                filterSwitch,
                (int) Dimens.dp(30),
                menuTop - filterSwitch.getMeasuredHeight() - (int) Dimens.dp(30)
        );

        // Background runs from 30dp above the switch down to the bottom of the area: its height is
        // all minus the switch top plus 30dp.
        background.measure(
                ViewUtilsKt.exactly(width),
                ViewUtilsKt.exactlyOf((float) all - filterSwitch.getTop() + Dimens.dp(30))
        );
        ViewUtilsKt.layoutAt(background, 0, all - background.getMeasuredHeight());

        line.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.WRAP_SPEC);
        // Centres the line image horizontally and inside the top 30dp strip of the background.
        ViewUtilsKt.layoutAt(
                line,
                (width - line.getMeasuredWidth()) / 2,
                background.getTop() +
                        (int) ((Dimens.dp(30) - line.getMeasuredHeight()) / 2)
        );

        // Only measured here; setScrollY places the dot by its centre on each scroll.
        radarDot.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.WRAP_SPEC);

        location.measure(ViewUtilsKt.exactlyOf(Dimens.dp(50)), ViewUtilsKt.exactlyOf(Dimens.dp(50)));
        ViewUtilsKt.layoutAt(
                location,
                width - location.getMeasuredWidth() - (int) Dimens.dp(20),
                background.getTop() - location.getMeasuredHeight() -
                        (int) Dimens.dp(20)
        );
    }

    /**
     * A segment choice goes to the listener first, then to the scanner segment, and marks filters
     * as applied.
     */
    @Override
    public void onSelected(Filter filter) {
        final Listener it = this.getListener();
        if (it != null) {
            it.onFilterChanged(filter);
        }

        this.segmentScanner.setFilter(filter);
        this.filtersApplied = true;
    }

    /**
     * Any speed that is not positive, zero included, closes the menu with no completion callback.
     */
    @Override
    public void fling(int speed) {
        if (speed > 0) {
            animateOpen(OpenedCallback.INSTANCE);
        } else {
            animateCloseDefault(this, null, 1);
        }
    }

    /**
     * Updates the switch drawing without firing its onChanged. The hidden segment becomes GONE,
     * then layout reruns so the switch, background and location button move to the new segment's
     * top.
     */
    public final void selectTab(Tab tab) {
        filterSwitch.setSelection(tab);
        if (tab == Tab.Filters) {
            filterSegments.setVisibility(VISIBLE);
            segmentScanner.setVisibility(GONE);
            radarDot.setVisibility(INVISIBLE);
        } else {
            filterSegments.setVisibility(GONE);
            segmentScanner.setVisibility(VISIBLE);
            radarDot.setVisibility(VISIBLE);
        }

        this.scanMode = tab == Tab.Scanner;
        onContentMeasured(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Only a fully open menu (state 1) closes; in any other state the call does nothing and onDone
     * is never run. Duration scales with progress: progress 0.6 gives 210 ms.
     */
    public final void animateClose(Function0<Unit> onDone) {
        if (this.animationState == 1) {
            this.animationState = -1;
            ValueAnimator receiver =
                    ValueAnimator.ofFloat(this.progress, 0F)
                            .setDuration((long) (this.progress * 350F));

            ViewUtilsKt.onUpdate(
                    receiver,
                    new AnimationUpdateHandler(this)
            );

            receiver.setInterpolator(new LinearInterpolator());
            receiver.addListener(
                    new AnimatorListener(null, null, null,
                            new AnimationEndCallback(this, onDone), 7));
            receiver.start();
        }
    }

    /**
     * No state check here; open sets state -1 before calling. Duration scales with the distance
     * left: progress 0.2 gives (1 - 0.2) * 350 = 280 ms.
     */
    public final void animateOpen(Function0<Unit> onDone) {
        ValueAnimator receiver = ValueAnimator.ofFloat(this.progress, 1F)
                .setDuration((long) ((1 - this.progress) * 350));

        ViewUtilsKt.onUpdate(
                receiver,
                new ProgressUpdater(this)
        );

        receiver.addListener(new AnimatorListener(null, null, null,
                onDone, 7));
        receiver.setInterpolator(new LinearInterpolator());
        receiver.start();
    }

    /**
     * Below half alpha, every touch is refused. A touch is passed to the children only if it lands
     * on a visible child with alpha above 0.01. Otherwise, on the scanner tab with a session that
     * has a track, the event is claimed while the menu is not closed; in every other case it is
     * refused.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (getAlpha() < 0.5f) {
            result = false;
        } else {
            boolean hit = false;

            for (final Iterator it =
                 ViewUtilsKt.children(this).iterator(); it.hasNext(); ) {
                final View element = (View) it.next();
                final boolean inside = element.getAlpha() > 0.01F &&
                        element.getVisibility() == VISIBLE && ev != null &&
                        ViewUtilsKt.hitTest(ev, element);

                if (inside) {
                    hit = true;
                    break;
                }
            }

            if (hit) {
                result = super.dispatchTouchEvent(ev);
            } else {
                if (isScannerSelected()) {
                    final Session previous = session;
                    boolean gpsTrack = previous != null && previous.getTrack() != null;
                    if (gpsTrack) {
                        result = isAnimating();
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * True both while moving (-1) and when fully open (1); false only when closed.
     */
    public final boolean isAnimating() {
        return this.animationState != 0;
    }

    public final boolean isScannerSelected() {
        return this.filterSwitch.getSelection() == Tab.Scanner;
    }

    /**
     * The button shows only when all of these hold: the menu is fully open, the scanner tab is
     * selected in selectTab and in the switch, a location is known, and there is no session with a
     * track.
     */
    public final void updateLocationButton(boolean hasLocation) {
        location.setVisibility(this.animationState == 1 &&
                this.scanMode && hasLocation &&
                (this.session == null || this.session.getTrack() == null) &&
                this.isScannerSelected() ? VISIBLE : INVISIBLE);
    }

    public final void setScanning(boolean scanning) {
        segmentScanner.setScanning(scanning);
    }

    /**
     * Repeated calls with the same value are ignored. Hiding also closes the menu, then alpha
     * fades from its current value over 250 ms. Touches stop being accepted once alpha drops below
     * 0.5.
     */
    public final void setMenuVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }

        this.visible = visible;
        if (!this.visible) {
            animateCloseDefault(this, null, 1);
        }

        final ValueAnimator receiver =
                ValueAnimator.ofFloat(getAlpha(), visible ? 1F : 0);
        receiver.addUpdateListener(
                new AlphaUpdater(this));
        receiver.setDuration(250);
        receiver.start();
    }

    public final int getCurrentTime() {
        return segmentScanner.getCurrentTime();
    }

    public final List<Filter> getFilters() {
        return this.filters;
    }

    public final Listener getListener() {
        return this.listenerRef.get();
    }

    /**
     * Scroll limit equals one view height, which is the offset at progress 1.
     */
    @Override
    public int getMax() {
        return this.getMeasuredHeight();
    }

    public final int getRadarHeight() {
        return radarHeight;
    }

    public final Session getSession() {
        return session;
    }

    /**
     * Scanner settings close first. Otherwise a menu that is not closed is closed. The return
     * value is true when the back press was used.
     */
    public final boolean onBackPressed() {
        if (segmentScanner.closeSettings()) {
            return true;
        } else {
            if (isAnimating()) {
                animateCloseDefault(this, null, 1);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only a closed menu opens; setting state -1 first makes repeated calls do nothing while the
     * animation runs.
     */
    public final void open() {
        if (this.animationState == 0) {
            this.animationState = -1;
            animateOpen(new OpenAnimationEnd(this));
        }
    }

    /**
     * The same list goes to both segments and is kept for getFilters.
     */
    public final void setFilters(List<Filter> value) {
        this.filters = value;
        this.segmentScanner.setFilters(value);
        this.filterSegments.setFilters(value);
    }

    /**
     * Null clears the current reference in place instead of replacing it; the scanner segment gets
     * the listener directly.
     */
    public final void setListener(Listener value) {
        if (value == null) {
            listenerRef.clear();
        } else {
            listenerRef = new WeakReference<>(value);
        }

        segmentScanner.setListener(value);
    }

    @Override
    public void setScrollY(int scrollY) {
        super.setScrollY(scrollY);
        // Before the first measure the height is 0, so float division gives NaN at offset 0 or
        // Infinity at other offsets.
        this.progress = (float) scrollY / this.getMeasuredHeight();
        // Dot alpha follows progress: transparent when closed, opaque when open.
        radarDot.setAlpha(progress);
        // Example: height 2000, radarHeight 990 and scrollY 1000 put the dot's centre at y = 505 +
        // 1000 = 1505.
        ViewUtilsKt.centerAt(
                radarDot,
                (getMeasuredWidth() / 2),
                ((getMeasuredHeight() - this.radarHeight) / 2 + getScrollY())
        );

        final Listener listener = getListener();
        if (listener != null) {
            listener.onFilterMenuChanged(this);
        }
    }

    /**
     * The session is kept for touch and location-button checks and is also passed to the scanner
     * segment.
     */
    public final void setSession(Session value) {
        this.session = value;
        segmentScanner.setSession(this.session, false);
    }
}
