package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): which reporter (API key) a network queue sends for. */
public class ReportConfig {
    public final String apiKey;

    public ReportConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public String toString() {
        return apiKey == null ? "main" : apiKey.length() > 8 ? apiKey.substring(0, 8) : apiKey;
    }
}
