package bidi;

import java.text.Bidi;

/** Stand-in for the maker's SpeechKit text-direction helper (missing from the checkout): whether a text reads right to left. */
public final class TextDirectionChecker {
    private static final TextDirectionChecker INSTANCE = new TextDirectionChecker();

    private TextDirectionChecker() {
    }

    public static TextDirectionChecker getInstance() {
        return INSTANCE;
    }

    public boolean isRtl(String text) {
        return !new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight();
    }
}
