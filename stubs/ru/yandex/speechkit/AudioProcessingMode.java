package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit audio processing mode (missing from the checkout): its numeric value. */
public class AudioProcessingMode {
    private final int value;

    public AudioProcessingMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
