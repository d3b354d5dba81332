/*
 * Runs val$consumer on the upstream value as a side effect and returns the same value unchanged.
 * Cancellation is checked before and after the consumer, so a cancelled chain throws
 * CancelledException instead of passing the value on.
 */
package com.yandex.strannik.internal.async;

public final class Task$2 extends Task<Object> {
    public final Task val$upstream;
    public final ChangeListener val$consumer;

    public Task$2(Task upstream, Task parent, ChangeListener consumer) {
        super(parent);
        this.val$upstream = upstream;
        this.val$consumer = consumer;
    }

    @Override
    public final Object compute() throws Exception {
        Object value = val$upstream.compute();
        checkCancelled();
        //noinspection unchecked
        val$consumer.accept(value);
        checkCancelled();
        return value;
    }
}
