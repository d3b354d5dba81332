package com.yandex.runtime.recording;

import java.util.List;

/** Stand-in for the maker's MapKit runtime type ReportData (missing from the checkout): the methods that ReportDataBinding implements. */
public interface ReportData {
    long getStartTime();
    long getEndTime();
    List<Long> problemMarks();
    byte[] data();
    String getIssueId();
    void setIssueId(String issueId);
}

