package com.yandex.strannik.internal.analytics;

// Stand-in for the sign-in SDK class MetricaLogger (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class MetricaLogger {
    public MetricaLogger(com.yandex.metrica.IReporterInternal p0, com.yandex.strannik.internal.experiments.Experiments p1) {}
}
