package com.yandex.strannik.internal.provider;

// Stand-in for the sign-in SDK class InternalProvider (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class InternalProvider {
    public static Object isCreated;
    public static boolean isInPassportProcess;
}
