package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit log levels (missing from the checkout). */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
