/*
 * Maps an input cell to its current text. InputView.getValue passes it to joinToString, so each
 * cell contributes its CharSequence to the combined value.
 */
package com.yandex.mobile.drive.view;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueExtractor extends Lambda implements Function1 {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) obj;
        return appCompatTextView.getText();
    }
}
