/*
 * Holds at most one Kotlin callback and calls it on dispatch; subscribing replaces the callback,
 * and null removes it.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class CallbackHolder<T>
        implements Subscribable<T> {
    public Function1<? super T, Unit> callback;

    public final void dispatch(T value) {
        Function1<? super T, Unit> current = this.callback;
        // Without a subscriber, dispatch does nothing.
        if(current != null) {
            Unit result = current.invoke(value);
        }
    }

    @Override
    public void subscribe(@Nullable Function1<? super T, Unit> callback) {
        this.callback = callback;
    }

}
