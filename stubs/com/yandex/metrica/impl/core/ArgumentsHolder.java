package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the arguments a request config is made for. */
public final class ArgumentsHolder {
    private ArgumentsHolder() {
    }

    /** The app version and keys of a request. */
    public static final class Arguments {
        public final String versionName;
        public final String sessionKey;
        public final String appId;

        public Arguments(String versionName, String sessionKey, String appId) {
            this.versionName = versionName;
            this.sessionKey = sessionKey;
            this.appId = appId;
        }
    }
}
