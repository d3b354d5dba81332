/*
 * Keeps one lazily built request config for the current session and parameters, which are held
 * together in an immutable ConfigHolder. getConfig builds the config through the factory only when
 * the cache is empty; replaceSession, updateIfInvalid and ConfigResetEvent empty it so the next
 * call rebuilds.
 */
package com.yandex.metrica.impl.core;

public abstract class CachedRequestHolder<T extends RequestConfig, IA, A extends Mapper<IA, A>, L extends RequestConfig.ConfigFactory<T, RequestConfig.ConfigHolder<A>>> {
    public T cachedConfig;
    public RequestConfig.ConfigHolder<A> holder;

    public L factory;

    public CachedRequestHolder(L factory, SessionState holder, A args) {
        this.factory = factory;
        // On a ConfigResetEvent the cache is dropped, so resets from outside also force a rebuild.
        EventDispatcher.getInstance().register(this, ConfigResetEvent.class, Subscription.newBuilder(new EventCallback<ConfigResetEvent>() {

            @Override
            public void onEvent(ConfigResetEvent value) {
                clearCache();
            }
        }).build());

        setHolder(new RequestConfig.ConfigHolder<A>(holder, args));
    }

    public synchronized void clearCache() {
        cachedConfig = null;
    }

    public synchronized void setHolder(RequestConfig.ConfigHolder<A> value) {
        holder = value;
    }

    public synchronized void replaceSession(SessionState session) {
        setHolder(new RequestConfig.ConfigHolder<A>(session, getParams()));
        clearCache();
    }

    /**
     * Example: if params.test(argument) is false, the session is kept, params become
     * params.convert(argument) and the cached config is dropped; a passing test changes nothing.
     */
    public synchronized void updateIfInvalid(IA argument) {
        if (!holder.params.test(argument)) {
            setHolder(new RequestConfig.ConfigHolder<A>(getSession(), holder.params.convert(argument)));
            clearCache();
        }
    }

    public synchronized SessionState getSession() {
        return holder.session;
    }

    public synchronized A getParams() {
        return holder.params;
    }

    public synchronized T getConfig() {
        if (cachedConfig == null) {
            cachedConfig = factory.create(holder);
        }
        return cachedConfig;
    }
}
