/*
 * Layout wrapping one replaceable FontText whose text changes with a fade. setTextView swaps the
 * child, and onContentMeasured gives it the full size at 0,0. setTextAnimated either sets the text
 * directly or fades the view out and back in, and TextSwapListener puts in the new text at the
 * turning point.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.view.FontText;

import kotlin.jvm.internal.Intrinsics;

public final class TextSwitcher extends CommonLayout {
    public FontText textView;

    public final FontText getTextView() {
        return this.textView;
    }

    public final void setTextView(final FontText value) {
        FontText oldTextView = this.textView;
        // The old view leaves its parent before the new one is added, so only one text view is
        // held.
        if (oldTextView != null) {
            ViewUtilsKt.removeFromParent(oldTextView);
        }
        this.textView = value;
        if (value != null) {
            addView(value);
        }

    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        FontText localTextView = this.textView;
        if (localTextView != null) {
            localTextView.measure(ViewUtilsKt.measureSpec(width), ViewUtilsKt.measureSpec(height));
        }
        localTextView = this.textView;
        if (localTextView != null) {
            ViewUtilsKt.layoutInPlace(localTextView, 0, 0);
        }
    }

    public final void setTextAnimated(final String value, boolean animateText) {
        AppCompatTextView textView = this.textView;
        // A value equal to the current text does nothing.
        if (!Intrinsics.areEqual(value, textView != null ? textView.getText() : null)) {
            // A change to or from empty text always fades, whatever animateText says: going from
            // "" to "Go" animates, while going from "A" to "B" with animateText false sets the
            // text at once.
            if (Intrinsics.areEqual(value, "")) {
                textView = this.textView;
                if (!Intrinsics.areEqual(textView != null ? textView.getText() : null, "")) {
                    animateText = true;
                }
            }

            if (!Intrinsics.areEqual(value, "")) {
                textView = this.textView;
                if (Intrinsics.areEqual(textView != null ? textView.getText() : null, "")) {
                    animateText = true;
                }
            }

            if (animateText) {
                // Fades from the current alpha to 0 in 200 ms; the single reverse repeat then
                // fades back in another 200 ms, 400 ms in all.
                final AlphaAnimation animation = new AlphaAnimation(
                        this.textView != null ? this.textView.getAlpha() : 1F,
                        0F
                );
                animation.setDuration(200L);
                animation.setRepeatCount(1);
                animation.setRepeatMode(Animation.REVERSE);
                // The value is captured now and swapped in on the repeat, when the text is fully
                // faded out.
                animation.setAnimationListener(new TextSwapListener(this, value));
                TextView localTextView = this.textView;
                if (localTextView != null) {
                    localTextView.startAnimation(animation);
                }
            } else {
                textView = this.textView;
                if (textView != null) {
                    textView.setText(value);
                }
            }

        }
    }

    public final void setTextColor(int value) {
        AppCompatTextView textView = this.textView;
        if (textView != null) {
            textView.setTextColor(value);
        }
    }

    public TextSwitcher(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Конструктор с параметрами по умолчанию: бит 2 сбрасывает attributeSet.
    public TextSwitcher(final Context context, final AttributeSet attributeSet, final int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }



    /** The new text is put in when the fade-out turns back (the text is invisible then). */
    public static final class TextSwapListener implements Animation.AnimationListener {
        public final TextSwitcher switcher;
        public final String value;

        public TextSwapListener(TextSwitcher switcher, String value) {
            this.switcher = switcher;
            this.value = value;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Reads the current text view, so a view set through setTextView during the fade is
            // the one that gets the text.
            FontText textView = this.switcher.getTextView();
            if (textView != null) {
                textView.setText(this.value);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }
    }
}
