package com.yandex.strannik.internal.country;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

// Stand-in for the sign-in SDK's string helpers merged under this name (the maker's class, missing
// from the checkout): empty-string checks, empty-to-null, and id lists split by a pattern.
public final class ListParser {
    private ListParser() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** Null for a null or empty string, else the string. */
    public static String parse(String value) {
        return isEmpty(value) ? null : value;
    }

    /** A user's input: null when empty. */
    public static String normalize(String value) {
        return parse(value);
    }

    /** A serialized value: null when empty. */
    public static String escape(String value) {
        return parse(value);
    }

    /** Null becomes the empty string. */
    public static String format(String value) {
        return value == null ? "" : value;
    }

    /** An application's version name as the sign-in properties keep it: trimmed, null when empty. */
    public static String formatVersion(String version) {
        return version == null ? null : parse(version.trim());
    }

    /** The integers of a list split by the pattern; entries that are not numbers are skipped. */
    public static List<Integer> parse(String value, Pattern separator) {
        List<Integer> result = new ArrayList<>();
        if (isEmpty(value)) {
            return result;
        }
        for (String part : TextUtils.split(value, separator)) {
            try {
                result.add(Integer.valueOf(part.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }
}
