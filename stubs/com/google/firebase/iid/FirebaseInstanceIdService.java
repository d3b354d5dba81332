package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the old Firebase instance-id service (the Firebase SDK is not on Maven Central, and
 * this class left it long ago). Firebase is not part of this build, so no token refresh arrives;
 * the service binds to nothing.
 */
public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
