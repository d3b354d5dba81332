package com.yandex.metrica;

/** Stand-in for the maker's Metrica counter settings passed to its service (the service only uses its class loader). */
public class CounterConfiguration implements java.io.Serializable {
    public final String apiKey;

    public CounterConfiguration(String apiKey) {
        this.apiKey = apiKey;
    }
}
