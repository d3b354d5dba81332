/*
 * Chains two steps: computes val$upstream, passes the value to val$mapper.create, casts the result
 * to a Task and returns that task's computed value. Cancellation is checked after each step, so a
 * cancel that lands after upstream finishes stops before the next task runs.
 */
package com.yandex.strannik.internal.async;

public final class Task$1 extends Task<Object> {
    public final Task val$upstream;
    public final IntentFactory val$mapper;

    public Task$1(Task upstream, Task parent, IntentFactory mapper) {
        super(parent);
        this.val$upstream = upstream;
        this.val$mapper = mapper;
    }

    @Override
    public final Object compute() throws Exception {
        Object value = val$upstream.compute();
        checkCancelled();
        //noinspection unchecked
        Task next = (Task) val$mapper.create(value);
        checkCancelled();
        return next.compute();
    }
}
