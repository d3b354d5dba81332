/*
 * Holds one report's values: wall-clock and elapsed-realtime timestamps, a report id, and JSON
 * arrays of locations and cells. LocationReportController fills it and ReportSender2 serializes
 * it.
 */
package com.yandex.metrica.impl.core;

import org.json.JSONArray;

public class ReportData2 {
    public long timestamp;
    public JSONArray locationsArray;
    /**
     * Boxed Long, so null is a possible value.
     */
    public Long reportId;
    public JSONArray cellsArray;
    public long elapsedRealtime;

    public Long getReportId() {
        return reportId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public void setLocations(JSONArray locationsArray) {
        this.locationsArray = locationsArray;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    public void setCells(JSONArray cellsArray) {
        this.cellsArray = cellsArray;
    }

    public JSONArray getLocations() {
        return locationsArray;
    }

    public JSONArray getCells() {
        return cellsArray;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }
}
