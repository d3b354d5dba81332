package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Firebase Cloud Messaging service base (the Firebase SDK is not on Maven
 * Central). Firebase is not part of this build, so no push arrives from outside; the app's
 * MessagingService overrides the two hooks below, and a test or the platform may hand it a
 * RemoteMessage or a token directly.
 */
public class FirebaseMessagingService extends Service {

    /** A push from the messaging service. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The device's new push token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
