/*
 * Shows a countdown card with the offer name, the remaining hours and minutes with a colon between
 * them, and the remaining distance, each number with a caption under it. setState turns the
 * remainingTime seconds and remainingDistance of a Session.OfferState into hours, minutes and
 * whole kilometers. It skips all view work when that triple matches lastStateKey; otherwise it
 * updates texts, visibility and alpha, then re-runs onContentMeasured with the current measured
 * size. The colon pulses through blinkAnimator while hours are shown. startBlinking builds that
 * animator only when the field is null, so every stop path cancels it and sets the field back to
 * null. BlinkUpdateListener writes each animated value to the colon's alpha.
 */
package com.yandex.mobile.drive.view.ordered;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.ui.util.ViewUtilsKt;
import app.Dimens;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class PackedLarge extends CommonLayout {
    public final FontText offerNameText;
    /**
     * Holds the "hours/minutes/kilometers" key of the last applied state. It starts empty, and
     * every built key contains slashes, so the first non-null state always passes the change
     * check.
     */
    public String lastStateKey;
    public final FontText hoursText;
    public final FontText hoursLabel;
    /**
     * Stays null while no pulse runs. A non-null value means startBlinking has already created and
     * started one.
     */
    public ValueAnimator blinkAnimator;
    public final FontText minutesText;
    public final FontText minutesLabel;
    public final FontText distanceText;
    public final FontText distanceLabel;
    public final FontText separatorText;
    public Offer offer;
    /**
     * Holds the last state passed to setState, even when its key matched and nothing on screen
     * changed.
     */
    public Session.OfferState state;
    
    /**
     * Builds the caption style: regular font, size 17, white at half alpha.
     */
    public static final FontText createRegularText(Context context) {
        final FontText fontText = new FontText(context, null);
        fontText.setTextColor(Color.WHITE);
        fontText.setFont(FontType.REGULAR);
        fontText.setFontSize(17);
        fontText.setAlpha(0.5f);
        return fontText;
    }
    
    /**
     * Builds the large number style: light font, size 54, white at full alpha.
     */
    public static final FontText createLightText(Context context) {
        final FontText fontText = new FontText(context, null);
        fontText.setTextColor(Color.WHITE);
        fontText.setFont(FontType.LIGHT);
        fontText.setFontSize(54);
        return fontText;
    }
    
    public PackedLarge(final Context context, final AttributeSet set) {
        super(context, set);
        final FontText offerNameText = new FontText(context, null);
        offerNameText.setTextColor(Color.WHITE);
        offerNameText.setFont(FontType.MEDIUM);
        offerNameText.setFontSize(22);
        // Gives the name a non-empty placeholder until setOffer sets the real name.
        offerNameText.setText(" ");
        this.offerNameText = offerNameText;
        this.lastStateKey = "";
        this.hoursText = createLightText(context);
        this.hoursLabel = createRegularText(context);
        this.minutesText = createLightText(context);
        this.minutesLabel = createRegularText(context);
        this.distanceText = createLightText(context);
        final FontText distanceLabel = createRegularText(context);
        distanceLabel.setAlpha(0.5f);
        distanceLabel.setText("\u043a\u043c");
        this.distanceLabel = distanceLabel;
        final FontText separatorText = new FontText(context, null);
        separatorText.setTextColor(Color.WHITE);
        separatorText.setFont(FontType.LIGHT);
        separatorText.setFontSize(54);
        separatorText.setAlpha(0.5f);
        separatorText.setText(":");
        this.separatorText = separatorText;
        // Children draw in the order they are added. The colon is added before the hours number,
        // so the number draws over it wherever the two overlap.
        this.setBackgroundResource(R.drawable.bg_packed_large);
        this.addView(this.offerNameText);
        this.addView(this.separatorText);
        this.addView(this.hoursText);
        this.addView(this.hoursLabel);
        this.addView(this.minutesText);
        this.addView(this.minutesLabel);
        this.addView(this.distanceText);
        this.addView(this.distanceLabel);
    }
    
    @Override
    public void onContentMeasured(final int width, final int height) {
        // The name is measured against a width spec built from 58 and the view width, with a
        // wrapped height. It is pinned at a fixed top-left offset.
        this.offerNameText.measure(ViewUtilsKt.sizeSpec(58, width), ViewUtilsKt.wrapContentSpec);
        ViewUtilsKt.layoutAt(this.offerNameText, (int)Dimens.dp(26), (int)Dimens.dp(22));
        // left is the x of the next number block. It starts at Dimens.dp(27) and moves past the
        // colon only when hours are shown.
        int left = (int)Dimens.dp(27);
        if (ViewUtilsKt.isVisible(this.hoursText)) {
            this.hoursText.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
            // Centers the hours number vertically: top = height/2 − measuredHeight/2. For example,
            // height 200 and measured height 70 give a top of 65.
            ViewUtilsKt.layoutAt(this.hoursText, left, (int)(height / 2 - this.hoursText.getMeasuredHeight() / 2.0f));
            this.hoursLabel.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
            // The caption sits just under its number, shifted Dimens.dp(3) to the right.
            ViewUtilsKt.layoutAt(this.hoursLabel, this.hoursText.getLeft() + (int)Dimens.dp(3), this.hoursText.getBottom());
            this.separatorText.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
            // The colon follows whichever is wider, the hours number or its caption, plus
            // Dimens.dp(4). It is raised Dimens.dp(7) above the top of the hours number.
            ViewUtilsKt.layoutAt(this.separatorText, Math.max(this.hoursText.getRight(), this.hoursLabel.getRight()) + (int)Dimens.dp(4), this.hoursText.getTop() - (int)Dimens.dp(7));
            left = this.separatorText.getRight() + (int)Dimens.dp(4);
        }
        this.minutesText.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
        // height / 2 is integer division before the float conversion, so a height of 201 gives
        // 100.0.
        final float centerY = height / 2;
        ViewUtilsKt.layoutAt(this.minutesText, left, (int)(centerY - this.minutesText.getMeasuredHeight() / 2.0f));
        this.minutesLabel.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
        ViewUtilsKt.layoutAt(this.minutesLabel, this.minutesText.getLeft() + (int)Dimens.dp(3), this.minutesText.getBottom());
        this.distanceText.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
        // The distance block starts a fixed Dimens.dp(84) from the minutes' left edge, whatever
        // the width of the minutes text.
        ViewUtilsKt.layoutAt(this.distanceText, left + (int)Dimens.dp(84), (int)(centerY - this.distanceText.getMeasuredHeight() / 2.0f));
        this.distanceLabel.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
        ViewUtilsKt.layoutAt(this.distanceLabel, this.distanceText.getLeft() + (int)Dimens.dp(3), this.distanceText.getBottom());
    }
    
    /**
     * The pulse fades alpha from 0.5 to 0 over 500 ms, reverses, and repeats without end. The null
     * check keeps repeated calls, such as one per state change, from stacking animators.
     */
    public final void startBlinking() {
        if (this.blinkAnimator == null) {
            final ValueAnimator blinkAnimator = ValueAnimator.ofFloat(0.5f, 0.0f);
            blinkAnimator.setDuration(500L);
            blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
            blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
            blinkAnimator.addUpdateListener(new BlinkUpdateListener(this));
            this.blinkAnimator = blinkAnimator;
            final ValueAnimator blinkAnimator2 = this.blinkAnimator;
            if (blinkAnimator2 != null) {
                blinkAnimator2.start();
            }
        }
    }
    
    @Override
    public void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The pulse runs only when the window is VISIBLE (0) and the colon is shown, which happens
        // only when hours > 0. In every other case the colon returns to alpha 0.5 and the animator
        // is dropped, so a later startBlinking builds a new one.
        if (visibility == 0 && ViewUtilsKt.isVisible(this.separatorText)) {
            this.startBlinking();
        }
        else {
            this.separatorText.setAlpha(0.5f);
            final ValueAnimator blinkAnimator = this.blinkAnimator;
            if (blinkAnimator != null) {
                blinkAnimator.cancel();
            }
            this.blinkAnimator = null;
        }
    }
    
    public final Offer getOffer() {
        return this.offer;
    }
    
    /**
     * Shows the offer's name. A null offer or a null name shows an empty string.
     */
    public final void setOffer(final Offer offer) {
        this.offer = offer;
        final FontText offerNameText = this.offerNameText;
        String title;
        if (offer != null) {
            title = offer.name;
        }
        else {
            title = null;
        }
        String text;
        if ((text = title) == null) {
            text = "";
        }
        offerNameText.setText(text);
    }
    
    public final Session.OfferState getState() {
        return this.state;
    }
    
    /**
     * A null state never gets past the change check below, so the views keep their previous
     * values. The state itself is still stored.
     */
    public final void setState(final Session.OfferState state) {
        this.state = state;
        Integer duration;
        int totalSeconds;
        if (state != null && (duration = state.remainingTime) != null) {
            totalSeconds = duration;
        }
        else {
            totalSeconds = 0;
        }
        // Whole hours from the total seconds: 7530 s gives 2.
        final int hours = totalSeconds / 3600;
        Integer duration2;
        int totalSeconds2;
        if (state != null && (duration2 = state.remainingTime) != null) {
            totalSeconds2 = duration2;
        }
        else {
            totalSeconds2 = 0;
        }
        // Minutes left within the hour: 7530 % 3600 = 330, and floor(330 / 60.0) gives 5.
        final int minutes = (int)Math.floor(totalSeconds2 % 3600 / 60.0);
        Double distance;
        double distanceValue;
        if (state != null && (distance = state.remainingDistance) != null) {
            distanceValue = distance;
        }
        else {
            distanceValue = 0.0;
        }
        // Distance is rounded up: 2.1 gives 3 and 0.0 gives 0.
        final int kilometers = (int)Math.ceil(distanceValue);
        // For example, 7530 s and 2.1 give the key "2/5/3".
        final String stateKey = hours + "/" + minutes + "/" + kilometers;
        // Views are only refreshed when the shown values change
        if (!stateKey.equals(this.lastStateKey) && state != null) {
            this.lastStateKey = stateKey;
            if (hours > 0) {
                ViewUtilsKt.setVisible(this.hoursText, true);
                ViewUtilsKt.setVisible(this.separatorText, true);
                ViewUtilsKt.setVisible(this.hoursLabel, true);
                final Object[] hoursArgs = { hours };
                // Hours are zero-padded to two digits: 2 gives "02".
                ViewUtilsKt.setFormatted(hoursArgs, hoursArgs.length, "%02d", "java.lang.String.format(format, *args)", this.hoursText);
                final FontText hoursLabel = this.hoursLabel;
                String text;
                // One caption is used for counts ending in 1 except 11 (1, 21, not 111), another
                // for counts ending in 2 to 4 except 12 to 14, and a third for all remaining counts.
                if (hours % 10 >= 2 && hours % 10 <= 4 && (hours % 100 < 12 || hours % 100 > 14)) {
                    text = "\u0447\u0430\u0441\u0430";
                }
                else if (hours % 100 == 11 || hours % 10 != 1) {
                    text = "\u0447\u0430\u0441\u043e\u0432";
                }
                else {
                    text = "\u0447\u0430\u0441";
                }
                hoursLabel.setText(text);
                // A no-op when a pulse already runs. This path does not check window visibility.
                this.startBlinking();
            }
            else {
                ViewUtilsKt.setVisible(this.hoursText, false);
                ViewUtilsKt.setVisible(this.separatorText, false);
                ViewUtilsKt.setVisible(this.hoursLabel, false);
                // With the colon hidden, its alpha is reset and the pulse is torn down the same
                // way onWindowVisibilityChanged does it.
                this.separatorText.setAlpha(0.5f);
                final ValueAnimator blinkAnimator = this.blinkAnimator;
                if (blinkAnimator != null) {
                    blinkAnimator.cancel();
                }
                this.blinkAnimator = null;
            }
            // The minutes number is dimmed only when both hours and minutes are zero.
            this.minutesText.setAlpha(minutes <= 0 && hours <= 0 ? 0.5f : 1.0f);
            final Object[] minutesArgs = { minutes };
            String minutesValue;
            // Minutes are padded only after an hours block. For 1 h 5 min the card reads "01:05",
            // while 0 h 5 min reads "5".
            if (hours > 0) {
                minutesValue = ViewUtilsKt.format(minutesArgs, minutesArgs.length, "%02d", "java.lang.String.format(format, *args)");
            }
            else {
                minutesValue = ViewUtilsKt.format(minutesArgs, minutesArgs.length, "%d", "java.lang.String.format(format, *args)");
            }
            this.minutesText.setText(minutesValue);
            // There are three caption forms: counts ending in 2 to 4 other than 12 to 14, counts
            // ending in 1 other than 11, and everything else, including 0 and 5 to 20.
            this.minutesLabel.setText((2 <= minutes % 10 && 4 >= minutes % 10 && minutes / 10 != 1) ? "\u043c\u0438\u043d\u0443\u0442\u044b" : ((minutes % 10 == 1 && minutes != 11) ? "\u043c\u0438\u043d\u0443\u0442\u0430" : "\u043c\u0438\u043d\u0443\u0442"));
            final Object[] distanceArgs = { kilometers };
            ViewUtilsKt.setFormatted(distanceArgs, distanceArgs.length, "%d", "java.lang.String.format(format, *args)", this.distanceText);
            final FontText distanceText2 = this.distanceText;
            float alpha2;
            // The distance number is dimmed when it rounds to zero.
            if (kilometers > 0) {
                alpha2 = 1.0f;
            }
            else {
                alpha2 = 0.5f;
            }
            distanceText2.setAlpha(alpha2);
            // Lays the children out again because text widths may have changed. The view's current
            // measured size is used, which is 0 × 0 before the first measure pass.
            this.onContentMeasured(this.getMeasuredWidth(), this.getMeasuredHeight());
        }
    }

    /** Each frame of the pulse sets the colon's alpha to the animated value. */
    public static final class BlinkUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
        public final PackedLarge view;

        public BlinkUpdateListener(PackedLarge view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(android.animation.ValueAnimator animation) {
            // The animator was built with ofFloat, so each animated value is a Float.
            this.view.separatorText.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
