package com.yandex.strannik.internal;

import android.content.Context;

// Stand-in for the sign-in SDK's ContextInitTask (the maker's class, missing from the checkout): run
// when the app creates its PassportApi, it sets the class loader the SDK reads its bundles with.
public final class ContextInitTask implements Runnable {
    public final Context context;

    public ContextInitTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        ClassLoaders.setClassLoader(context.getClassLoader());
    }
}
