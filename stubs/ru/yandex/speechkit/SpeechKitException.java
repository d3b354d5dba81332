package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit exception (missing from the checkout): SpeechKit could not start. */
public class SpeechKitException extends Exception {
    public SpeechKitException(Throwable cause) {
        super(cause);
    }
}
