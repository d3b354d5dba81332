/*
 * Caches the first result of a wrapped javax.inject.Provider so get calls it at most once, while
 * asProvider and asFactory decide when wrapping is needed. The volatile instance field holds the
 * UNINITIALIZED sentinel until then, and factory is cleared afterwards.
 */
package inject.internal;

import inject.Provider;

public final class DoubleCheck<T> implements javax.inject.Provider<T>, Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile javax.inject.Provider<T> factory;

    public DoubleCheck(javax.inject.Provider<T> factory) {
        this.factory = factory;
    }

    /**
     * An argument that already implements inject.Provider is returned unwrapped.
     */
    public static <P extends javax.inject.Provider<T>, T> Provider<T> asProvider(P factory) {
        if (factory instanceof Provider) {
            return (Provider)factory;
        } else if (factory == null) {
            throw new NullPointerException();
        } else {
            return new DoubleCheck(factory);
        }
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> asFactory(P factory) {
        if (factory == null) {
            throw new NullPointerException();
        } else {
            // An existing DoubleCheck is returned as is rather than wrapped twice.
            return (javax.inject.Provider<T>) (factory instanceof DoubleCheck ? factory : new DoubleCheck(factory));
        }
    }

    /** The same as asFactory: the factory's result, made once (the generated components call it so). */
    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> provider(P factory) {
        return asFactory(factory);
    }

    public T get() {
        Object result = this.instance;
        // Fast path without locking once any result, even null, is cached.
        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.factory.get();
                    // The lock is reentrant, so factory.get may have re-entered get and stored a
                    // value already; a different value there signals a cycle, while the same value
                    // is accepted.
                    Object currentInstance = this.instance;
                    if (!(currentInstance == UNINITIALIZED || currentInstance == result)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // Releases the factory once its result is cached.
                    this.factory = null;
                }
            }
        }

        return (T) result;
    }
}
