/*
 * Shared stateless listener that logs a failure to load the client app's icon under the fragment's
 * tag; the value it receives must be a Throwable, or the cast fails.
 */
package com.yandex.strannik.internal.ui.authsdk;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.ChangeListener;

public final class AppIconErrorCallback implements ChangeListener {

    public static final AppIconErrorCallback INSTANCE = new AppIconErrorCallback();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        Logger.error(AuthSdkFragment.TAG, "Error loading app icon", error);
    }
}
