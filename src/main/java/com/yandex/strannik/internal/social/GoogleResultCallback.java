/*
 * Relays a Google API result to GoogleNativeSocialAuthActivity without reading the result's
 * contents. If the activity's isReady flag is set, it calls proceed at once. Otherwise it stores a
 * Runnable in pendingAction that calls proceedDeferred with the activity when run.
 */
package com.yandex.strannik.internal.social;

public final class GoogleResultCallback implements com.google.android.gms.common.api.ResultCallback {
    public final GoogleNativeSocialAuthActivity activity;

    public GoogleResultCallback(GoogleNativeSocialAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        final GoogleNativeSocialAuthActivity activity = this.activity;
        if (activity.isReady) {
            activity.proceed();
        } else {
            // Otherwise keep the call as a pending action
            activity.pendingAction = new Runnable() {
                @Override
                public final void run() {
                    GoogleNativeSocialAuthActivity.proceedDeferred(activity);
                }
            };
        }
    }
}
