/*
 * Round image button that fades between hidden and shown and ignores touches while it is mostly
 * transparent. The initializer block sets its look and starts it at alpha 0 with visible false, so
 * it begins hidden and untouchable. setVisibleAnimated animates alpha toward 1 or 0 through
 * AlphaUpdateListener, and dispatchTouchEvent checks the current alpha before letting touches
 * through.
 */
package com.yandex.mobile.drive.view.main;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.Dimens;
import com.yandex.mobile.drive.R;

public final class MapActions extends AppCompatImageView {

    public boolean visible;

    {
        // Instance initializers run in every constructor right after super(), so these settings
        // hold however the view is created.
        setBackgroundResource(R.drawable.ripple_circle_white);
        setImageResource(R.drawable.vec_location);
        setElevation(Dimens.dp(5));
        setScaleType(ScaleType.CENTER);
        setFocusable(true);
        setClickable(true);
        setAlpha(0F);
    }


    public MapActions(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public final void setVisibleAnimated(final boolean value) {
        // A call with the current state does nothing.
        if (this.visible != value) {
            this.visible = value;
            // Animating from the current alpha lets a reversal in mid-fade continue from where it
            // is instead of jumping.
            final ValueAnimator animator = ValueAnimator.ofFloat(this.getAlpha(), value ? 1F : 0F);
            animator.addUpdateListener(new AlphaUpdateListener(this));
            animator.setDuration(250L);
            animator.start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Below half opacity the event is reported as unhandled, so it goes on to views
        // underneath.
        return this.getAlpha() < 0.5F ? false : super.dispatchTouchEvent(ev);
    }



    /** Each frame of the fade sets the button's alpha to the animated value. */
    public static final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final MapActions view;

        public AlphaUpdateListener(MapActions view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            this.view.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
