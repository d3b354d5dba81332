/*
 * Decides whether a pin needs updating by comparing a key derived from the new value with the key
 * of the last committed value, and creates a PinBinding only when the keys differ. Callers run
 * update, apply the returned binding, and then call commit to record its value; reset forgets
 * both.
 */
package app.map.pins;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class ChangeTracker<T, U> {
    public final Function1<T, U> key;
    public final Function1<T, PinBinding<T>> createUpdater;
    public T value;
    public PinBinding<T> updater;

    public ChangeTracker(Function1<? super T, ? extends U> key, Function1<? super T, ? extends PinBinding<T>> createUpdater) {
        this.key = (Function1<T, U>) key;
        this.createUpdater = (Function1<T, PinBinding<T>>) (Function1) createUpdater;
    }

    /**
     * Never changes value itself. A null current value gives a null key, so a new value whose key
     * is also null yields no binding. A matching key also clears any pending updater.
     */
    public final PinBinding<T> update(T newValue) {
        U newKey = this.key.invoke(newValue);
        T current = this.value;
        U currentKey = current != null ? this.key.invoke(current) : null;
        PinBinding<T> binding;
        if (Objects.equals(newKey, currentKey)) {
            binding = null;
        } else {
            binding = this.createUpdater.invoke(newValue);
        }

        this.updater = binding;
        return binding;
    }

    public final void reset() {
        this.value = null;
        this.updater = null;
    }

    public final void commit() {
        PinBinding<T> binding = this.updater;
        if (binding != null) {
            this.value = binding.getValue();
        }

        this.updater = null;
    }
}
