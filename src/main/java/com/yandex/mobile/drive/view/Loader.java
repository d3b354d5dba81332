/*
 * Displays a SpinningDrawable in an ImageView as a loading indicator. The constructor installs a
 * default spinner and tints it with the load_color attribute; useModernStyle, setDelta and
 * setFrequency each swap in a new spinner through setProgressDrawable. While autoStart is true,
 * the spinner starts and stops as this view's visibility changes. startWithDelay ends that mode
 * and starts the spinner itself, and stop hides the view and halts the spinner.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.ui.spinner.SpinningDrawable;
import app.ui.markup.DrawableIds;
import app.drive.common.StyleableIds;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import androidx.core.widget.ImageViewCompat;

public final class Loader extends ImageView {
    /**
     * Stays true until startWithDelay runs; while it is true, onVisibilityChanged drives the
     * spinner.
     */
    public boolean autoStart = true;
    public int color = Color.BLACK;
    /**
     * Always the drawable currently set as the image, because setProgressDrawable updates both
     * together.
     */
    public SpinningDrawable progressDrawable;

    public Loader(Context context) {
        this(context, null);
    }

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default spinner: 45 degrees every 60 ms, the same values setDelta and setFrequency fall
        // back to.
        setProgressDrawable(new SpinningDrawable(f.c(context, DrawableIds.load), 45.0f, 60));
        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.Loader, 0, 0);
            try {
                // With attrs but no load_color, the default -1 is opaque white and is applied as
                // the tint. With no attrs at all, no tint is set and color stays at its unapplied
                // default of black.
                setColor(attributes.getColor(StyleableIds.Loader_load_color, -1));
                attributes.recycle();
            } catch (Throwable th) {
                // The attributes are recycled on the error path as well, and the error is
                // rethrown.
                attributes.recycle();
                throw th;
            }
        }
    }

    private final void setProgressDrawable(SpinningDrawable spinningDrawable) {
        setImageDrawable(spinningDrawable);
        this.progressDrawable = spinningDrawable;
    }

    public final void useModernStyle() {
        Context context = getContext();
        // The modern spinner turns 10 degrees every 30 ms and replaces any rates set earlier by
        // setDelta or setFrequency.
        setProgressDrawable(new SpinningDrawable(f.c(context, DrawableIds.modern_load), 10.0f, 30));
    }

    // Default-argument form: bit 0 of the mask means "no delay".
    public static void startWithDelay$default(Loader loader, long delay, int mask) {
        // With bit 0 set the passed delay is ignored; startDefault passes mask 1, so it always
        // starts with no delay.
        if ((mask & 1) != 0) {
            delay = 0;
        }
        loader.startWithDelay(delay);
    }

    public final void startWithDelay(long delay) {
        // From here on, visibility changes no longer start or stop the spinner, because nothing
        // sets autoStart back to true.
        this.autoStart = false;
        setVisibility(VISIBLE);
        SpinningDrawable spinningDrawable = this.progressDrawable;
        if (spinningDrawable != null) {
            spinningDrawable.startDelayed(delay);
        }
    }

    public final void stop() {
        setVisibility(GONE);
        SpinningDrawable spinningDrawable = this.progressDrawable;
        if (spinningDrawable != null) {
            spinningDrawable.stop();
        }
    }

    /** Degrees the spinner turns per frame; keeps the image shown and the frame delay. */
    public final void setDelta(float delta) {
        SpinningDrawable current = this.progressDrawable;
        // Example: setDelta(20) on the default spinner gives 20 degrees every 60 ms. The 60 is
        // used only when no spinner is set.
        setProgressDrawable(new SpinningDrawable(spinnerImage(), delta, current != null ? current.frameDelay : 60L));
    }

    /** Milliseconds between spinner frames; keeps the image shown and the turn per frame. */
    public final void setFrequency(long frameDelay) {
        SpinningDrawable current = this.progressDrawable;
        // Example: setFrequency(30) on the default spinner gives 45 degrees every 30 ms.
        setProgressDrawable(new SpinningDrawable(spinnerImage(), current != null ? current.rotationStep : 45.0f, frameDelay));
    }

    /** The image that spins: the one set last (e.g. by setImageResource), else the current spinner's. */
    private android.graphics.drawable.Drawable spinnerImage() {
        android.graphics.drawable.Drawable shown = getDrawable();
        // Unwrapping here stops repeated setDelta or setFrequency calls from nesting one spinner
        // inside another.
        return shown instanceof SpinningDrawable ? ((SpinningDrawable) shown).drawable : shown;
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires for ancestors; only changes to this view itself count
        // here.
        if (changedView == this && this.autoStart) {
            if (ViewUtilsKt.isViewVisible(this)) {
                SpinningDrawable spinningDrawable = this.progressDrawable;
                if (spinningDrawable != null) {
                    spinningDrawable.start();
                    return;
                }
                return;
            }
            SpinningDrawable spinningDrawable2 = this.progressDrawable;
            if (spinningDrawable2 != null) {
                spinningDrawable2.stop();
            }
        }
    }

    public final void setColor(int value) {
        this.color = value;
        // The tint belongs to the ImageView, so it also applies to spinners set later.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(value));
        invalidate();
    }

    /** Starts the spinner at once (startWithDelay with its default, no delay). */
    public final void startDefault() {
        startWithDelay$default(this, 0L, 1);
    }
}
