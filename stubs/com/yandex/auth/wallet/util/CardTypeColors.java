// Stand-in for the card wallet SDK's colour parsing of the card look sent by the bin lookup, missing from
// this checkout.
package com.yandex.auth.wallet.util;

import android.graphics.Color;

public final class CardTypeColors {
    /** Colour used when the server sent none or one that does not parse. */
    public static final int DEFAULT_COLOR = Color.WHITE;

    private CardTypeColors() {
    }

    public static int getColor(String color) {
        if (color == null) {
            return DEFAULT_COLOR;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR;
        }
    }
}
