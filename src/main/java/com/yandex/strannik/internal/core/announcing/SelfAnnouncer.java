/*
 * Turns each AccountChange into an intent and broadcasts it only to this application's own
 * package, logging the change first.
 */
package com.yandex.strannik.internal.core.announcing;

import android.content.Context;
import android.content.Intent;

import com.yandex.strannik.internal.Logger;

/**
 * Sends account change broadcasts to this application's own package.
 */
public class SelfAnnouncer {

    public final Context context;

    public SelfAnnouncer(Context context) {
        this.context = context;
    }

    public final void send(AccountChange change) {
        Logger.log("e", "sendAnnounce: " + change);
        Intent intent = change.toIntent();
        // Restricting the intent to this package keeps other apps from receiving the broadcast.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}
