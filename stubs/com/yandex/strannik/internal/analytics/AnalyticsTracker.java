package com.yandex.strannik.internal.analytics;

// Stand-in for the sign-in SDK class AnalyticsTracker (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AnalyticsTracker {
    public Object reporter;
    public Object trackEvent(com.yandex.strannik.internal.analytics.AnalyticsEvents.Auth p0, java.util.Map<String,String> p1) { throw new UnsupportedOperationException("trackEvent"); }
}
