/*
 * Spins a wrapped drawable by rotating the canvas about the bounds centre, one rotationStep per
 * frameDelay, driven by rescheduling itself as a Runnable through the drawable callback. running
 * becomes true only when run executes, and draw paints nothing until then, so a delayed start
 * leaves the drawable blank during the wait. Hiding pauses the loop and showing resumes it from
 * the same angle; start and stop reset and end it.
 */
package app.ui.spinner;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

@SuppressLint("RestrictedApi")
public final class SpinningDrawable extends DrawableWrapperCompat implements Animatable, Runnable {

    public final Drawable drawable;

    public final float rotationStep;

    public final long frameDelay;

    public boolean running;

    public boolean paused;

    public float rotation;

    public SpinningDrawable(@NonNull final Drawable drawable, final float rotationStep, final long frameDelay) {
        super(drawable);
        this.drawable = drawable;
        this.rotationStep = rotationStep;
        this.frameDelay = frameDelay;
    }

    /**
     * A positive delay waits with running still false; calling again before it fires cancels the
     * pending run and restarts the wait. A delay of zero or less starts at once.
     */
    public final void startDelayed(final long delayMillis) {
        if (delayMillis <= 0) {
            start();
        } else if (!running) {
            this.paused = !isVisible();
            this.rotation = 0f;
            // Redraws so the blank, not-yet-running state is what shows during the wait.
            invalidateSelf();
            unscheduleSelf(this);
            scheduleSelf(this, AnimationUtils.currentAnimationTimeMillis() + delayMillis);
        }
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        if (running) {
            canvas.save();
            canvas.rotate(rotation, getBounds().exactCenterX(), getBounds().exactCenterY());
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // Each tick advances the angle and schedules the next one. Example: 30° every 50 ms is 12
        // ticks per turn, so one turn takes 600 ms. While paused, run only marks the drawable
        // running and schedules nothing.
        running = true;
        if (!paused) {
            rotation += rotationStep;
            invalidateSelf();
            scheduleSelf(this, AnimationUtils.currentAnimationTimeMillis() + frameDelay);
        }
    }

    @Override
    public void setTint(@ColorInt final int tintColor) {
        super.setTint(tintColor);
    }

    @Override
    public boolean setVisible(final boolean visible, final boolean restart) {
        final boolean changed = drawable.setVisible(visible, restart);

        // Acts only when the wrapped drawable reports a real change while running: hiding cancels
        // the next tick, and showing again restarts the loop from the current angle.
        if (changed && running) {
            if (!visible) {
                paused = true;
                unscheduleSelf(this);
            } else if (paused) {
                paused = false;
                run();
            }
        }

        return changed;
    }

    @Override
    public void start() {
        if (!running) {
            // Any pending delayed run is cancelled, then the first tick runs right away.
            this.paused = !isVisible();
            this.rotation = 0f;
            unscheduleSelf(this);
            run();
        }
    }

    @Override
    public void stop() {
        // Cancels the next tick; draw paints nothing once running is false.
        if (running) {
            running = false;
            paused = false;
            unscheduleSelf(this);
        }
    }
}
