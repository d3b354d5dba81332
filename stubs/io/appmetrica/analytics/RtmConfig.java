package io.appmetrica.analytics;

/** Stand-in for the maker's AppMetrica RTM config: the environment its reports belong to. */
public class RtmConfig {
    public enum Environment {
        DEVELOPMENT,
        PRODUCTION
    }
}
