package ru.yandex.speechkit.gui;

/** Stand-in for the maker's SpeechKit recognition content of the voice dialog (missing from the checkout). */
public class RecognitionFragment extends ContentFragment {
    public static final String TAG = "RecognitionFragment";
}
