/*
 * A shared listener that ignores its value, used as the success callback by Task.fromRunnable.
 */
package com.yandex.strannik.internal.async;

public final class NoOpConsumer implements ChangeListener<Object> {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object ignored) {
    }
}
