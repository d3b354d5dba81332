package com.yandex.runtime.recording;

/** Stand-in for the maker's MapKit runtime type ReportFactory (missing from the checkout): the methods that ReportFactoryBinding implements. */
public interface ReportFactory {
    ReportData createReportData(byte[] bytes);
}

