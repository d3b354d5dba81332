package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class BindPhoneParams (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BindPhoneParams {
    public Object editable;
    public Object environmentHint;
    public com.yandex.strannik.internal.Uid uid;
}
