package com.yandex.strannik.internal.login;

// Stand-in for the sign-in SDK class LoginController (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class LoginController {
    public Object clientChooser;
    public static Object credentialsProvider;
    public static com.yandex.strannik.internal.ClientCredentials getClientCredentials(Object p0, com.yandex.strannik.internal.Environment p1) { throw new UnsupportedOperationException("getClientCredentials"); }
}
