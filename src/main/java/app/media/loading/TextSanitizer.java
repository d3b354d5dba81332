/*
 * Cleans text by trimming whitespace from both ends, keeping at most 10000 characters, and
 * collapsing runs of blank lines so that at most two newlines remain in a row. A null input
 * throws.
 */
package app.media.loading;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

public final class TextSanitizer {
    public static final Regex fourNewlines = new Regex("\n\n\n\n");
    public static final Regex threeNewlines = new Regex("\n\n\n");

    public static final String sanitize(CharSequence input) {
        if (input != null) {
            CharSequence trimmed = kotlin.text.StringsKt.trim(input);
            int limit = 10000;
            if (trimmed == null) {
                Intrinsics.checkNotNullParameter(null, "$this$take");
                throw null;
            }
            int length = trimmed.length();
            // Takes the first 10000 characters, and shorter text is kept whole.
            CharSequence text = trimmed.subSequence(0, limit > length ? length : limit);
            // Collapse longer runs of newlines until at most two remain in a row
            while (fourNewlines.containsMatchIn(text)) {
                text = fourNewlines.replace(text, "\n\n");
            }
            // A final pass shortens any run of three to two. For example, five newlines become
            // three in the loop, and then two here.
            return threeNewlines.replace(text, "\n\n");
        }
        Intrinsics.checkNotNullParameter(null, "$this$sanitize");
        throw null;
    }
}
