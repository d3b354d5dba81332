/*
 * Maps the upstream value through val$mapper.create and returns the mapped object itself, whereas
 * Task$1 computes it as a further task. Cancellation is checked after upstream and after mapping.
 */
package com.yandex.strannik.internal.async;

public final class Task$5 extends Task<Object> {
    public final Task val$upstream;
    public final IntentFactory val$mapper;

    public Task$5(Task upstream, Task parent, IntentFactory mapper) {
        super(parent);
        this.val$upstream = upstream;
        this.val$mapper = mapper;
    }

    @Override
    public final Object compute() throws Exception {
        Object intent = val$upstream.compute();
        checkCancelled();
        //noinspection unchecked
        Object next = val$mapper.create(intent);
        checkCancelled();
        return next;
    }
}
