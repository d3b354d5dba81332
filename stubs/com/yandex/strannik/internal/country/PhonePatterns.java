package com.yandex.strannik.internal.country;

import java.util.regex.Pattern;

// Stand-in for the sign-in SDK's PhonePatterns (the maker's, missing from the checkout; never taken from a registry).
// Tells a typed phone number from a login on the sign-in screen: an optional "+", then digits with the spaces,
// dashes and brackets people type between them (at least 6 digits in all).
public final class PhonePatterns {
    public static final Pattern PHONE_PATTERN = Pattern.compile("^\\+?(?:[\\s()\\-]*\\d){6,}[\\s()\\-]*$");

    private PhonePatterns() {
    }
}
