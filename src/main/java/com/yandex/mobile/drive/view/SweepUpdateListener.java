package com.yandex.mobile.drive.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * One frame of TimerView's animation: the animated value (a Float) becomes the minutes, then the chosen step
 * runs and the view redraws. The second argument (the fraction) is not used.
 */
public final class SweepUpdateListener extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final TimerView view;
    public final Function0<Unit> step;

    public SweepUpdateListener(TimerView view, Function0<Unit> step) {
        super(2);
        this.view = view;
        this.step = step;
    }

    @Override
    public Unit invoke(Object value, Object fraction) {
        this.view.setMinutes((int) ((Float) value).floatValue());
        this.step.invoke();
        this.view.invalidate();
        return Unit.INSTANCE;
    }
}
