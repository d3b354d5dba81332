/*
 * Default selection listener, installed by the Tabs constructor, that ignores the tab index. Every
 * Tabs shares the one INSTANCE.
 */
package com.yandex.mobile.drive.trips.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpSelectionListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpSelectionListener INSTANCE = new NoOpSelectionListener();

    public NoOpSelectionListener() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        // Unboxing means a null index throws NullPointerException before Unit is returned.
        num.intValue();
        return Unit.INSTANCE;
    }
}
