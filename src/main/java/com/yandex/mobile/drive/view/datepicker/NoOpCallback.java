/*
 * Single shared placeholder callback that unboxes the incoming number and returns Unit with no
 * other effect.
 */
package com.yandex.mobile.drive.view.datepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default change callback that ignores the value.
 */
public final class NoOpCallback extends Lambda implements Function1 {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).longValue();
        return Unit.INSTANCE;
    }
}
