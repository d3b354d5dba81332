package com.yandex.strannik.internal.interaction;

// Stand-in for the sign-in SDK class AuthorizationInteraction (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AuthorizationInteraction {
    public Object showProgressData;
    public Object tasks;
}
