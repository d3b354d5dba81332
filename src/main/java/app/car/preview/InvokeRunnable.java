/*
 * Adapts a zero-argument function to Runnable so it can serve as an animation end action; the
 * function's result is discarded.
 */
package app.car.preview;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {

    public final Function0<?> action;

    public InvokeRunnable(Function0<?> function) {
        action = function;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
