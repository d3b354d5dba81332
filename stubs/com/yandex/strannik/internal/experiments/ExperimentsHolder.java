package com.yandex.strannik.internal.experiments;

// Stand-in for the sign-in SDK class ExperimentsHolder (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ExperimentsHolder {
    public android.content.SharedPreferences preferences;
    public ExperimentsHolder(android.content.Context p0, com.yandex.strannik.internal.TimeUtils p1, android.content.SharedPreferences p2) {}
    public Object update(com.yandex.strannik.internal.network.response.ExperimentsResult p0) { throw new UnsupportedOperationException("update"); }
}
