package com.yandex.strannik.internal.core.announcing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;

// Stand-in for the sign-in SDK's AccountsChangedReceiver (the maker's class, missing from the
// checkout): when the system's or another sign-in app's accounts change, the SDK compares its
// accounts with the last backup and announces the difference.
public final class AccountsChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("AccountsChangedReceiver", "onReceive: " + intent.getAction());
        if (ComponentHolder.isInitialized()) {
            ((DaggerAppComponent) ComponentHolder.getComponent()).accountsAnnouncerProvider.get().announceDifference(false);
        }
    }
}
