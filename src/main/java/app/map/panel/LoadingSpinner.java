/*
 * Lays out one image centered horizontally near the top. While spinning is set, it runs an endless
 * ValueAnimator whose updates go to OrbitAnimatorListener, and the image fades to 0.4 alpha.
 * setSpinning starts or stops this only on a change, and window visibility pauses and resumes it
 * without touching the flag.
 */
package app.map.panel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import app.Dimens;
import app.drive.common.DrawableIds;
import app.location.ui.StatusBarScrimView;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingSpinner extends NestedScrollLayout {
    public final AppCompatImageView spinnerImage;
    public ValueAnimator spinAnimator;
    public boolean spinning;

    public LoadingSpinner(Context context) {
        this(context, null, 2);
    }

    public LoadingSpinner(Context context, AttributeSet attributeSet, int defStyle){
        // Bit 2 of defStyle drops the attribute set; the one-argument constructor passes 2, so
        // that path always builds without attributes.
        super(checkContext(context), (defStyle & 2) != 0 ? null : attributeSet);
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setImageResource(DrawableIds.bg_loader);
        // Starts fully transparent; only startSpin makes it visible.
        appCompatImageView.setAlpha(0.0f);
        this.spinnerImage = appCompatImageView;
        addView(this.spinnerImage);
    }

    // Null check that has to run before the super constructor
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return context;
    }

    @Override
    public void layoutContent(int width, int height) {
        // Both axes get the same exact spec, so the image is measured square regardless of the
        // layout size.
        this.spinnerImage.measure(ViewUtilsKt.exactSpec(Dimens.dpToPx(400)), ViewUtilsKt.exactSpec(Dimens.dpToPx(400)));
        ViewUtilsKt.setCenter(this.spinnerImage, width / 2, (int)(Dimens.dp90 / 2.0f + StatusBarScrimView.companion.getStatusBarHeight()));
    }

    public final void setSpinning(boolean spinning) {
        // Repeated calls with the same value do nothing, so a running spin is not restarted.
        if (this.spinning != spinning) {
            this.spinning = spinning;
            if (spinning) {
                this.startSpin();
            } else {
                this.stopSpin();
            }
        }
    }

    public final void startSpin() {
        // Sweeps 180 to 540 (a span of 360) every 2 s at constant speed and runs until cancelled.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{180.0F, 540.0F});
        animator.setDuration(2000L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new OrbitAnimatorListener(this));
        Intrinsics.checkNotNullExpressionValue(animator, "ValueAnimator.ofFloat(18\u2026)\n            }\n        }");
        // The earlier animator is cancelled before being replaced, so at most one animator started
        // here runs.
        if (this.spinAnimator != null) {
            this.spinAnimator.cancel();
        }
        this.spinAnimator = animator;
        ValueAnimator current = this.spinAnimator;

        if (current != null) {
            current.start();
        }

        // The fade runs alongside the spin; stopSpin fades back to 0 over the same 250 ms.
        ViewPropertyAnimator fadeIn = this.spinnerImage.animate().alpha(0.4F);
        fadeIn.setDuration(250L);
        fadeIn.start();
    }

    public final void stopSpin() {
        ValueAnimator it = this.spinAnimator;

        if (it != null) {
            it.cancel();
        }

        // Clearing the field makes a later stop skip the cancel, while its fade still runs.
        this.spinAnimator = null;
        ViewPropertyAnimator fadeOut = this.spinnerImage.animate().alpha(0.0F);
        fadeOut.setDuration(250L);
        fadeOut.start();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding cancels the animator but leaves spinning set, so the spin
        // resumes when the window is shown again.
        if (visibility == View.VISIBLE) {
            if (this.spinning) {
                startSpin();
            }
        } else {
            stopSpin();
        }

    }
}
