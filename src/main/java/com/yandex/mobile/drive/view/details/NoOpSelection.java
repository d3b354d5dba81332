package com.yandex.mobile.drive.view.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tabs' onChangedSelection until one is set: takes the selected tab and does nothing.
 */
public final class NoOpSelection extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpSelection INSTANCE = new NoOpSelection();

    public NoOpSelection() {
        super(1);
    }

    @Override
    public Unit invoke(Integer tab) {
        return Unit.INSTANCE;
    }
}
