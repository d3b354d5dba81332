package com.yandex.metrica;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's Metrica main config with the SDK-internal options (crash reporting, pulse, custom hosts). */
public class YandexMetricaInternalConfig extends YandexMetricaConfig {
    public final Boolean crashReporting;
    public final PulseConfig pulseConfig;
    public final List<String> customHosts;

    protected YandexMetricaInternalConfig(Builder builder) {
        super(builder);
        this.crashReporting = builder.crashReporting;
        this.pulseConfig = builder.pulseConfig;
        this.customHosts = builder.customHosts;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static Builder createBuilderFromConfig(YandexMetricaInternalConfig config) {
        Builder builder = createBuilderFromPublicConfig(config);
        builder.crashReporting = config.crashReporting;
        builder.pulseConfig = config.pulseConfig;
        builder.customHosts = config.customHosts;
        return builder;
    }

    public static Builder createBuilderFromPublicConfig(YandexMetricaConfig config) {
        Builder builder = new Builder(config.apiKey);
        builder.maxReportsInDatabaseCount = config.maxReportsInDatabaseCount;
        return builder;
    }

    /** The config as an internal one (the same object when it already is). */
    public static YandexMetricaInternalConfig from(YandexMetricaConfig config) {
        return config instanceof YandexMetricaInternalConfig
                ? (YandexMetricaInternalConfig) config : createBuilderFromPublicConfig(config).build();
    }

    public static class Builder extends YandexMetricaConfig.Builder {
        private Boolean crashReporting;
        private PulseConfig pulseConfig;
        private List<String> customHosts;

        protected Builder(String apiKey) {
            super(apiKey);
        }

        public Builder withCrashReporting(boolean enabled) {
            this.crashReporting = enabled;
            return this;
        }

        public Builder withPulseConfig(PulseConfig config) {
            this.pulseConfig = config;
            return this;
        }

        public Builder withCustomHosts(List<String> hosts) {
            this.customHosts = hosts == null ? null : new ArrayList<>(hosts);
            return this;
        }

        @Override
        public Builder withMaxReportsInDatabaseCount(int count) {
            super.withMaxReportsInDatabaseCount(count);
            return this;
        }

        @Override
        public YandexMetricaInternalConfig build() {
            return new YandexMetricaInternalConfig(this);
        }
    }
}
