/*
 * Serves as PhoneView's default tap callback: it ignores the tapped value, including null, and
 * returns Unit.
 */
package com.yandex.mobile.drive.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpTapListener extends Lambda implements Function1 {
    public static final NoOpTapListener INSTANCE = new NoOpTapListener();

    public NoOpTapListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
