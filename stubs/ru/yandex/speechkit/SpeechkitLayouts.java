package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit layout table (missing from the checkout): ids of res/layout/speechkit_recognizer.xml. */
public final class SpeechkitLayouts {
    public static final int recognizerLayout = R.layout.speechkit_recognizer;

    private SpeechkitLayouts() {
    }
}
