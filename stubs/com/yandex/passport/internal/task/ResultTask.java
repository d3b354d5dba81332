// Stand-in for the newer sign-in SDK's task that computes one sign-in step's result (com.yandex.passport.internal.
// task.ResultTask), missing from this checkout: the same thing as the older SDK copy's CallableTask, a task of the
// older copy's background runner that calls the step.
package com.yandex.passport.internal.task;

import com.yandex.strannik.internal.async.Task;

import java.util.concurrent.Callable;

public final class ResultTask extends Task<Object> {
    public final Callable<?> callable;

    public ResultTask(Callable<?> callable) {
        super(null);
        this.callable = callable;
    }

    @Override
    public Object compute() throws Exception {
        return callable.call();
    }
}
