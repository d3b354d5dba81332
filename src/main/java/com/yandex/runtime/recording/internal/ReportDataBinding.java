/*
 * Implements ReportData with native methods only: start and end times, a list of problem marks,
 * raw data bytes, and an issue id that can be read and set. The Java object just holds the
 * NativeObject passed to its constructor.
 */
package com.yandex.runtime.recording.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.recording.ReportData;

import java.util.List;

public class ReportDataBinding implements ReportData {

    // CHECKSTYLE:OFF: MemberName
    public final NativeObject nativeObject;
    // CHECKSTYLE:ON: MemberName

    public ReportDataBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native long getStartTime();

    @Override
    public native long getEndTime();

    @Override
    public native List<Long> problemMarks();

    @Override
    public native byte[] data();

    @Override
    public native String getIssueId();

    @Override
    public native void setIssueId(String issueId);
}
