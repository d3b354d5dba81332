/*
 * Returns the same stored instance from every get; create forwards to of, which checks the
 * instance with Preconditions.checkNotNull before wrapping it.
 */
package inject.internal;

import inject.Provider;

/**
 * Implements both provider interfaces, so DoubleCheck.asProvider returns it without wrapping.
 */
public final class InstanceFactory<T> implements Factory<T>, Provider<T> {
    public final T instance;

    static {
        new InstanceFactory<>(null);
    }

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public T get() {
        return this.instance;
    }

    /** The same as of (the generated components call it so). */
    public static <T> Factory<T> create(T instance) {
        return of(instance);
    }

    public static <T> Factory<T> of(T instance) {
         Preconditions.checkNotNull(instance,"instance cannot be null");
         return new InstanceFactory(instance);
    }
}
