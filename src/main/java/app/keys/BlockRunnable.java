/*
 * Runnable that hands itself to the wrapped function on every run, so that function gets a
 * reference to the very Runnable that is executing.
 */
package app.keys;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockRunnable implements Runnable {

    public final Function1<BlockRunnable, Unit> block;

    public BlockRunnable(Function1<? super BlockRunnable, Unit> function1) {
        this.block = (Function1<BlockRunnable, Unit>) function1;
    }

    public void run() {
        this.block.invoke(this);
    }
}
