/*
 * Animates the right padding of an InputFieldView's EditText. On each animator frame it keeps the
 * field's stored left, top and bottom padding and sets the right padding to the animated value.
 */
package com.yandex.strannik.internal.widget;

import android.animation.ValueAnimator;

public final class InputFieldUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final InputFieldView inputField;

    public InputFieldUpdateListener(InputFieldView inputFieldView) {
        this.inputField = inputFieldView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        InputFieldView inputField = this.inputField;
        // The cast needs an int-valued animator. Any other value type fails with a
        // ClassCastException.
        inputField.editText.setPadding(inputField.leftPadding, inputField.topPadding, (Integer) valueAnimator.getAnimatedValue(), inputField.bottomPadding);
    }
}
