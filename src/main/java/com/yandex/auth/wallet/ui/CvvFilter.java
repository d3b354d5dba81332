/*
 * Limits a code field to three characters and reports it valid, and so complete, only when the
 * last text seen by afterTextChanged has exactly that length.
 */
package com.yandex.auth.wallet.ui;

import android.text.Editable;
import android.text.Spanned;

public final class CvvFilter implements ValidatedInput {
    public String text;
    public int length;

    public CvvFilter() {
        length = 3;
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
    }

    @Override
    public boolean isComplete() {
        return isValid();
    }

    @Override
    public boolean isValid() {
        return text != null && text.length() == length;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        // Length after the edit is the current length minus the replaced span plus the inserted
        // span; an empty insertion counts as 0, so deletions always pass. Example: "12" plus "34"
        // gives 4, so the edit is rejected.
        int newFinalLength = sourceEnd > 0 ? dest.length() - (destEnd - destStart) + sourceEnd - sourceStart : 0;
        return newFinalLength > length ? "" : source;
    }
}
