// Stand-in for the card wallet SDK's card number clean-up, missing from this checkout: keeps the digits.
package com.yandex.auth.wallet.util;

public final class CardNumberNormalizer {
    private CardNumberNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder digits = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
