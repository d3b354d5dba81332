package com.yandex.mapkit.search;

/** Stand-in for the maker's MapKit: one suggestion for typed text, its title and the URI that resolves it. */
public final class SuggestItem {
    private final String title;
    private final String uri;

    public SuggestItem(String title, String uri) {
        this.title = title;
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }
}
