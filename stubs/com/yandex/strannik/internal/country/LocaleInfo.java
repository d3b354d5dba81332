package com.yandex.strannik.internal.country;

// Stand-in for the sign-in SDK class LocaleInfo (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class LocaleInfo {
    public LocaleInfo(String p0, android.content.pm.PackageManager p1, android.content.ContentResolver p2, com.yandex.strannik.internal.analytics.DeviceIdHolder p3, com.yandex.strannik.internal.core.accounts.AccountsRepository p4, com.yandex.strannik.internal.core.accounts.AccountsRetriever p5, com.yandex.strannik.internal.experiments.ExperimentsHolder p6) {}
    public String getDebugInfo() throws org.json.JSONException { throw new UnsupportedOperationException("getDebugInfo"); }
}
