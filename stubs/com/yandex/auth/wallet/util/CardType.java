// Stand-in for the card wallet SDK's payment-system detection by card number prefix, missing from this
// checkout. Prefix ranges are the payment systems' published ones.
package com.yandex.auth.wallet.util;

import android.util.Pair;

public enum CardType {
    VISA(13, 19),
    MASTERCARD(16, 16),
    MIR(16, 19),
    AMEX(15, 15),
    DINERSCLUB(14, 14),
    DISCOVER(16, 16),
    JCB(16, 16),
    MAESTRO(12, 19),
    /** Too few digits to tell the system yet. */
    INSUFFICIENT_DIGITS(16, 19),
    UNKNOWN(12, 19);

    /** Length assumed for formatting while the system is not known yet. */
    public static final int INSUFFICIENT_DIGITS_LENGTH = 16;

    private final int minLength;
    private final int maxLength;

    CardType(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public Pair<Integer, Integer> getLengthRange() {
        return new Pair<>(minLength, maxLength);
    }

    public static CardType fromNumber(String number) {
        return detect(number);
    }

    public static CardType detect(String number) {
        if (number == null || number.isEmpty()) {
            return INSUFFICIENT_DIGITS;
        }
        if (number.startsWith("4")) {
            return VISA;
        }
        if (number.length() < 2) {
            return INSUFFICIENT_DIGITS;
        }
        int two = prefix(number, 2);
        if (two == 34 || two == 37) {
            return AMEX;
        }
        if (two == 36 || two == 38) {
            return DINERSCLUB;
        }
        if (two >= 51 && two <= 55) {
            return MASTERCARD;
        }
        if (two == 65) {
            return DISCOVER;
        }
        if (two == 50 || (two >= 56 && two <= 58)) {
            return MAESTRO;
        }
        if (number.length() < 4) {
            return two == 22 || two == 30 || two == 35 || two == 60 || two == 27 || two == 23 || two == 24
                    || two == 25 || two == 26 ? INSUFFICIENT_DIGITS : UNKNOWN;
        }
        int four = prefix(number, 4);
        if (four >= 2200 && four <= 2204) {
            return MIR;
        }
        if (four >= 2221 && four <= 2720) {
            return MASTERCARD;
        }
        if (four >= 3000 && four <= 3059) {
            return DINERSCLUB;
        }
        if (four >= 3528 && four <= 3589) {
            return JCB;
        }
        if (four == 6011) {
            return DISCOVER;
        }
        if (number.charAt(0) == '6') {
            return MAESTRO;
        }
        return UNKNOWN;
    }

    private static int prefix(String number, int length) {
        try {
            return Integer.parseInt(number.substring(0, length));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
