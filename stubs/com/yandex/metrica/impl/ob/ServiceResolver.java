package com.yandex.metrica.impl.ob;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): finds the service an intent would bind to (null when none). */
public class ServiceResolver {
    public ResolveInfo resolveService(Context context, Intent intent, int flags) {
        try {
            return context.getPackageManager().resolveService(intent, flags);
        } catch (Throwable e) {
            return null;
        }
    }
}
