package com.carsharing.mobile.app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** VelarIntro's default onDone: closing the intro asks nothing more of its opener. */
public final class DefaultOnDone implements Function0<Unit> {
    public static final DefaultOnDone INSTANCE = new DefaultOnDone();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
