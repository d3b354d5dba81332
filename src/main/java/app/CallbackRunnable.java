/*
 * Adapts a Kotlin no-argument function to Runnable. run invokes the function and fails if it
 * returns null.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;

    public CallbackRunnable(Function0 function) {
        this.callback = function;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(), "invoke(...)");
    }
}
