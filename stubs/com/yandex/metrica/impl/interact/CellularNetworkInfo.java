package com.yandex.metrica.impl.interact;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Stand-in for the maker's Metrica cellular description (missing from the checkout): operator and country. */
public class CellularNetworkInfo {
    private final Context context;

    public CellularNetworkInfo(Context context) {
        this.context = context;
    }

    /** "operator name, country iso" ("" without telephony). */
    public String getCelluralInfo() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return "";
        }
        return telephony.getNetworkOperatorName() + ", " + telephony.getNetworkCountryIso();
    }
}
