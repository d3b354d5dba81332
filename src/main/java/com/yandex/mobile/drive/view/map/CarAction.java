/*
 * A tappable action made of an icon and a name inflated from a layout, with a style and a flip
 * applied to the icon. XML attributes set the name, icon and style once, at construction, and the
 * style picks the icon's ripple background. Clicks are attached to the icon rather than to the
 * whole layout. Two optional animators are held in public fields and are paused or resumed with
 * the window's visibility; this class never creates them.
 */
package com.yandex.mobile.drive.view.map;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.mobile.base.app.Styleables;

import com.yandex.mobile.drive.R;

public final class CarAction extends RelativeLayout {
    public final ImageView iconView;
    public final TextView nameView;
    public boolean flip;
    public Style style = Style.White;
    public ValueAnimator flipAnimator;
    public ValueAnimator pulseAnimator;

    public enum Style {
        White, Blue
    }

    public final Style getStyle() {
        return this.style;
    }

    /**
     * The style is stored even when iconView is null, so getStyle still reports it; only the
     * ripple background depends on the view.
     */
    public final void setStyle(Style value) {
        this.style = value;
        if (this.iconView != null) {
            this.iconView.setBackgroundResource(this.style == Style.White ? R.drawable.ripple_white : R.drawable.ripple_blue);
        }
    }

    public final boolean getFlip() {
        return this.flip;
    }

    /**
     * A horizontal scale of -1 mirrors the icon and 1 restores it. Only the icon is scaled, so the
     * name text is never mirrored.
     */
    public final void setFlip(boolean value) {
        this.flip = value;
        if (this.iconView != null) {
            this.iconView.setScaleX(this.flip ? -1.0f : 1.0f);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Both animators pause while the window is hidden and resume when it is
        // shown. Either animator may be null, and then it is skipped.
        if (visibility == View.VISIBLE) {
            if (this.flipAnimator != null) {
                this.flipAnimator.resume();
            }

            if (this.pulseAnimator != null) {
                this.pulseAnimator.resume();
            }

        } else {
            if (this.flipAnimator != null) {
                this.flipAnimator.pause();
            }

            if (this.pulseAnimator != null) {
                this.pulseAnimator.pause();
            }

        }
    }

    public CarAction(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The evaluator is created but never kept.
        new ArgbEvaluator();
        // attachToRoot is true, so the layout's views become children of this view before the
        // lookups below.
        LayoutInflater.from(context).inflate(R.layout.view_car_action, this, true);
        this.iconView = (ImageView)this.findViewById(R.id.icon);
        this.nameView = (TextView)this.findViewById(R.id.name);
        if (attributeSet != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.CarAction, 0, 0);

            try {
                // Index 1 of the Styleables.CarAction array is read as the name, index 0 as the
                // icon resource and index 2 as the style code.
                String name = a.getString(1);
                if (name != null) {
                    if (this.nameView != null) {
                        this.nameView.setText(name);
                    }
                }

                int icon = a.getResourceId(0, -1);
                // The default is -1 when the attribute is absent, and the check needs a positive
                // id, so a missing or zero id leaves the icon unchanged.
                if (icon > 0) {
                    if (this.iconView != null) {
                        this.iconView.setImageResource(icon);
                    }
                }

                int styleCode = a.getInt(2, 0);
                // Code 0 gives White and any other value gives Blue. Without an attributeSet,
                // setStyle is not called here, so the field stays White but the icon's background
                // is not set.
                this.setStyle(styleCode == 0 ? Style.White : Style.Blue);
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                a.recycle();
            }
        }

    }

    /**
     * Taps on the name or the padding are not delivered, and if the icon is null the listener is
     * dropped.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (this.iconView != null) {
            this.iconView.setOnClickListener(listener);
        }
    }
}
