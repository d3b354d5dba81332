package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit recognition model name (missing from the checkout). */
public class OnlineModel {
    private final String name;

    public OnlineModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
