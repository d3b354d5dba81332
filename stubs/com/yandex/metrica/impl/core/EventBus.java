package com.yandex.metrica.impl.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK's event bus: subscriptions per owner and event class; the last event of a class is kept (sticky) for later subscribers. */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final Map<Object, Map<Class<?>, Subscription<?>>> subscriptions = new HashMap<>();
    private final Map<Class<?>, Object> sticky = new HashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void subscribe(Object owner, Class<T> type, Subscription<T> subscription) {
        Map<Class<?>, Subscription<?>> owned = subscriptions.get(owner);
        if (owned == null) {
            owned = new HashMap<>();
            subscriptions.put(owner, owned);
        }
        owned.put(type, subscription);
        Object last = sticky.get(type);
        if (last != null) {
            subscription.deliver(last);
        }
    }

    public synchronized void unsubscribe(Object owner) {
        subscriptions.remove(owner);
    }

    public void post(Object event) {
        List<Subscription<?>> targets = new ArrayList<>();
        synchronized (this) {
            sticky.put(event.getClass(), event);
            for (Map<Class<?>, Subscription<?>> owned : subscriptions.values()) {
                Subscription<?> subscription = owned.get(event.getClass());
                if (subscription != null) {
                    targets.add(subscription);
                }
            }
        }
        for (Subscription<?> subscription : targets) {
            subscription.deliver(event);
        }
    }

    public synchronized void clearSticky(Class<?> type) {
        sticky.remove(type);
    }
}
