package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit dimension table (missing from the checkout): ids of res/values/speechkit.xml. */
public final class SpeechkitDimens {
    public static final int waveAmplitude = R.dimen.speechkit_wave_amplitude;

    private SpeechkitDimens() {
    }
}
