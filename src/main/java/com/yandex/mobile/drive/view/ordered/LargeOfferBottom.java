/*
 * Shows the bottom of an offer card in one of two modes chosen by updateOffer. For an active
 * package offer it shows up to three OverLine rows: the package with its price, distance excess
 * and time excess. Otherwise it shows a single dimmed title with the session's duration and
 * mileage. onContentMeasured lays out the visible mode top-down and sizes itself to that content.
 * updateOffer returns whether the layout signature kept in lastText has changed.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LargeOfferBottom extends CommonLayout {
    /**
     * Layout signature from the last updateOffer: empty in title mode, or row visibilities and
     * heights in package mode.
     */
    public String lastText;
    public final FontText titleText;
    public final OverLine packageLine;
    public final OverLine excessDistanceLine;
    public final OverLine excessMinutesLine;

    public LargeOfferBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleText = new FontText(context, null);
        titleText.setTextColor(Color.WHITE);
        titleText.setFont(FontType.REGULAR);
        titleText.setGravity(Gravity.START);
        titleText.setFontSize(17);
        titleText.setAlpha(0.5f);
        addView(titleText);

        packageLine = new OverLine(context, null);
        packageLine.setAlpha(0.5f);
        addView(packageLine);

        excessDistanceLine = new OverLine(context, null);
        addView(excessDistanceLine);

        excessMinutesLine = new OverLine(context, null);
        addView(excessMinutesLine);

        lastText = "";
    }

    @Override
    public void onContentMeasured(int w, int h) {

        int y = 0;
        // A visible title means title mode, so only the title is measured and the rows are
        // ignored.
        if (ViewUtilsKt.isVisible(titleText)) {
            titleText.measure(ViewUtilsKt.boundedSpec(w),
                    ViewUtilsKt.unspecifiedSpec);
            ViewUtilsKt.layoutAt(titleText, 0, 0);
            y = titleText.getBottom();
        } else {
            final OverLine[] lines = {
                    packageLine,
                    excessDistanceLine,
                    excessMinutesLine
            };
            for (OverLine line : lines) {
                if (ViewUtilsKt.isVisible(line)) {
                    // Rows are sized by calling their onContentMeasured directly with width w, not
                    // through measure.
                    line.onContentMeasured(w, 0);
                    // Rows after the first get a 7 dp gap. For example, a first row ending at 40
                    // px puts the next one at 40 + dp(7), while the first row starts at 0.
                    ViewUtilsKt.layoutAt(line, 0,
                            y + (y > 0 ? (int)Dimens.dp(7) : 0));
                    y = line.getBottom();
                }
            }
        }
        // With nothing visible, the height is 0.
        setMeasuredDimension(w, y);
    }

    public final boolean updateOffer(Session session) {
        boolean changed;

        final String text;
        final Session.OfferState states = session != null ? session.offerState() : null;

        final Offer offer = session != null ? session.offer() : null;
        // Package mode needs a package offer and packageActive exactly true; null or false falls
        // through to title mode. This also guarantees states is non-null inside the branch.
        if (offer != null && offer.isPackage()
                && Intrinsics.areEqual(states != null ? states.packageActive() : null, true)) {

            ViewUtilsKt.setVisible(packageLine, true);
            ViewUtilsKt.setVisible(titleText, false);

            // The price is clamped at zero, so a negative price shows as 0, and a null price also
            // shows as 0.
            packageLine.setTexts(
                    String.format(
                            "\u041F\u0430\u043A\u0435\u0442\u043D\u044B\u0439 тариф «%s»",
                            new Object[]{
                                    offer != null ? offer.shortName : null
                            }),
                    String.format(
                            "%s\u00A0\u20BD",
                            new Object[]{
                                    ViewUtilsKt.formatPrice(Math.max(
                                            states.packagePrice() != null ?
                                                    ViewUtilsKt.toRubles(states.packagePrice())
                                                    :
                                                    0f,
                                            0f))
                            }));

            // A null excess distance counts as 0; only a positive value shows the row.
            if ((states.excessDistance() != null ? states.excessDistance() : 0.0) > 0.0) {
                ViewUtilsKt.setVisible(excessDistanceLine, true);
                // %.01f keeps one decimal, so an excess of 12.34 is shown as 12.3.
                excessDistanceLine.setTexts(
                        String.format(
                                "Превышение на %.01f км",
                                new Object[]{
                                        states.excessDistance()
                                }),
                        String.format(
                                "%s\u20BD",
                                new Object[]{
                                        ViewUtilsKt.formatPrice(
                                                states.excessDistancePrice() != null ?
                                                        ViewUtilsKt.toRubles(states.excessDistancePrice())
                                                        :
                                                        0f

                                        )
                                }));
            } else {
                ViewUtilsKt.setVisible(excessDistanceLine, false);
            }

            // A null excess duration counts as 0; only a positive value shows the minutes row.
            if ((states.excessDuration() != null ? states.excessDuration() : 0) > 0) {
                ViewUtilsKt.setVisible(excessMinutesLine, true);
                excessMinutesLine.setTexts(
                        String.format(
                                "Превышение на %s",
                                new Object[]{
                                        ViewUtilsKt.formatMinutes(
                                                (long) (states.excessDuration() != null ? states.excessDuration() : 0))
                                }),
                        String.format(
                                "%s\u00A0\u20BD",
                                new Object[]{
                                        ViewUtilsKt.formatPrice(
                                                states.excessDurationPrice() != null ?
                                                        ViewUtilsKt.toRubles(states.excessDurationPrice())
                                                        :
                                                        0f

                                        )
                                }));
            } else {
                ViewUtilsKt.setVisible(excessMinutesLine, false);
            }

            // Built from the rows' visibilities and their current heights, so showing or hiding a
            // row, or a height change from the last layout, reports a change.
            text = ViewUtilsKt.isVisible(packageLine) + " " + packageLine.getHeight()
                    + " " + ViewUtilsKt.isVisible(excessDistanceLine) + " " + excessDistanceLine.getHeight()
                    + " " + ViewUtilsKt.isVisible(excessMinutesLine) + " " + excessMinutesLine.getHeight();
        } else {
            ViewUtilsKt.setVisible(packageLine, false);
            ViewUtilsKt.setVisible(excessDistanceLine, false);
            ViewUtilsKt.setVisible(excessMinutesLine, false);
            ViewUtilsKt.setVisible(titleText, true);
            // A null session shows zero duration and 0.0 for mileage; mileage keeps one decimal.
            titleText.setText(
                    String.format(
                            "%s  \u00B7  %.01f км",
                            new Object[]{
                                      ViewUtilsKt.formatDuration(
                                            (long) (session != null ? session.duration() : 0.0),
                                            false),
                                     session != null ? session.mileage() : 0f
                            }));
            titleText.setAlpha(0.5f);

            // Title mode always uses an empty signature, so changes to the title text alone never
            // report a change, while switching in or out of package mode does.
            text = "";
        }

        changed = !Intrinsics.areEqual(lastText, text);
        lastText = text;
        return changed;
    }
}
