package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): one cell tower the device sees. */
public class CellData {
    public final Integer cellId;
    public final Integer signalStrength;
    public final String networkType;

    public CellData(Integer cellId, Integer signalStrength, String networkType) {
        this.cellId = cellId;
        this.signalStrength = signalStrength;
        this.networkType = networkType;
    }
}
