package com.yandex.metrica.impl.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): numbers location reports, counting on across runs. */
public class ReportIdProvider {
    private static ReportIdProvider instance;
    private final SharedPreferences prefs;

    private ReportIdProvider(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("metrica_report_ids_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized ReportIdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ReportIdProvider(context);
        }
        return instance;
    }

    public synchronized Long getReportId() {
        long next = prefs.getLong("report_id", 0L) + 1;
        prefs.edit().putLong("report_id", next).apply();
        return next;
    }
}
