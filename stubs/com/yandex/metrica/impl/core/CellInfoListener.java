package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): told of the cells seen. */
public interface CellInfoListener {
    void onCellInfoReceived(CellData[] cells);
}
