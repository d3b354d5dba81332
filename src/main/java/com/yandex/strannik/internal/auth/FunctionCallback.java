package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.async.Callback;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin one-argument function to Callback; the function's return value is discarded.
 */
public final class FunctionCallback implements Callback {
    public final Function1 function;

    public FunctionCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onResult(Object o) {
        this.function.invoke(o);
    }
}
