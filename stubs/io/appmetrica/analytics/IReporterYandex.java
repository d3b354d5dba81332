package io.appmetrica.analytics;

/** Stand-in for the maker's AppMetrica reporter of the maker's own SDKs (the bank SDK takes one). */
public interface IReporterYandex extends IReporter {
}
