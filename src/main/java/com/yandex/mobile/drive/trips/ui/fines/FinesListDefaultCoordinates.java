/*
 * A do-nothing two-argument callback used as the adapter's default coordinates handler. It unboxes
 * both arguments as doubles, throwing if either is not a Number, and returns Unit.
 */
package com.yandex.mobile.drive.trips.ui.fines;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FinesListDefaultCoordinates extends Lambda
        implements Function2 {

    public static final FinesListDefaultCoordinates INSTANCE = new
            FinesListDefaultCoordinates();

    public FinesListDefaultCoordinates() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).doubleValue();
        ((Number) obj2).doubleValue();
        return Unit.INSTANCE;
    }
}
