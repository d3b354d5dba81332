package com.yandex.metrica.impl.core;

import android.content.Context;
import android.os.Build;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the device model name ("manufacturer model"). */
public final class DeviceModelProvider {
    private static final DeviceModelProvider INSTANCE = new DeviceModelProvider();

    private DeviceModelProvider() {
    }

    public static DeviceModelProvider getInstance(Context context) {
        return INSTANCE;
    }

    public String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
