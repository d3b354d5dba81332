package com.yandex.metrica.impl.core;

import org.json.JSONObject;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a report another process left as a JSON file. */
public class ReportFile {
    private final JSONObject json;

    public ReportFile(JSONObject json) {
        this.json = json;
    }

    public String getPackageName() {
        return json.optString("package_name", null);
    }

    public String getApiKey() {
        return json.optString("api_key", null);
    }

    public int getPid() {
        return json.optInt("pid");
    }

    public String getPsid() {
        return json.optString("psid", null);
    }

    public int getSessionType() {
        return json.optInt("session_type");
    }

    public long getSessionId() {
        return json.optLong("session_id");
    }

    public String getEventName() {
        return json.optString("event_name", null);
    }

    public int getEventId() {
        return json.optInt("event_type");
    }

    public String getEventValue() {
        return json.optString("event_value", null);
    }

    public long getEventTimestamp() {
        return json.optLong("event_timestamp");
    }
}
