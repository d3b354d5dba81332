/*
 * Error callback for the map image download, shared as one stateless instance. It only logs the
 * failure, so no map is posted and the rest of the screen carries on.
 */
package com.yandex.strannik.internal.ui.suspicious;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.ChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class MapErrorCallback<T> implements ChangeListener {

    public static final MapErrorCallback INSTANCE = new MapErrorCallback();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(error, "th");
        Logger.error("SuspiciousEnterViewModel", "Error loading map", error);
    }
}
