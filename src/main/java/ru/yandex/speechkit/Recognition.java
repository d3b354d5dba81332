/*
 * Result of one recognition: the hypotheses, the biometry, and a request id that stays null when
 * the two-argument constructor is used. getBestResultText reads its text from the first
 * hypothesis.
 */
package ru.yandex.speechkit;

public class Recognition {

    private RecognitionHypothesis[] hypotheses;

    private Biometry biometry;

    private String requestId;

    public Recognition(RecognitionHypothesis[] hypotheses, Biometry biometry) {
        this.hypotheses = hypotheses;
        this.biometry = biometry;
    }

    public Recognition(RecognitionHypothesis[] hypotheses, String requestId, Biometry biometry) {
        this(hypotheses, biometry);
        this.requestId = requestId;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it are seen here.
     */
    public RecognitionHypothesis[] getHypotheses() {
        return hypotheses;
    }

    public String getBestResultText() {
        // Index 0 is taken as the best hypothesis, and an empty array yields "" instead of an
        // index error.
        if (hypotheses.length > 0) {
            return hypotheses[0].getNormalized();
        }
        else {
            return "";
        }
    }

    public Biometry getBiometry() {
        return biometry;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "Recognition{" +
                "hypotheses=" + java.util.Arrays.toString(hypotheses) +
                "'biometry=" + biometry +
                "'requestId='" + requestId +
                "'}";
    }
}
