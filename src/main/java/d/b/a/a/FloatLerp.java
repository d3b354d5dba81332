package d.b.a.a;

/**
 * The string-building steps of toString() under their second merged name (see {@link a}).
 */
public final class FloatLerp {
    private FloatLerp() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    /** Appends the value and the suffix and gives the whole text. */
    public static String a(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
