/*
 * Converts bracketed markup into a styled SpannableStringBuilder. format repeatedly finds the
 * leftmost tag pair with tagPattern, attaches spans to its content according to the tag name, then
 * cuts both tags out of the text. Link tags use UrlSpan, which hands the tag value to the caller's
 * listener and blocks repeat clicks until a ClickReenableTask, posted on the clicked view, lifts
 * the block. Font tags use CustomTypefaceSpan with identifiers from FontIds.
 */
package app.ui.markup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

import app.internet.CustomTypefaceSpan;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.drive.common.ColorRes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns "[tag=value]text[/tag]" markup into spans.
 * Supported tags: url, b, r, m, i, color.
 */
public final class TagFormatter {
    /**
     * (?s) lets the dot cross newlines, so tagged text may span lines. Group 2 is the name, group
     * 3 the optional value after '=', and group 4 the content, taken lazily up to the first
     * closing tag. \2 makes the closing name equal the opening one, so "[b]x[/i]" does not match.
     */
    public static final Regex tagPattern = new Regex("(?s)(\\[([^=]+?)=?(.*?)])(.*?)(\\[/\\2])");

    public static final TagFormatter instance = new TagFormatter();

    public static final class UrlSpan
            extends ClickableSpan {

        public final String url;
        public final Function1<String, Unit> urlClickListener;
        /**
         * Set false by a click and back to true by ClickReenableTask, so a quick double tap calls
         * the listener once.
         */
        public boolean clickable;

        public UrlSpan(@NotNull final String url, @NotNull final Function1<? super String, Unit> urlClickListener) {
            super();

            if (url == null) {
                // checkNotNullParameter throws when given null, so the throw null after it is not
                // reached; the same guard covers every parameter below.
                Intrinsics.checkNotNullParameter(null, "url");
                throw null;
            }

            if (urlClickListener == null) {
                Intrinsics.checkNotNullParameter(null, "urlClickListener");
                throw null;
            }

            this.url = url;
            this.urlClickListener = (Function1<String, Unit>) urlClickListener;
            this.clickable = true;
        }

        @Override
        public void onClick(@NotNull final View view) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }

            if (!clickable) return;

            this.urlClickListener.invoke(this.url);

            // Ignore further clicks for half a second
            clickable = false;
            // The delayed task holds the span only weakly, so a pending re-enable does not keep a
            // discarded span reachable; if the span was collected, the task does nothing.
            final WeakReference<UrlSpan> reference = new WeakReference<>(this);
            view.postDelayed(new ClickReenableTask(reference), 500L);
        }

        /**
         * Leaving the paint untouched drops ClickableSpan's default link color and underline, so
         * format controls both through separate spans.
         */
        @Override
        public void updateDrawState(@NotNull final TextPaint ds) {
            if (ds == null) {
                Intrinsics.checkNotNullParameter(null, "ds");
                throw null;
            }
            // Text appearance is left to the other spans
        }

        private static final class ClickReenableTask implements Runnable {
            private final WeakReference<UrlSpan> reference;

            ClickReenableTask(final WeakReference<UrlSpan> reference) {
                this.reference = reference;
            }

            @Override
            public final void run() {
                final UrlSpan span = this.reference.get();
                if (span != null)
                    span.clickable = true;
            }
        }
    }

    /**
     * Returns the trimmed source with each matched tag pair removed and its content styled; text
     * without tags comes back trimmed and unstyled.
     */
    public final SpannableStringBuilder format(@NotNull final Context context, @NotNull final String source, @NotNull final Function1<? super String, Unit> urlClickListener) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "source");
            throw null;
        }

        if (urlClickListener == null) {
            Intrinsics.checkNotNullParameter(null, "urlClickListener");
            throw null;
        }

        //Trim surrounding whitespace before parsing tags
        SpannableStringBuilder formattedString = new SpannableStringBuilder(StringsKt.trim(source));

        // Each pass handles the leftmost pair and deletes both of its tags, so the text shrinks
        // until find returns null. The search restarts at 0 because deletions shift every later
        // offset. Example: "[b][i]x[/i][/b]" first makes "[i]x[/i]" bold, then the next pass makes
        // x italic as well.
        while (true) {
            MatchResult matchByGroupsNames = tagPattern.find(formattedString, 0);

            if (matchByGroupsNames == null)
                break;

            if (matchByGroupsNames.getGroups().size() != 6)
                break;

            // 1: opening tag, 2: tag name, 3: tag value, 4: content, 5: closing tag
            MatchGroupCollection groups = matchByGroupsNames.getGroups();

            MatchGroup startTag = groups.get(1);
            MatchGroup endTag = groups.get(5);
            MatchGroup tagNameGroup = groups.get(2);
            String tagName = tagNameGroup != null ? tagNameGroup.getValue() : null;
            MatchGroup tagValueGroup = groups.get(3);
            String tagValue =  tagValueGroup != null ? tagValueGroup.getValue() : null;

            if (startTag == null || endTag == null)
                break;

            @Nullable MatchGroup contentGroup = groups.get(4);

            if (contentGroup != null) {
                // Start and exclusive end of the content in the current text; in "a[b]xy[/b]" the
                // content range is 4..5, giving 4 and 6.
                int length = contentGroup.getRange().getFirst();

                int cLength = contentGroup.getRange().getLast() + 1;

                // Only the b, r and m branch uses this: "[b=18]Hi[/b]" gives bold text at 18,
                // while a non-numeric value gives null and no size span.
                Integer textSize = tagValue != null ? StringsKt.toIntOrNull(tagValue) : null;

                // Tag names other than url, b, r, m, i and color get no span, but their tags are
                // still stripped below.
                if (Intrinsics.areEqual(tagName, "url") && (tagValue != null)) {
                    formattedString.setSpan(new UrlSpan(tagValue, urlClickListener), length, cLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    formattedString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.dark_blue)), length, cLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Values starting with "tel" (case-sensitive) keep the link color but get no
                    // underline.
                    if (!StringsKt.startsWith(tagValue, "tel", false))
                        formattedString.setSpan(new UnderlineSpan(), length, cLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if (!Intrinsics.areEqual(tagName, "b") && !Intrinsics.areEqual(tagName, "r") && !Intrinsics.areEqual(tagName, "m")) {
                    if (Intrinsics.areEqual(tagName, "i")) {
                        formattedString.setSpan(new StyleSpan(Typeface.ITALIC), length, cLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (Intrinsics.areEqual(tagName, "color") && (tagValue != null)) {
                        int color;

                        try {
                            // Example: "#FF000080" parses as alpha FF, red 00, green 00, blue 80,
                            // and the reordering below turns it into alpha 80 and red FF, a
                            // half-transparent red. Seven-character "#RRGGBB" values and named
                            // colors stay as parsed.
                            color = Color.parseColor(tagValue);

                            // #RRGGBBAA is parsed as #AARRGGBB, move the channels back in place
                            if (tagValue.length() > 7 && tagValue.charAt(0) == '#')
                                color = Color.argb(Color.blue(color), Color.alpha(color), Color.red(color), Color.green(color));

                        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                            // An unparseable or empty value still colors the text, using black.
                            color = Color.BLACK;
                        }

                        formattedString.setSpan(new ForegroundColorSpan(color), length, cLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else {
                    CustomTypefaceSpan fontSpan;
                    selectFont:
                    {
                        if (tagName != null) {
                            // A one-character String's hashCode equals its char code, 98 for b and
                            // 109 for m; the equals check keeps other names with the same hash
                            // out.
                            switch (tagName.hashCode()) {
                                case 98:
                                    if (tagName.equals("b")) {
                                        fontSpan = new CustomTypefaceSpan(context, FontIds.yandex_sans_bold);
                                        break selectFont;
                                    }
                                    break;
                                case 109:
                                    if (tagName.equals("m")) {
                                        fontSpan = new CustomTypefaceSpan(context, FontIds.yandex_sans_medium);
                                        break selectFont;
                                    }
                                    break;
                            }
                        }
                        // Reached for "r" and whenever no case breaks out of selectFont.
                        fontSpan = new CustomTypefaceSpan(context, FontIds.yandex_sans_regular);
                    }

                    formattedString.setSpan(fontSpan, length, cLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (textSize != null) {
                        // The true argument makes the size count in dp rather than pixels.
                        formattedString.setSpan(new AbsoluteSizeSpan(textSize, true), length, cLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The closing tag goes first because it lies after the opening one; removing the
            // opening tag first would shift the closing tag left and leave its captured range
            // stale. The builder moves spans already set, so "a[b]xy[/b]" ends as "axy" with the
            // bold span on 1 to 3.
            formattedString = formattedString.replace(endTag.getRange().getFirst(), endTag.getRange().getLast() + 1, "");
            formattedString = formattedString.replace(startTag.getRange().getFirst(), startTag.getRange().getLast() + 1, "");
        }

        return formattedString;
    }
}
