package com.yandex.metrica.impl.core;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.ReportedEvents;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): hands bundles to the reporting service; here they are kept with the reported events. */
public class ReportSender {
    private final Context context;

    public ReportSender(Context context) {
        this.context = context;
    }

    public BundleConsumer getConsumer() {
        return new BundleConsumer() {
            @Override
            public void consume(Bundle bundle) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (String key : bundle.keySet()) {
                    values.put(key, bundle.get(key));
                }
                ReportedEvents.add(null, "bundle", context.getPackageName(), null, values, null);
            }
        };
    }
}
