package com.yandex.metrica.impl.interact;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Stand-in for the maker's Metrica device description (missing from the checkout). */
public final class DeviceInfo {
    private static DeviceInfo instance;

    public final String manufacturer = Build.MANUFACTURER;
    public final String model = Build.MODEL;
    public final String osVersion = Build.VERSION.RELEASE;
    public final int osApiLevel = Build.VERSION.SDK_INT;
    public final String locale = Locale.getDefault().toString();
    public final float scaleFactor;

    private DeviceInfo(Context context) {
        this.scaleFactor = context.getResources().getDisplayMetrics().density;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
