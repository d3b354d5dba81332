/*
 * A do-nothing one-argument callback used as the adapter's default fine click handler; it ignores
 * its argument and returns Unit.
 */
package com.yandex.mobile.drive.trips.ui.fines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinesListDefaultFineClick extends Lambda implements Function1 {

    public static final FinesListDefaultFineClick INSTANCE = new
            FinesListDefaultFineClick();

    public FinesListDefaultFineClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
