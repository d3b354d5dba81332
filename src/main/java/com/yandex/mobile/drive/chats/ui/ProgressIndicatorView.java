/*
 * Provides an image view that shows one of three states: a delayed spinner while progress is
 * unknown, a ring for a known progress value, or a reload icon in Retry mode. The mode and
 * progress setters each call updateImage, which picks the drawable and starts or stops the
 * spinner's animation. Initial mode, progress, colours and spinner delay can come from XML
 * attributes. The colour setters tint the spinner and ring, or the reload icon, directly rather
 * than on each redraw.
 */
package com.yandex.mobile.drive.chats.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.Dimens;
import app.drive.common.ColorRes;
import app.resources.DrawableIds;
import app.drive.common.StyleableIds;
import app.ui.spinner.RingDrawable;
import app.ui.spinner.SpinningDrawable;
import d.i.a.b.e.r.f;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressIndicatorView extends AppCompatImageView {
    public final RingDrawable backgroundDrawable;
    public final Drawable reloadDrawable;
    /**
     * Null means the progress is unknown, which makes Progress mode show the spinner instead of
     * the ring.
     */
    public Float progress;
    /**
     * Null shows no image at all.
     */
    public Mode mode;
    public int progressColor;
    public final SpinningDrawable progressDrawable;
    /**
     * Delay in milliseconds passed to the spinner each time updateImage starts it.
     */
    public long progressStartDelay;
    public int retryColor;
    public final int warningColor;
    public final int darkBlueColor;

    public enum Mode {
        Progress,
        Retry
    }

    public ProgressIndicatorView(Context context) {
        // Mask 2 makes the attribute set null, so the view uses only default values.
        this(context, null, 2, null);
    }

    public ProgressIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.warningColor = f.b(context, ColorRes.warning);
        this.darkBlueColor = f.b(context, ColorRes.dark_blue);
        this.reloadDrawable = f.c(context, DrawableIds.ic_reload);
        SpinningDrawable spinningDrawable = new SpinningDrawable(f.c(context, DrawableIds.modern_load), 10.0f, 30L);
        spinningDrawable.setTint(this.darkBlueColor);
        this.progressDrawable = spinningDrawable;
        // The drawables are built before the attributes are read because setProgress, setMode and
        // the colour setters below use them.
        this.backgroundDrawable = new RingDrawable(-1, f.b(context, ColorRes.white_alpha_20), Dimens.dpToPx(2));
        // Set before the attributes are read because setMode from XML runs updateImage, which
        // would start the spinner with this 1200 ms delay. The XML delay read below applies only
        // to later starts.
        this.progressStartDelay = 1200;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.ProgressIndicatorView);
        // -1 marks an absent attribute, so only a value of 0 or more is applied.
        float progress = attributes.getFloat(StyleableIds.ProgressIndicatorView_progress, -1.0f);
        if (progress >= 0.0f) {
            setProgress(Float.valueOf(progress));
        }
        // -1 marks an absent mode. Otherwise the index picks from Mode.values(): 0 is Progress and
        // 1 is Retry.
        int modeIndex = attributes.getInt(StyleableIds.ProgressIndicatorView_mode, -1);
        if (((float) modeIndex) >= 0.0f) {
            setMode(Mode.values()[modeIndex]);
        }
        setProgressColor(attributes.getColor(StyleableIds.ProgressIndicatorView_progressColor, this.darkBlueColor));
        setRetryColor(attributes.getColor(StyleableIds.ProgressIndicatorView_retryColor, this.warningColor));
        this.progressStartDelay = (long) attributes.getInt(StyleableIds.ProgressIndicatorView_progressStartDelay, 1200);
        // Returns the TypedArray to the framework once all values have been read.
        attributes.recycle();
        this.progressColor = this.darkBlueColor;
        this.retryColor = this.warningColor;
    }

    public ProgressIndicatorView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public final void updateImage() {
        Mode currentMode = this.mode;
        if (currentMode == null) {
            setImageDrawable(null);
            // Each branch that does not show the spinner stops it, so its animation does not keep
            // running while hidden.
            this.progressDrawable.stop();
            return;
        }
        int ordinal = currentMode.ordinal();
        if (ordinal == 0) {
            // Indeterminate spinner until a progress value is known, then the ring.
            if (this.progress == null) {
                setImageDrawable(this.progressDrawable);
                this.progressDrawable.startDelayed(this.progressStartDelay);
                return;
            }
            setImageDrawable(this.backgroundDrawable);
            this.progressDrawable.stop();
        } else if (ordinal == 1) {
            setImageDrawable(this.reloadDrawable);
            this.progressDrawable.stop();
        } else {
            setImageDrawable(null);
            this.progressDrawable.stop();
        }
    }

    public final Mode getMode() {
        return this.mode;
    }

    public final Float getProgress() {
        return this.progress;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final long getProgressStartDelay() {
        return this.progressStartDelay;
    }

    public final int getRetryColor() {
        return this.retryColor;
    }

    /**
     * Setting the mode it already has is a no-op and does not refresh the image.
     */
    public final void setMode(Mode mode) {
        if (this.mode != mode) {
            this.mode = mode;
            updateImage();
        }
    }

    public final void setProgress(Float progress) {
        Float oldProgress = this.progress;
        // Returns early when nothing changes: null to null, or 0.5 to 0.5. A change from null to
        // 0.3 continues, so in Progress mode the view switches from the spinner to the ring.
        if (!(oldProgress == null ? progress != null : progress == null || oldProgress.floatValue() != progress.floatValue())) {
            return;
        }
        this.progress = progress;
        RingDrawable ringDrawable = this.backgroundDrawable;
        // A null progress puts the ring at 0 while updateImage falls back to the spinner.
        float floatValue = progress != null ? progress.floatValue() : 0.0f;
        if (ringDrawable.progress != floatValue) {
            ringDrawable.progress = floatValue;
            ringDrawable.invalidateSelf();
        }
        updateImage();
    }

    /**
     * Tints both the spinner's inner drawable and the ring's progress paint. The ring is redrawn
     * only if its colour actually changed.
     */
    public final void setProgressColor(int i) {
        this.progressColor = i;
        Drawable drawable = this.progressDrawable.drawable;
        int sdkInt = Build.VERSION.SDK_INT;
        drawable.setTint(i);
        RingDrawable ringDrawable = this.backgroundDrawable;
        if (ringDrawable.color != i) {
            ringDrawable.color = i;
            ringDrawable.progressPaint.setColor(i);
            ringDrawable.invalidateSelf();
        }
    }

    /**
     * Does not restart a running spinner. It takes effect the next time updateImage starts one.
     */
    public final void setProgressStartDelay(long delay) {
        this.progressStartDelay = delay;
    }

    /**
     * Affects only the reload icon shown in Retry mode.
     */
    public final void setRetryColor(int i) {
        this.retryColor = i;
        this.reloadDrawable.setTint(i);
    }
}
