package com.yandex.metrica;

/** Stand-in for the maker's Metrica config of a reporter (one API key); the SDK's ReporterInternalConfig extends it. */
public class ReporterConfig {
    public final String apiKey;
    public final Integer sessionTimeout;
    public final Boolean logs;
    public final Boolean statisticsSending;
    public final Integer maxReportsInDatabaseCount;

    public ReporterConfig(ReporterConfig config) {
        this.apiKey = config.apiKey;
        this.sessionTimeout = config.sessionTimeout;
        this.logs = config.logs;
        this.statisticsSending = config.statisticsSending;
        this.maxReportsInDatabaseCount = config.maxReportsInDatabaseCount;
    }

    public ReporterConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.sessionTimeout = builder.sessionTimeout;
        this.logs = builder.logs;
        this.statisticsSending = builder.statisticsSending;
        this.maxReportsInDatabaseCount = builder.maxReportsInDatabaseCount;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /** A builder holding the config's values, to change some. */
    public static Builder createBuilderFromConfig(ReporterConfig config) {
        Builder builder = new Builder(config.apiKey);
        builder.sessionTimeout = config.sessionTimeout;
        builder.logs = config.logs;
        builder.statisticsSending = config.statisticsSending;
        builder.maxReportsInDatabaseCount = config.maxReportsInDatabaseCount;
        return builder;
    }

    public static class Builder {
        public final String apiKey;
        public Integer sessionTimeout;
        public Boolean logs;
        public Boolean statisticsSending;
        public Integer maxReportsInDatabaseCount;

        public Builder(String apiKey) {
            if (apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("API key must not be empty");
            }
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            this.logs = true;
            return this;
        }

        public Builder withSessionTimeout(int timeout) {
            this.sessionTimeout = timeout;
            return this;
        }

        public Builder withStatisticsSending(boolean enabled) {
            this.statisticsSending = enabled;
            return this;
        }

        public Builder withMaxReportsInDatabaseCount(int count) {
            this.maxReportsInDatabaseCount = count;
            return this;
        }

        public ReporterConfig build() {
            return new ReporterConfig(this);
        }
    }
}
