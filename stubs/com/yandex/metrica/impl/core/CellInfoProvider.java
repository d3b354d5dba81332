package com.yandex.metrica.impl.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the cells the device sees (none without a context, telephony or permission). */
public class CellInfoProvider {
    private final Context context;

    public CellInfoProvider(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public void requestCellInfo(CellInfoListener listener) {
        List<CellData> cells = new ArrayList<>();
        try {
            TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> infos = telephony == null ? null : telephony.getAllCellInfo();
            if (infos != null) {
                for (CellInfo info : infos) {
                    if (info instanceof CellInfoLte) {
                        CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
                        cells.add(new CellData(id.getCi(), ((CellInfoLte) info).getCellSignalStrength().getDbm(), "lte"));
                    } else if (info instanceof CellInfoGsm) {
                        CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
                        cells.add(new CellData(id.getCid(), ((CellInfoGsm) info).getCellSignalStrength().getDbm(), "gsm"));
                    }
                }
            }
        } catch (SecurityException e) {
            cells.clear();
        }
        listener.onCellInfoReceived(cells.toArray(new CellData[0]));
    }
}
