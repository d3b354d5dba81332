/*
 * Forwards get to a provider supplied later through setDelegate, so the factory can be handed out
 * before its delegate exists.
 */
package inject.internal;

public final class DelegateFactory<T> implements Factory<T> {
    public javax.inject.Provider<T> delegate;

    public DelegateFactory() {
    }

    /**
     * Accepts exactly one non-null delegate; a second call throws IllegalStateException, as does
     * get before any call.
     */
    public void setDelegate(javax.inject.Provider<T> delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException();
        } else if (this.delegate != null) {
            throw new IllegalStateException();
        } else {
            this.delegate = delegate;
        }
    }

    @Override
    public T get() {
        if (delegate != null) {
            return delegate.get();
        }
        throw new IllegalStateException();
    }
}
