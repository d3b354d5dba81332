// Stand-in for the card wallet SDK's parser of an expiry date typed as MM/YY, missing from this checkout.
package com.yandex.auth.wallet.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ExpiryDateParser {
    private ExpiryDateParser() {
    }

    /** The first day of the month, or null while the text is not a full MM/YY date. */
    public static Date parse(String text) {
        if (text == null || !text.matches("\\d{2}/\\d{2}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
