package com.yandex.metrica;

import java.util.Map;

/** Stand-in for the maker's Metrica callback of a startup-parameters request (the SDK's wrappers call it). */
public interface IParamsCallback {
    enum Reason {
        UNKNOWN,
        NETWORK,
        INVALID_RESPONSE
    }

    /** The startup parameters (a field is null when the answer had none). */
    class Result {
        public final String deviceId;
        public final String uuid;
        public final String reportAdUrl;
        public final String getAdUrl;
        public final String deviceIdHash;
        public final Map<String, String> clids;

        public Result(String deviceId, String uuid, String reportAdUrl, String getAdUrl, String deviceIdHash, Map<String, String> clids) {
            this.deviceId = deviceId;
            this.uuid = uuid;
            this.reportAdUrl = reportAdUrl;
            this.getAdUrl = getAdUrl;
            this.deviceIdHash = deviceIdHash;
            this.clids = clids;
        }
    }

    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);
}
