package com.yandex.strannik.internal.network;

// Stand-in for the sign-in SDK class ImapConfig (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ImapConfig {
}
