package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class AccessStatus (the maker's, missing from the checkout; never taken from a registry).
// Whether two accounts may be linked: allowed, denied, already linked or not known yet.
public enum AccessStatus {
    ALLOWED, DENIED, LINKED, UNKNOWN
}
