package com.yandex.strannik.internal.social;

public final class GoogleResultCallback implements d.i.a.b.e.l.j {
    public final GoogleNativeSocialAuthActivity activity;

    public GoogleResultCallback(GoogleNativeSocialAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(d.i.a.b.e.l.i result) {
        final GoogleNativeSocialAuthActivity activity = this.activity;
        // Before the activity is ready, the result is kept as pendingAction. A newer result
        // overwrites any earlier one not yet run.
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
