/*
 * Android bound service that hands the system a sync adapter binder. The binder is looked up from
 * the application component held by ComponentHolder on every bind. Creation and destruction only
 * log.
 */
package com.yandex.strannik.internal.core.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;

public class SyncService extends Service {

    public static final String TAG = SyncService.class.getSimpleName();

    @Override
    public void onCreate() {
        Logger.debug(TAG, "onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "onBind: intent=" + intent);
        // The cast assumes ComponentHolder holds a DaggerAppComponent; any other component type
        // makes the bind throw ClassCastException. The adapter provider is queried again on each
        // bind.
        return ((DaggerAppComponent) ComponentHolder.get()).syncAdapterProvider.get().getSyncAdapterBinder();
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
    }

}
