package com.yandex.strannik.internal.ui.suspicious;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.ChangeListener;

import n1.w.c.k;

/**
 * Stateless, hence the shared INSTANCE. A failed map load is only logged and no error reaches the
 * user.
 */
public final class MapErrorCallback<T> implements ChangeListener {

    public static final MapErrorCallback INSTANCE = new MapErrorCallback();

    @Override
    public final void call(Object obj) {
        Throwable th = (Throwable) obj;
        k.a((Object) th, "th");
        Logger.error("SuspiciousEnterViewModel", "Error loading map", th);
    }
}
