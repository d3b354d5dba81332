package com.yandex.metrica.impl.ob;

import com.yandex.metrica.impl.core.EventCallback;
import com.yandex.metrica.impl.core.Subscription;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the client side's view of the SDK's event bus (com.yandex.metrica.impl.core.EventBus). */
public final class EventBus {
    /** The one bus. */
    public static final class Holder {
        public static final EventBus instance = new EventBus();

        private Holder() {
        }
    }

    private EventBus() {
    }

    public <T> void subscribe(Object owner, Class<T> type, final ListenerRegistry<T> registry) {
        com.yandex.metrica.impl.core.EventBus.getInstance().subscribe(owner, type, Subscription.create(new EventCallback<T>() {
            @Override
            public void onEvent(T event) {
                registry.listener.onEvent(event);
            }
        }).build());
    }

    public void post(Object event) {
        com.yandex.metrica.impl.core.EventBus.getInstance().post(event);
    }
}
