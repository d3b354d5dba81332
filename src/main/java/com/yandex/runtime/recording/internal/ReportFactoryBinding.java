/*
 * Implements ReportFactory with one native method that turns a byte array into ReportData, while
 * the Java object only holds the NativeObject given at construction.
 */
package com.yandex.runtime.recording.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.recording.ReportData;
import com.yandex.runtime.recording.ReportFactory;

public class ReportFactoryBinding implements ReportFactory {

    // CHECKSTYLE:OFF: MemberName
    public final NativeObject nativeObject;
    // CHECKSTYLE:ON: MemberName

    public ReportFactoryBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native ReportData createReportData(byte[] bytes);
}
