package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit language (missing from the checkout): a language tag such as "ru-RU". */
public class Language {
    private final String value;

    public Language(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
