package com.yandex.strannik.internal.di;

// Stand-in for the sign-in SDK class ComponentHolder (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ComponentHolder {
    public static ClassLoader get() { throw new UnsupportedOperationException("get"); }
    public static com.yandex.strannik.internal.di.component.Component getComponent() { throw new UnsupportedOperationException("getComponent"); }
    public static Object getMasterComponentAsAppComponent() { throw new UnsupportedOperationException("getMasterComponentAsAppComponent"); }
    public static com.yandex.strannik.internal.di.component.PassportProcessGlobalComponent getPassportProcessGlobalComponent() { throw new UnsupportedOperationException("getPassportProcessGlobalComponent"); }
}
