/*
 * Guides entry of a card expiry date as MM/YY and tracks the parsed month and year. filter pads
 * the month and inserts the slash, rejecting edits that break the pattern. beforeTextChanged
 * clears the state and afterTextChanged refills it from the parser, so text that fails to parse
 * leaves month and year at 0, which isValid rejects.
 */
package com.yandex.auth.wallet.ui;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.yandex.auth.wallet.util.ExpiryDateParser;

import java.util.Date;
import java.util.Locale;

public final class ExpiryDateFilter implements ValidatedInput {
    public int mMonth;
    public int mYear;
    public boolean mIsComplete;

    private String formatMonth() {
        return String.format(Locale.US, "%02d", mMonth);
    }

    private String formatYear() {
        return String.format(Locale.US, "%04d", mYear);
    }

    @Override
    public String getValue() {
        // Example: month 3 of 2027 gives "03/27".
        return String.format(Locale.US, "%02d/%02d", mMonth, mYear % 100);
    }

    @Override
    public void afterTextChanged(Editable s) {
        mIsComplete = s.length() >= 5;
        Date date = ExpiryDateParser.parse(s.toString());
        if (date == null) {
            return;
        }

        // Date months start at 0 and getYear counts from 1900, hence the + 1 here and the + 1900
        // below.
        mMonth = 1 + date.getMonth();
        mYear = date.getYear();
        if (mYear < 1900) {
            mYear += 1900;
        }
    }

    @Override
    public boolean isComplete() {
        return mIsComplete;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mMonth = 0;
        mYear = 0;
        mIsComplete = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean isValid() {
        if (mMonth <= 0 || mMonth > 12) {
            return false;
        }

        Date now = new Date();
        if (mYear > now.getYear() + 1900 + 15) {
            return false;
        }

        // Accepts from the current month up to 15 years ahead: if now is March of year Y, March Y
        // passes, February Y fails and any month of Y + 16 fails.
        return mYear > now.getYear() + 1900 || (mYear == now.getYear() + 1900 && mMonth >= now.getMonth() + 1);
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        SpannableStringBuilder result = new SpannableStringBuilder(source);
        // A first digit of 2 to 9 can only be a one-digit month, so it is padded: "5" becomes
        // "05".
        if (destStart == 0 && result.length() > 0 && '1' < result.charAt(0) && result.charAt(0) <= '9') {
            result.insert(0, "0");
            sourceEnd++;
        }
        int replacedLength = destEnd - destStart;
        // When the edit reaches or crosses offset 2, a slash goes at that offset unless one is
        // already there. Example: after "0", typing "5" at 1 gives position 1 == sourceEnd, so
        // "5/" is inserted and the field shows "05/".
        if (destStart - replacedLength <= 2 && destStart + sourceEnd - replacedLength >= 2) {
            int position = 2 - destStart;
            if (position == sourceEnd || (position >= 0 && position < sourceEnd && result.charAt(position) != '/')) {
                result.insert(position, "/");
                sourceEnd++;
            }
        }
        String newValue = new SpannableStringBuilder(dest).replace(destStart, destEnd, result, sourceStart, sourceEnd).toString();
        // Checks on the would-be text: month 01 to 12, digits at offsets 3 and 4, at most five
        // characters; any failure rejects the whole edit.
        if (newValue.length() > 0 && (newValue.charAt(0) < '0' || '1' < newValue.charAt(0))) {
            return "";
        }
        if (newValue.length() >= 2) {
            if (newValue.charAt(0) == '0' && (newValue.charAt(1)  < '1'  || '9' < newValue.charAt(1))) return "";
            if (newValue.charAt(0) != '0' && (newValue.charAt(1)  < '0'  || '2' < newValue.charAt(1))) return "";
        }
        if (newValue.length() >= 4 && (newValue.charAt(3) < '0' || '9' < newValue.charAt(3))) return "";
        if (newValue.length() >= 5 && (newValue.charAt(4) < '0' || '9' < newValue.charAt(4))) return "";
        if (newValue.length() > 5) return "";
        return result;
    }
}
