package com.yandex.metrica;

/** Stand-in for the maker's Metrica main config with the SDK-internal options the app sets (crash reporting, pulse). */
public class YandexMetricaInternalConfig extends YandexMetricaConfig {
    public final Boolean crashReporting;
    public final PulseConfig pulseConfig;

    protected YandexMetricaInternalConfig(Builder builder) {
        super(builder.apiKey);
        this.crashReporting = builder.crashReporting;
        this.pulseConfig = builder.pulseConfig;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder extends YandexMetricaConfig.Builder {
        private Boolean crashReporting;
        private PulseConfig pulseConfig;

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

        @Override
        public YandexMetricaInternalConfig build() {
            return new YandexMetricaInternalConfig(this);
        }
    }
}
