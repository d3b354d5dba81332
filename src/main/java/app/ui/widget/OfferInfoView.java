/*
 * Shows ride info in one of two modes: a single faded line with riding time and distance, or up to
 * three label and value rows for a package tariff whose limits were exceeded. updateSession picks
 * the mode from the session, fills the views and shows or hides them. It then compares a state
 * string against lastState and returns whether it changed. layoutContent measures only the visible
 * children and sets the view's own height to fit them.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import static app.ui.util.ViewUtilsKt.exactSpec;
import static app.ui.util.ViewUtilsKt.setOrigin;
import static app.ui.util.ViewUtilsKt.unspecifiedSpec;

public final class OfferInfoView extends NestedScrollLayout {

    public final AppCompatTextView distanceView;
    public final SplitTextView offerRow;
    public final SplitTextView excessRow;
    public final SplitTextView timeRow;

    /**
     * lastState starts empty, which matches the state string of distance mode, so a first update
     * in distance mode reports no change.
     */
    public String lastState = "";

    // Bit 2 of defaultsMask means that attrs was not given.
    public OfferInfoView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs);

        distanceView = new AppCompatTextView(context);
        distanceView.setTextColor(Color.WHITE);
        d.i.a.b.e.r.f.a(distanceView, R.font.yandex_sans_regular);
        distanceView.setGravity(Gravity.START);
        d.i.a.b.e.r.f.a(distanceView, 17f);
        distanceView.setAlpha(0.5f);
        addView(distanceView);

        offerRow = new SplitTextView(context, null, 2);
        offerRow.setAlpha(0.5f);
        addView(offerRow);

        excessRow = new SplitTextView(context, null, 2);
        addView(excessRow);

        timeRow = new SplitTextView(context, null, 2);
        addView(timeRow);
    }

    @Override
    public void layoutContent(int w, int h) {
        // Distance mode and row mode exclude each other: updateSession shows distanceView only
        // when it hides all three rows, so the visibility of distanceView alone selects the
        // branch.
        if (ViewUtilsKt.isViewVisible(distanceView)) {
            distanceView.measure(exactSpec(w), unspecifiedSpec);
            setOrigin(distanceView, 0, 0);
            // The h argument is ignored here; the view's height becomes the bottom of the text.
            setMeasuredDimension(w, distanceView.getBottom());
        } else {
            int height = 0;
            for (SplitTextView v : new SplitTextView[]{offerRow, excessRow, timeRow}) {
                if (ViewUtilsKt.isViewVisible(v)) {
                    v.layoutContent(w, 0);
                    // A 7 dp gap comes before every visible row except the first. With rows 40 and
                    // 30 px high and a 7 px gap, the origins are 0 and 47, and the height ends at
                    // 77.
                    setOrigin(v, 0, height + (height > 0 ? (int) Dimens.dpToPx(7) : 0));
                    height = v.getBottom();
                }
            }
            // If no row is visible, a height of 0 collapses the view.
            setMeasuredDimension(w, height);
        }
    }

    /**
     * Returns true only when the new state string differs from lastState. In row mode the string
     * includes row heights from the last layout pass, not from the texts just set, so it can
     * change on a later call even when the texts are the same.
     */
    public final boolean updateSession(Session session) {
        Session.OfferState currentState = session != null ? session.getCurrentOfferState() : null;
        String newState;
        Offer offer;
        // Row mode needs a session, a current pack offer and an exceeded flag equal to TRUE; a
        // null flag counts as false.
        if (session != null
                && (offer = session.getCurrentOffer()) != null
                && offer.isPackOfferBuilder()
                && Intrinsics.areEqual(
                        currentState != null ? currentState.getExceeded() : null,
                        Boolean.TRUE)) {
            ViewUtilsKt.setVisible(this.offerRow, true);
            ViewUtilsKt.setVisible(this.distanceView, false);

            Offer currentOffer = session.getCurrentOffer();
            // The pack price is converted from cents and clamped to at least 0; a missing state or
            // price shows 0.
            this.offerRow.setTexts(
                    getContext().getString(R.string.tariff_package,
                            currentOffer != null ? currentOffer.shortName : null),
                    getContext().getString(R.string.price_format,
                            PriceFormat.formatFloatPrice(Math.max(
                                    currentState != null
                                            ? (currentState.getPackPrice() != null
                                                    ? PriceFormat.centsToFloat(currentState.getPackPrice())
                                                    : 0.0f)
                                            : 0.0f,
                                    0.0f))));

            // The excess row appears only for a positive over-distance; a null or zero value hides
            // it.
            if ((currentState != null
                            ? (currentState.getOverDistance() != null
                                    ? currentState.getOverDistance()
                                    : 0.0)
                            : 0.0)
                    > 0.0) {
                ViewUtilsKt.setVisible(this.excessRow, true);
                this.excessRow.setTexts(
                        getContext().getString(R.string.tariff_excess_by_km, new Object[]{
                                currentState != null ? currentState.getOverDistance() : null}),
                        getContext().getString(R.string.price_format_compact,
                                PriceFormat.formatFloatPrice(
                                        currentState != null
                                                ? (currentState.getOverDistancePrice() != null
                                                        ? PriceFormat.centsToFloat(
                                                                currentState.getOverDistancePrice())
                                                        : 0.0f)
                                                : 0.0f)));
            } else {
                ViewUtilsKt.setVisible(this.excessRow, false);
            }

            // The time row follows the same rule for a positive over-time, given in seconds.
            if ((currentState != null ? (currentState.getOverTime() != null ? currentState.getOverTime() : 0) : 0) > 0) {
                ViewUtilsKt.setVisible(this.timeRow, true);

                // currentState cannot be null here, because the guard above yields 0 for a null
                // state.
                Integer overTime = currentState.getOverTime();
                long seconds = overTime != null ? overTime : 0;
                // Parts are collected from minutes up to days.
                ArrayList<String> parts = new ArrayList<>();
                if (seconds > 0L) {
                    // Seconds are split into minutes, hours and days, with zero parts skipped and
                    // seconds under a minute dropped. For example, 93780 s gives 1563 total
                    // minutes, which is 3 minutes, 26 total hours, 2 hours and 1 day.
                    long totalMinutes = (seconds - seconds % 60) / 60;
                    long minutes = totalMinutes % 60;
                    if (minutes > 0L) {
                        parts.add(String.format("", minutes));
                    }
                    long totalHours = (totalMinutes - minutes) / 60;
                    long hours = totalHours % 24;
                    if (hours > 0L) {
                        parts.add(String.format("", hours));
                    }
                    long days = (totalHours - hours) / 24;
                    if (days > 0L) {
                        parts.add(String.format("", days));
                    }
                }
                // An over-time below 60 s leaves no parts, so the text is empty.
                String overTimeText = parts.size() > 0
                        ? kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.filterNotNull((Iterable) parts), "", "", "", -1, "...", null)
                        : "";

                this.timeRow.setTexts(
                        getContext().getString(R.string.tariff_excess_by, overTimeText),
                        getContext().getString(R.string.price_format, new Object[]{
                                PriceFormat.formatFloatPrice(currentState.getOverTimePrice() != null
                                        ? PriceFormat.centsToFloat(currentState.getOverTimePrice())
                                        : 0.0f)
                        }));
            } else {
                ViewUtilsKt.setVisible(this.timeRow, false);
            }

            // The key records three visibility flags, each with its height, for example "true 40
            // false 0 true 30".
            newState = ViewUtilsKt.isViewVisible(this.offerRow) + " " + this.offerRow.getHeight() + " "
                    + ViewUtilsKt.isViewVisible(this.excessRow) + " " + this.excessRow.getHeight() + " "
                    + ViewUtilsKt.isViewVisible(this.timeRow) + " " + this.timeRow.getHeight();
        } else {
            ViewUtilsKt.setVisible(this.offerRow, false);
            ViewUtilsKt.setVisible(this.excessRow, false);
            ViewUtilsKt.setVisible(this.timeRow, false);
            ViewUtilsKt.setVisible(this.distanceView, true);

            // Riding time is truncated to a whole long before formatting, and a null session gives
            // 0.
            String duration = d.i.a.b.e.r.f.a(
                    (long) (session != null ? session.getOldStateRiding() : 0.0), false);
            float mileage = session != null ? session.getMileage() : 0.0f;
            // A NaN mileage throws instead of being rounded; with a null session the mileage is 0
            // and passes.
            if (Float.isNaN(mileage)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Mileage is rounded to the nearest int, so 12.5 shows as 13.
            this.distanceView.setText(getContext().getString(R.string.show_walked_distance_format, new Object[]{
                    duration,
                    Math.round(mileage)
            }));
            this.distanceView.setAlpha(0.5f);
            newState = "";
        }

        boolean stateChanged = !Intrinsics.areEqual(this.lastState, newState);
        this.lastState = newState;
        return stateChanged;
    }
}
