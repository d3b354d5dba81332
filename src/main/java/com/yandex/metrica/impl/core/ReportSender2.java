/*
 * Serializes a ReportData2 and stores the text in LbsStorage, keyed by the report's timestamp.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.text.TextUtils;

public class ReportSender2 {
    public final LbsStorage reportStorage;
    public final LocationSerializer serializer;

    public ReportSender2(Context context) {
        this(
                Dependencies.getInstance(context).getLbsStorage(),
                new LocationSerializer(context)
        );
    }

    public ReportSender2(LbsStorage reportStorage, LocationSerializer serializer) {
        this.reportStorage = reportStorage;
        this.serializer = serializer;
    }

    public void save(ReportData2 reportData) {
        final String reporData = serializer.serialize(reportData);
        // Null or empty serializer output means nothing is stored.
        if (!TextUtils.isEmpty(reporData)) {
            reportStorage.insert(reportData.getTimestamp(), reporData);
        }
    }
}
