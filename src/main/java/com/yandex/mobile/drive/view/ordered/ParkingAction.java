/*
 * Shows a tile for a heating or cooling car action: an icon over a label, with a loader that
 * replaces both while loading. setAction sets the label, icon, target rotation and tint color
 * depending on isHeating. startAnimation runs a 6-second repeating 0→1 animator, which
 * RotationUpdateListener maps onto the icon's rotation; stopAnimation undoes all of it. All
 * animation work is gated by animationSupport. animating records that an animation is wanted,
 * separately from whether an animator exists. This lets onWindowVisibilityChanged cancel the
 * animator while hidden and rebuild it when the window is shown again.
 */
package com.yandex.mobile.drive.view.ordered;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import androidx.core.widget.ImageViewCompat;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.ui.util.ViewUtilsKt;
import app.Dimens;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.Loader;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class ParkingAction extends CommonLayout
{
    public final AppCompatImageView iconView;
    public final FontText labelView;
    public final Loader loader;
    public CarProperty action;
    /**
     * When false, startAnimation, stopAnimation, onWindowVisibilityChanged and the touch
     * swallowing all do nothing.
     */
    public boolean animationSupport;
    /**
     * Means an animation is wanted. It can stay true while animator is null, for example while the
     * window is hidden.
     */
    public boolean animating;
    public ValueAnimator animator;
    public float startRotation;
    public float endRotation;
    public final int textColor;
    public int tintColor;
    
    public ParkingAction(final Context context, final AttributeSet set) {
        super(context, set);
        this.textColor = Color.BLACK;
        this.tintColor = Color.parseColor("#F60000");
        final AppCompatImageView appCompatImageView = new AppCompatImageView(context, null, 0);
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER);
        this.iconView = appCompatImageView;
        final FontText labelView = new FontText(context, null);
        labelView.setTextColor(this.textColor);
        labelView.setGravity(Gravity.CENTER);
        labelView.setFont(FontType.REGULAR);
        labelView.setFontSize(16);
        this.labelView = labelView;
        final Loader loader = new Loader(context, null);
        ViewUtilsKt.setVisible(loader, false);
        this.loader = loader;
        this.setBackgroundResource(R.drawable.bg_accept_photo);
        this.addView(this.iconView);
        this.addView(this.labelView);
        this.addView(this.loader);
    }
    
    @Override
    public void onContentMeasured(final int width, final int height) {
        // The icon takes the full width and exactly Dimens.dp(30) of height. The label's width
        // spec is built from 20 and the width.
        this.iconView.measure(ViewUtilsKt.matchSpec(width), ViewUtilsKt.exactSpec(Dimens.dp(30)));
        this.labelView.measure(ViewUtilsKt.sizeSpec(20, width), ViewUtilsKt.exactSpec(Dimens.dp(18)));
        final int measuredHeight = this.iconView.getMeasuredHeight();
        // Centers the stack of icon, gap and label vertically. With height 200, icon 30, label 18
        // and gap 10, the top is (200 − 58) / 2 = 71.
        final int iconTop = (height - (this.labelView.getMeasuredHeight() + measuredHeight + (int)Dimens.dp(10))) / 2;
        ViewUtilsKt.layoutAt(this.iconView, 0, iconTop);
        ViewUtilsKt.layoutAt(this.labelView, (int)Dimens.dp(10), this.iconView.getBottom() + (int)Dimens.dp(10));
        // The pivot at the icon's center makes it spin in place.
        this.iconView.setPivotX(this.iconView.getMeasuredWidth() / 2.0f);
        this.iconView.setPivotY(this.iconView.getMeasuredHeight() / 2.0f);
        this.loader.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
        ViewUtilsKt.layoutCentered(this.loader, width / 2, height / 2);
    }
    
    // Touches are swallowed while the animation is running
    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Touches pass through again once stopAnimation nulls the animator.
        if (this.animationSupport && this.animator != null) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }
    
    public final void setLoading(final boolean loading) {
        // The tile cannot be clicked while the loader is shown.
        this.setClickable(!loading);
        ViewUtilsKt.setVisible(this.iconView, !loading);
        ViewUtilsKt.setVisible(this.labelView, !loading);
        ViewUtilsKt.setVisible(this.loader, loading);
    }
    
    public final CarProperty getAction() {
        return this.action;
    }
    
    public final void setAction(final CarProperty action) {
        this.action = action;
        if (action == null) {
            this.stopAnimation();
        }
        else {
            final FontText labelView = this.labelView;
            String text;
            // The label follows the animation state: the progress text while animating, the action
            // text otherwise.
            if (this.animating && this.animationSupport) {
                text = action.progressName;
            }
            else {
                text = action.actionName;
            }
            labelView.setText(text);
            if (action.isHeating()) {
                // With startRotation at 0, an end of 0 leaves the heating icon still during the
                // animation. Its rotation is also reset here.
                this.endRotation = 0.0f;
                this.iconView.setImageResource(R.drawable.vec_heat);
                this.iconView.setRotation(0.0f);
                this.tintColor = Color.parseColor("#F60000");
            }
            else {
                // The cooling icon turns 360 degrees in each 6-second cycle.
                this.endRotation = 360.0f;
                this.iconView.setImageResource(R.drawable.vec_cooling);
                final Context context = this.getContext();
                this.tintColor = ViewUtilsKt.getColor(context, R.color.blue);
            }
        }
    }
    
    public final void setAnimationSupport(final boolean animationSupport) {
        this.animationSupport = animationSupport;
    }
    
    public final void startAnimation() {
        if (!this.animationSupport) {
            return;
        }
        // animating is set even when the animator already exists. Only the first call creates and
        // starts one.
        this.animating = true;
        if (this.animator == null) {
            // A linear, endlessly repeating animation, so the rotation speed stays constant across
            // cycles.
            final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.addUpdateListener(new RotationUpdateListener(this));
            ofFloat.setRepeatCount(ValueAnimator.INFINITE);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.setDuration(6000L);
            ofFloat.start();
            this.animator = ofFloat;
        }
        final FontText labelView = this.labelView;
        final CarProperty action = this.action;
        String progressName;
        // A null action or a null progressName shows an empty label.
        if (action == null || (progressName = action.progressName) == null) {
            progressName = "";
        }
        labelView.setText(progressName);
    }
    
    public final void stopAnimation() {
        if (!this.animationSupport) {
            return;
        }
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
        final FontText labelView = this.labelView;
        final CarProperty action = this.action;
        String actionName;
        if (action == null || (actionName = action.actionName) == null) {
            actionName = "";
        }
        labelView.setText(actionName);
        // Clears any tint and restores the base text color and the upright rotation.
        ImageViewCompat.setImageTintList(this.iconView, null);
        this.labelView.setTextColor(this.textColor);
        this.iconView.setRotation(0.0f);
        this.animating = false;
    }
    
    @Override
    public void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (!this.animationSupport) {
            return;
        }
        // The animation restarts only if it was wanted. When hidden, the animator is stopped but
        // animating keeps its value. For example, a view hidden mid-animation keeps animating true
        // and starts again when visibility returns to 0.
        if (visibility == 0 && this.animating) {
            this.startAnimation();
        }
        else {
            final boolean wasAnimating = this.animating;
            this.stopAnimation();
            this.animating = wasAnimating;
        }
    }

    /** Each frame turns the icon from startRotation to endRotation by the animated fraction (0 to 1). */
    public static final class RotationUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
        public final ParkingAction view;

        public RotationUpdateListener(ParkingAction view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(android.animation.ValueAnimator animation) {
            float fraction = (Float) animation.getAnimatedValue();
            // For cooling, a fraction of 0.25 gives 0 + (360 − 0) × 0.25 = 90 degrees.
            this.view.iconView.setRotation(this.view.startRotation + (this.view.endRotation - this.view.startRotation) * fraction);
        }
    }
}
