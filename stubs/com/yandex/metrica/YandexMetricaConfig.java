package com.yandex.metrica;

/** Stand-in for the maker's Metrica config of the app's main reporter. */
public class YandexMetricaConfig {
    public final String apiKey;
    public final Integer maxReportsInDatabaseCount;

    protected YandexMetricaConfig(Builder builder) {
        if (builder.apiKey == null || builder.apiKey.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        this.apiKey = builder.apiKey;
        this.maxReportsInDatabaseCount = builder.maxReportsInDatabaseCount;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /** A builder holding the config's values, to change some. */
    public static Builder createBuilderFromConfig(YandexMetricaConfig config) {
        Builder builder = new Builder(config.apiKey);
        builder.maxReportsInDatabaseCount = config.maxReportsInDatabaseCount;
        return builder;
    }

    public static class Builder {
        protected final String apiKey;
        protected Integer maxReportsInDatabaseCount;

        protected Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withMaxReportsInDatabaseCount(int count) {
            this.maxReportsInDatabaseCount = count;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
