package common.mobile.base.app.ui.gesture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A fling's frame runner: each run hands the step a reference to this runnable, so the step can post it again. */
public final class FlingRunnable implements Runnable {
    public final Function1<FlingRunnable, Unit> step;

    @SuppressWarnings("unchecked")
    public FlingRunnable(Function1<? super FlingRunnable, Unit> step) {
        this.step = (Function1<FlingRunnable, Unit>) step;
    }

    @Override
    public void run() {
        step.invoke(this);
    }
}
