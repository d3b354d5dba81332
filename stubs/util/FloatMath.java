package util;

/** Stand-in for the maker's SpeechKit math helper (missing from the checkout). */
public final class FloatMath {
    private FloatMath() {
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
