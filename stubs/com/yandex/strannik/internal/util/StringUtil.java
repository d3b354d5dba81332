package com.yandex.strannik.internal.util;

import java.util.regex.Pattern;

// Stand-in for the sign-in SDK's StringUtil (the maker's, missing from the checkout; never taken from a registry).
// What the sign-in screens call: an empty-text check and the pattern of the spaces taken out of a typed login.
public final class StringUtil {
    /** White space, which a login never holds: taken out of the typed text before it is checked. */
    public static final Pattern STRIP_PATTERN = Pattern.compile("\\s+");

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
