package ru.yandex.speechkit;

/** Stand-in for the maker's SpeechKit recognised word (missing from the checkout): text and confidence. */
public class RecognitionWord {
    private final String text;
    private final float confidence;

    public RecognitionWord(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }
}
