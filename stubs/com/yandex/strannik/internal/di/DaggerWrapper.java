package com.yandex.strannik.internal.di;

// Stand-in for the sign-in SDK class DaggerWrapper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class DaggerWrapper {
    public static com.yandex.strannik.internal.di.component.PassportProcessGlobalComponent getPassportProcessGlobalComponent() { throw new UnsupportedOperationException("getPassportProcessGlobalComponent"); }
}
