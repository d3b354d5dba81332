package com.yandex.metrica.impl.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the calls a Metrica service hands to its core. */
public interface ServiceHandler {
    void onCreate();

    void onDestroy();

    void onBind(Intent intent);

    void onRebind(Intent intent);

    void onUnbind(Intent intent);

    void onStart(Intent intent, int startId);

    void onStartCommand(Intent intent, int flags, int startId);

    void onReport(String psid, int pid, String clientPackage, Bundle extras) throws RemoteException;

    void onTransact(Bundle extras) throws RemoteException;
}
