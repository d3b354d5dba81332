/*
 * Serves as InputView's default full-state callback: it unboxes the Boolean it receives, does
 * nothing else, and returns Unit.
 */
package com.yandex.mobile.drive.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFullListener extends Lambda implements Function1 {
    public static final NoOpFullListener INSTANCE = new NoOpFullListener();

    public NoOpFullListener() {
        super(1);
    }

    @Override
    public Object invoke(Object _full) {
        ((Boolean) _full).booleanValue();
        return Unit.INSTANCE;
    }
}
