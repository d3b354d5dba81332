package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class ClassLoaders (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ClassLoaders {
    public static ClassLoader get() { throw new UnsupportedOperationException("get"); }
    public static ClassLoader getClassLoader() { throw new UnsupportedOperationException("getClassLoader"); }
    public static ClassLoader getPassportClassLoader() { throw new UnsupportedOperationException("getPassportClassLoader"); }
}
