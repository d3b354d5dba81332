package com.yandex.strannik.internal.social;

// Stand-in for the sign-in SDK class SmartLockOptions (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the options of a Smart Lock request; this build's backends need none.
public class SmartLockOptions {
}
