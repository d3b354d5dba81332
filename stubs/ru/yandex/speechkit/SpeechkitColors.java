package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit colour table (missing from the checkout): ids of res/values/speechkit.xml. */
public final class SpeechkitColors {
    public static final int circleFill = R.color.speechkit_circle_fill;

    private SpeechkitColors() {
    }
}
