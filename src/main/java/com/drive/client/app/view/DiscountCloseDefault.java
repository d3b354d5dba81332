package com.drive.client.app.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** DiscountView closed without a callback of its own: nothing more to do when it has closed. */
public final class DiscountCloseDefault implements Function0<Unit> {
    public static final DiscountCloseDefault INSTANCE = new DiscountCloseDefault();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
