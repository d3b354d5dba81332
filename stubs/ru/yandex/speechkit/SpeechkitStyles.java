package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit style table (missing from the checkout): ids of res/values/speechkit.xml. */
public final class SpeechkitStyles {
    public static final int nightTheme = R.style.SpeechkitNightTheme;

    private SpeechkitStyles() {
    }
}
