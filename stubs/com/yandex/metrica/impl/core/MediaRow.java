package com.yandex.metrica.impl.core;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): facts about the app and screen every request carries. */
public class MediaRow {
    /** The screen's size and density. */
    public static final class ScreenInfo {
        public final int width;
        public final int height;
        public final int dpi;
        public final float scale;

        ScreenInfo(int width, int height, int dpi, float scale) {
            this.width = width;
            this.height = height;
            this.dpi = dpi;
            this.scale = scale;
        }
    }

    private static MediaRow instance;

    public final String appId;
    public final String appKey;
    public final int appLevel;
    public final String region;
    public final String deviceType;
    public final String startupIdentifier;
    public final ScreenInfo screenInfo;

    private MediaRow(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.appId = context.getPackageName();
        this.appKey = context.getPackageName();
        this.appLevel = android.os.Build.VERSION.SDK_INT;
        this.region = Locale.getDefault().getCountry();
        this.deviceType = metrics.widthPixels / metrics.density >= 600 ? "tablet" : "phone";
        this.startupIdentifier = null;
        this.screenInfo = new ScreenInfo(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, metrics.density);
    }

    public static synchronized MediaRow getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRow(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The locale of requests made in the session (the device's). */
    public String getLocale(SessionState session) {
        return Locale.getDefault().toString();
    }
}
