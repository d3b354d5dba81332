package com.yandex.strannik.internal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Stand-in for the sign-in SDK's BirthdayParser (the maker's class, missing from the checkout): a
// birthday as the backend writes it (yyyy-MM-dd) to a date; null when absent or unreadable.
public final class BirthdayParser {
    private BirthdayParser() {
    }

    public static Date parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
