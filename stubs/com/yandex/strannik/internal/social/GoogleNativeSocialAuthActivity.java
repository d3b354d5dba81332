package com.yandex.strannik.internal.social;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in for the sign-in SDK's Google sign-in screen (the maker's, missing from the checkout; never taken from a registry).
// A plain screen stand-in: a result that comes while the screen is not shown waits until it is resumed; there is no
// Google sign-in in this build, so proceeding with a result closes the screen.
public class GoogleNativeSocialAuthActivity extends AppCompatActivity {
    public boolean isReady;
    public Runnable pendingAction;

    @Override
    protected void onResume() {
        super.onResume();
        isReady = true;
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    @Override
    protected void onPause() {
        isReady = false;
        super.onPause();
    }

    public void proceed() {
        finish();
    }

    public static void proceedDeferred(GoogleNativeSocialAuthActivity activity) {
        activity.proceed();
    }
}
