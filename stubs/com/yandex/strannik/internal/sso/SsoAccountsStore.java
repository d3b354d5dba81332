package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK class SsoAccountsStore (the maker's, missing from the checkout; never taken from a registry).
// Where accounts shared between sibling apps are kept: the context and the reporter.
public class SsoAccountsStore {
    public final android.content.Context context;
    public final com.yandex.strannik.internal.analytics.EventReporter reporter;

    public SsoAccountsStore(android.content.Context context, com.yandex.strannik.internal.analytics.EventReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }
}
