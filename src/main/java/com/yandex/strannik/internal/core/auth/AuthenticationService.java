/*
 * Android bound service whose real work happens in onBind. It casts the global component from
 * ComponentHolder to DaggerAppComponent and returns the binder of the authenticator obtained from
 * its provider. onCreate and onDestroy only log.
 */
package com.yandex.strannik.internal.core.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;

/**
 * Отдаёт AccountManager'у биндер аутентификатора.
 */
public class AuthenticationService extends Service {
    public static final String TAG = AuthenticationService.class.getSimpleName();

    @Override
    public void onCreate() {
        Logger.log(TAG, "onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(TAG, "onBind: intent=" + intent);
        // The cast assumes ComponentHolder holds a DaggerAppComponent; any other component type
        // makes binding fail with ClassCastException.
        return ((DaggerAppComponent) ComponentHolder.get()).authenticatorProvider.get().getIBinder();
    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "onDestroy");
    }
}
