/*
 * Hosts one replaceable TextView inside a NestedScrollLayout, sizes it to fill the holder, and
 * changes its text either at once or through a fade. setTextView swaps the hosted view in and out
 * of the hierarchy. layoutChildren stretches it over the whole area. setTextAnimated chooses
 * between setting the text directly and a fade-out/fade-in whose midpoint carries the text swap.
 * Every method does nothing when textView is null.
 */
package app.map.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ui.util.ViewUtilsKt;

public final class AnimatedTextHolder extends NestedScrollLayout {
    public TextView textView;

    @Override
    public void layoutChildren(int width, int height) {
        // The hosted view is measured at exactly the holder's size and placed at the top-left
        // corner, so it covers the full holder.
        TextView view = this.textView;
        if (view != null) {
            view.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
        }

        view = this.textView;
        if (view != null) {
            ViewUtilsKt.setOrigin(view, 0, 0);
        }

    }

    /**
     * Returns early when the current text already equals value, so repeated calls with the same
     * string start no animation.
     */
    public final void setTextAnimated(final String value, boolean animate) {
        TextView view = this.textView;
        if (value.equals(view != null ? view.getText() : null)) {
            return;
        }

        view = this.textView;
        CharSequence currentText = view != null ? view.getText() : null;
        // Always fade when the text becomes empty or stops being empty.
        if (value.equals("") && !"".equals(currentText)) {
            animate = true;
        } else if (!value.equals("") && "".equals(currentText)) {
            animate = true;
        }

        // Example: switching from "A" to "" with animate false still fades, because of the
        // empty-text rule above.
        if (animate) {
            view = this.textView;
            // Fades from the view's current alpha to zero over 200 ms, then the single reversed
            // repeat fades back, so the whole change takes about 400 ms.
            AlphaAnimation animation = new AlphaAnimation(view != null ? view.getAlpha() : 1.0F, 0.0F);
            animation.setDuration(200L);
            animation.setRepeatCount(1);
            animation.setRepeatMode(Animation.REVERSE);
            // The text is swapped while the view is faded out, between the two halves.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    TextView textView = AnimatedTextHolder.this.getTextView();
                    if (textView != null) {
                        textView.setText(value);
                    }

                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            view = this.textView;
            if (view != null) {
                view.startAnimation(animation);
            }
        } else {
            view = this.textView;
            if (view != null) {
                view.setText(value);
            }
        }

    }

    public final void applyTextColor(int color) {
        TextView view = this.textView;
        if (view != null) {
            view.setTextColor(color);
        }

    }

    public final TextView getTextView() {
        return this.textView;
    }

    /**
     * The previous view is detached from its parent before the new one is added, so the holder
     * keeps at most one hosted view; passing null just removes the old one.
     */
    public final void setTextView(TextView value) {
        TextView view = this.textView;
        if (view != null) {
            ViewUtilsKt.removeFromParent(view);
        }

        this.textView = value;
        if (value != null) {
            this.addView(value);
        }

    }

    public AnimatedTextHolder(Context context) {
        this(context, null, 2);
    }

    /**
     * When bit 2 of defaultsMask is set the attributes are dropped; the one-argument constructor
     * passes 2, so it builds without attributes.
     */
    public AnimatedTextHolder(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs);
    }
}
