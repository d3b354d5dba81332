package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): who a report is from and for (package, API key, process, session). */
public class ReportRequest {
    private final String packageName;
    private final String apiKey;
    private final int pid;
    private final String psid;
    private final int sessionType;
    private final long sessionId;

    private ReportRequest(String packageName, String apiKey, int pid, String psid, int sessionType, long sessionId) {
        this.packageName = packageName;
        this.apiKey = apiKey;
        this.pid = pid;
        this.psid = psid;
        this.sessionType = sessionType;
        this.sessionId = sessionId;
    }

    public static ReportRequest create(String packageName, String apiKey, int pid, String psid, int sessionType, long sessionId) {
        return new ReportRequest(packageName, apiKey, pid, psid, sessionType, sessionId);
    }

    /** Null when the bundle carries no API key. */
    public static ReportRequest fromBundle(BundleWrapper wrapper) {
        if (wrapper == null || wrapper.bundle == null || wrapper.bundle.getString("api_key") == null) {
            return null;
        }
        android.os.Bundle b = wrapper.bundle;
        return new ReportRequest(b.getString("package_name"), b.getString("api_key"), b.getInt("pid"), b.getString("psid"),
                b.getInt("session_type"), b.getLong("session_id"));
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getPid() {
        return pid;
    }

    public String getPsid() {
        return psid;
    }
}
