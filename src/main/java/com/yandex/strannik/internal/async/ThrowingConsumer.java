/*
 * Error listener that rethrows any failure wrapped in IllegalStateException, so it propagates out
 * of the posted callback.
 */
package com.yandex.strannik.internal.async;

public final class ThrowingConsumer implements ChangeListener<Throwable> {

    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throw new IllegalStateException(throwable);
}
}
