// Stand-in for the card wallet SDK's payment-system logos, missing from this checkout. A zero id means the
// system has no logo and the logo view is hidden.
package com.yandex.auth.wallet.util;

import com.yandex.auth.wallet.R;

public enum CardTypeIcons {
    VISA(R.drawable.wallet_ic_visa_light, R.drawable.wallet_ic_visa),
    MASTERCARD(R.drawable.wallet_ic_mastercard_light, R.drawable.wallet_ic_mastercard),
    MIR(R.drawable.wallet_ic_mir_light, R.drawable.wallet_ic_mir),
    NONE(0, 0);

    /** Logo for dark card backgrounds. */
    public final int lightIcon;
    /** Logo for light card backgrounds. */
    public final int darkIcon;
    /** Logo shown in the card list. */
    public final int iconRes;

    CardTypeIcons(int lightIcon, int darkIcon) {
        this.lightIcon = lightIcon;
        this.darkIcon = darkIcon;
        this.iconRes = darkIcon;
    }

    public static CardTypeIcons forType(CardType type) {
        if (type == null) {
            return NONE;
        }
        switch (type) {
            case VISA:
                return VISA;
            case MASTERCARD:
                return MASTERCARD;
            case MIR:
                return MIR;
            default:
                return NONE;
        }
    }

    /** The system as the wallet server names it in a card ("VISA", "MasterCard", "MIR" ...). */
    public static CardTypeIcons forSystem(String system) {
        if (system == null) {
            return NONE;
        }
        switch (system.toLowerCase(java.util.Locale.US)) {
            case "visa":
                return VISA;
            case "mastercard":
                return MASTERCARD;
            case "mir":
                return MIR;
            default:
                return NONE;
        }
    }
}
