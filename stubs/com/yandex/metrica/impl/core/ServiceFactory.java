package com.yandex.metrica.impl.core;

import android.content.Context;

import java.io.File;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): where the service looks for report files other processes leave. */
public class ServiceFactory {
    public File getWatchDir(Context context) {
        return new File(context.getFilesDir(), "appmetrica_crashes");
    }
}
