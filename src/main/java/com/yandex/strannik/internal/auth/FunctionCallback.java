/*
 * Adapts a Kotlin Function1 to both Callback and ChangeListener, so one function can serve either
 * role; each entry point passes the value unchanged to function.invoke.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.async.Callback;
import com.yandex.strannik.internal.async.ChangeListener;

import kotlin.jvm.functions.Function1;

public final class FunctionCallback implements Callback, ChangeListener {
    public final Function1 function;

    public FunctionCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onResult(Object o) {
        this.function.invoke(o);
    }

    /** As a task's listener (BackgroundTask.subscribe): the same as onResult. */
    @Override
    public final void accept(Object o) {
        onResult(o);
    }
}
