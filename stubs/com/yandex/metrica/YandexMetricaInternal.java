package com.yandex.metrica;

// Stand-in for the sign-in SDK class YandexMetricaInternal (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class YandexMetricaInternal {
    public static com.yandex.metrica.IReporterInternal getReporter(android.content.Context p0, String p1) { throw new UnsupportedOperationException("getReporter"); }
}
