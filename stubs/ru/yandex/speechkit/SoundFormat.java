package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit audio formats (missing from the checkout). */
public enum SoundFormat {
    PCM,
    OPUS
}
