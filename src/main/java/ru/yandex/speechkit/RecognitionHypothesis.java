/*
 * One candidate transcript: its words, normalized text and confidence. The public constructor
 * keeps the words array as given, while the private one starts from an empty array. addWords
 * appends further words by building a new merged array rather than changing the old one.
 */
package ru.yandex.speechkit;

import java.util.Arrays;

public final class RecognitionHypothesis {

    private RecognitionWord[] words;

    private String normalized;

    /**
     * Package-private, so other classes in this package can read or set it directly, not only
     * through getConfidence.
     */
    float confidence;

    public RecognitionHypothesis(RecognitionWord[] words, String normalized, float confidence) {
        this.words = words;
        this.normalized = normalized;
        this.confidence = confidence;
    }

    private RecognitionHypothesis(String normalized, float confidence) {
        this.normalized = normalized;
        this.confidence = confidence;

        this.words = new RecognitionWord[0];
    }

    /**
     * When no words are stored yet, the argument array itself is kept. Otherwise a new array of
     * the combined length holds the old words and then the new ones, so 2 stored plus 3 added
     * gives 5.
     */
    private void addWords(RecognitionWord[] words) {
        if (this.words == null) {
            this.words = words;
            return;
        }

        RecognitionWord[] mergedWords = new RecognitionWord[this.words.length + words.length];
        System.arraycopy(this.words, 0, mergedWords, 0, this.words.length);
        System.arraycopy(words, 0, mergedWords, this.words.length, words.length);

        this.words = mergedWords;
    }

    public RecognitionWord[] getWords() {
        return words;
    }

    public String getNormalized() {
        return normalized;
    }

    public float getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        return "RecognitionHypothesis{" +
                "words=" + Arrays.toString(words) +
                ", normalized='" + normalized + '\'' +
                ", confidence=" + confidence +
                '}';
    }
}
