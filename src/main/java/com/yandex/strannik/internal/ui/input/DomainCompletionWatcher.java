/*
 * Completes an email address in editable text. A ForegroundColorSpan marks the suggested tail:
 * everything before its start is user input, everything from it on is completion. afterTextChanged
 * drops the old tail, adds "@" if it is missing, and completes the domain from alternatives before
 * re-marking the tail. onSpanChanged keeps the cursor from moving into the tail. Two flags stop
 * the watcher's own edits from re-entering these callbacks.
 */
package com.yandex.strannik.internal.ui.input;

import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

public final class DomainCompletionWatcher implements SpanWatcher, TextWatcher {

    /**
     * Only the first color span found is removed.
     */
    public static void removeColorSpan(Spannable spannable) {
        ForegroundColorSpan[] colorSpans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);

        if (colorSpans.length > 0) {
            spannable.removeSpan(colorSpans[0]);
        }
    }

    /**
     * Returns the start of the first color span, or the text length when there is none, so a text
     * without a span counts as all user input.
     */
    public static int getColorSpanStart(Spannable spannable) {
        ForegroundColorSpan[] colorSpans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
        int colorSpanPosition = spannable.length();

        if (colorSpans != null && colorSpans.length > 0) {
            colorSpanPosition = spannable.getSpanStart(colorSpans[0]);
        }
        return colorSpanPosition;
    }

    public final String[] alternatives;

    /**
     * Set while afterTextChanged edits the text, because those edits fire this watcher again.
     */
    public boolean inTextChange = false;

    /**
     * Set while onSpanChanged moves the selection, because setSpan fires onSpanChanged again.
     */
    public boolean inSpanChange = false;

    public final int spanColor;

    public DomainCompletionWatcher(String[] alternatives, int spanColor) {
        this.alternatives = alternatives;
        this.spanColor = spanColor;
    }

    @Override
    public final void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public final void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public final void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (inSpanChange) {
            return;
        }
        // keep the selection from moving past the start of the completed part
        inSpanChange = (what == Selection.SELECTION_END || what == Selection.SELECTION_START);
        if (inSpanChange) {
            int colorSpanPosition = getColorSpanStart(text);
            if (colorSpanPosition < nstart) {
                text.setSpan(what, colorSpanPosition, colorSpanPosition, Spanned.SPAN_POINT_POINT);
            }
            inSpanChange = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable e) {
        if (inTextChange) {
            return;
        }
        inTextChange = true;

        // find position of color span and pick substring after the '@' till color span
        int colorSpanPosition = getColorSpanStart(e);
        // A tail starting at 0 means the user has removed all of their own text, so any leftover
        // completion is cleared.
        if (colorSpanPosition == 0) {
            if (e.length() > 0) {
                e.clear();
            }
            inTextChange = false;
            return;
        }
        e.delete(colorSpanPosition, e.length());
        // The "@" is searched only in the user's part because the old tail was deleted just above.
        int atPosition = TextUtils.indexOf(e, "@");
        if (atPosition < 0) {
            // The appended "@" sits at colorSpanPosition, so it ends up inside the colored tail
            // rather than in user input.
            e.append("@");
            atPosition = e.length() - 1;
        }
        int domainNameStart = atPosition + 1;
        // With alternatives {"aa", "ab"} and user text "u@a": the tail start is 3, "@" is at 1 and
        // the domain starts at 2. The typed "a" matches "aa", the text becomes "u@aa", and the
        // span covers 3 to 4.
        if (domainNameStart > 0 && colorSpanPosition > domainNameStart) {
            // complete the typed domain part with the first matching alternative
            CharSequence seq = TextUtils.substring(e, domainNameStart, colorSpanPosition);
            int i = 0;
            for (int size = alternatives.length; i < size; ++i) {
                // The first alternative in array order wins; if none matches, the text stays as
                // typed and the span below covers an empty range.
                if (alternatives[i].startsWith(seq.toString())) {
                    if (alternatives[i] != null) {
                        e.replace(domainNameStart, e.length(), alternatives[i]);
                    }
                    break;
                }
            }
        } else {
            // Nothing typed after the "@" yet, so the first alternative is appended in full.
            e.append(this.alternatives[0]);
        }
        // add color span if it was removed
        int length = e.length();
        ForegroundColorSpan[] colorSpans = e.getSpans(0, length, ForegroundColorSpan.class);
        // The existing span object is reused when present, so it is not added twice; its new range
        // runs from the end of user input to the end of the text.
        if (colorSpans == null || colorSpans.length <= 0) {
            e.setSpan(new ForegroundColorSpan(spanColor), colorSpanPosition, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            e.setSpan(colorSpans[0], colorSpanPosition, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        inTextChange = false;
    }
}
