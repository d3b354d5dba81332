package com.yandex.metrica.impl.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): cells as JSON for a report. */
public final class CellDataConverter {
    private CellDataConverter() {
    }

    public static JSONArray toJsonArray(CellData[] cells) {
        JSONArray array = new JSONArray();
        for (CellData cell : cells) {
            try {
                array.put(new JSONObject()
                        .put("cell_id", cell.cellId)
                        .put("signal_strength", cell.signalStrength)
                        .put("network_type", cell.networkType));
            } catch (JSONException ignored) {
                // a cell that cannot be written is left out
            }
        }
        return array;
    }
}
