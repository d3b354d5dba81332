/*
 * Supplies one shared tap handler that accepts any violation and returns without doing anything,
 * so ViolationView has something to call when tapped before setOnTap replaces it.
 */
package com.yandex.mobile.drive.trips.ui.violations;

import app.welledex.model.CarAreaShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Tap handler that does nothing; used until another one is set. */
public final class DefaultTapListener implements Function1<CarAreaShape.Violation, Unit> {
    /**
     * Holds no state, so one instance can serve every view.
     */
    public static final DefaultTapListener INSTANCE = new DefaultTapListener();

    @Override
    public Unit invoke(CarAreaShape.Violation violation) {
        // A null violation is rejected by throwing rather than ignored.
        if (violation == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
