/*
 * Narrows the cached holder to core configs built from Arguments-based parameters; updateIfInvalid
 * only delegates to the parent, taking the same instance lock again.
 */
package com.yandex.metrica.impl.core;

public abstract class SyncedRequestController<T extends CoreRequestConfig, A extends RequestConfig.ConfigArgs<ArgumentsHolder.Arguments, A>, L extends RequestConfig.RequestConfigBuilder<T, A>>
        extends CachedRequestHolder<T, ArgumentsHolder.Arguments, A, L> {
    public SyncedRequestController(L factory, SessionState holder, A args) {
        super(factory, holder, args);
    }

    @Override
    public synchronized void updateIfInvalid(ArgumentsHolder.Arguments argument) {
        super.updateIfInvalid(argument);
    }
}
