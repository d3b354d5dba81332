package app.ui.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation of a view's float properties (what anim(View) gives): the targets and listeners are
 * gathered first, and start() runs them together as one animator.
 */
public final class ViewAnimation {
    public final View view;
    public final List<PropertyValuesHolder> values = new ArrayList<>();
    public final List<ValueAnimator.AnimatorUpdateListener> updateListeners = new ArrayList<>();
    public final List<Animator.AnimatorListener> endListeners = new ArrayList<>();
    public long duration = 300L;

    public ViewAnimation(View view) {
        this.view = view;
    }

    public ViewAnimation animateProperty(Property<View, Float> property, float value) {
        values.add(PropertyValuesHolder.ofFloat(property, value));
        return this;
    }

    public ViewAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ObjectAnimator start() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        for (ValueAnimator.AnimatorUpdateListener listener : updateListeners) {
            animator.addUpdateListener(listener);
        }
        for (Animator.AnimatorListener listener : endListeners) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
