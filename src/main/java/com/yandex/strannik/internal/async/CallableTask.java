/*
 * Adapts a raw Callable into a Task with no parent, so a cancel walk ends here and returns true;
 * compute returns the callable's result unchecked.
 */
package com.yandex.strannik.internal.async;

import java.util.concurrent.Callable;

@SuppressWarnings("WeakerAccess")
public final class CallableTask extends Task<Object> {

    public final Callable callable;

    public CallableTask(Callable callable) {
        super(null);
        this.callable = callable;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object compute() throws Exception {
        return callable.call();
    }
}
