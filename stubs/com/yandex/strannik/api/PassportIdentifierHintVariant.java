package com.yandex.strannik.api;

// Stand-in for the sign-in SDK class PassportIdentifierHintVariant (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportIdentifierHintVariant {
    public static com.yandex.strannik.api.PassportIdentifierHintVariant LOGIN_OR_PHONE;
    public String name() { throw new UnsupportedOperationException("name"); }
    public static com.yandex.strannik.api.PassportAutoLoginMode valueOf(String p0) { throw new UnsupportedOperationException("valueOf"); }
}
