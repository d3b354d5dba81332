package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the JSON text of a stored location or cell report. */
public class LocationSerializer {
    public LocationSerializer(Context context) {
    }

    public String serialize(LocationWrapper wrapper) {
        try {
            Location location = wrapper.getLocation();
            JSONObject json = new JSONObject()
                    .put("collection_mode", String.valueOf(wrapper.collectionMode))
                    .put("receive_timestamp", wrapper.getReceiveTimestamp())
                    .put("receive_elapsed_realtime", wrapper.getReceiveElapsedRealtime())
                    .put("provider", location.getProvider())
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("time", location.getTime());
            if (location.hasAccuracy()) {
                json.put("accuracy", location.getAccuracy());
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String serialize(ReportData2 report) {
        try {
            JSONObject json = new JSONObject()
                    .put("timestamp", report.getTimestamp())
                    .put("elapsed_realtime", report.getElapsedRealtime());
            if (report.getReportId() != null) {
                json.put("report_id", report.getReportId());
            }
            if (report.getLocations() != null) {
                json.put("locations", report.getLocations());
            }
            if (report.getCells() != null) {
                json.put("cells", report.getCells());
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
