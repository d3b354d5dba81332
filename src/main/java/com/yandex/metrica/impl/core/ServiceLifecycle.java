/*
 * Mirrors the Android Service lifecycle callbacks, including both the older onStart and
 * onStartCommand, each of which receives the start id.
 */
package com.yandex.metrica.impl.core;

import android.content.Intent;

public interface ServiceLifecycle {

    void onCreate();

    void onBind(Intent intent);

    void onRebind(Intent intent);

    void onStartCommand(Intent intent, int flags, int id);

    void onUnbind(Intent intent);

    void onStart(Intent intent, int id);

    void onDestroy();
}
