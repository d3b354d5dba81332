package com.yandex.metrica;

/** Stand-in for the maker's Metrica config of the app's main reporter. */
public class YandexMetricaConfig {
    public final String apiKey;

    protected YandexMetricaConfig(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        protected final String apiKey;

        protected Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
