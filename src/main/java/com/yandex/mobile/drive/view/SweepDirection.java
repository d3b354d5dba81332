package com.yandex.mobile.drive.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * TimerView's step per animation frame, chosen once per animateToMinutes: 0 (time was added) grows the
 * maximum by the added time, 1 (time runs down) advances the progress, so the arc stays consistent with the
 * minutes left.
 */
public final class SweepDirection extends Lambda<Unit> implements Function0<Unit> {
    public final int direction;
    public final TimerView view;

    public SweepDirection(int direction, TimerView view) {
        super(0);
        this.direction = direction;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        switch (this.direction) {
            case 0:
                // Example: progress 60, minutes 400 gives maximum 460, so the elapsed part is kept.
                this.view.setMaximum(this.view.getMinutes() + this.view.getProgress());
                return Unit.INSTANCE;
            case 1:
                // Example: maximum 300, minutes 240 gives progress 60.
                this.view.setProgress(this.view.getMaximum() - this.view.getMinutes());
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("direction " + this.direction);
        }
    }
}
