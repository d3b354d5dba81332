/*
 * Filters, formats and checks a card number typed into a text field. filter strips characters
 * other than digits and spaces and cancels any edit that would make the normalized number longer
 * than its detected card type allows. afterTextChanged then stores the normalized number and moves
 * spaces into the grouping for its expected length. isComplete and isValid read only the number
 * stored by the last afterTextChanged.
 */
package com.yandex.auth.wallet.ui;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.yandex.auth.wallet.util.CardNumberNormalizer;
import com.yandex.auth.wallet.util.CardType;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CardNumberFilter implements ValidatedInput {
    public String number;
    public int lastLength = 0;

    /**
     * Maps a length in digits to the indexes in the spaced text where a space belongs; 16 digits
     * gives 4, 9 and 14, as in "1234 5678 9012 3456".
     */
    public static final Map<Integer, List<Integer>> SPACING_POSITIONS;
    public static final int MAX_LENGTH = 16;

    static {
        SPACING_POSITIONS = new androidx.collection.ArrayMap<>();
        SPACING_POSITIONS.put(12, Arrays.asList(4, 9));
        SPACING_POSITIONS.put(13, Arrays.asList(4, 9));
        SPACING_POSITIONS.put(14, Arrays.asList(4, 11));
        SPACING_POSITIONS.put(15, Arrays.asList(4, 11));
        SPACING_POSITIONS.put(16, Arrays.asList(4, 9, 14));
        SPACING_POSITIONS.put(17, Arrays.asList(4, 9, 14));
        SPACING_POSITIONS.put(18, Arrays.asList(4, 9, 14, 19));
        SPACING_POSITIONS.put(19, Arrays.asList(4, 9, 14, 19));
    }

    public static boolean isDigitOrSpace(char c) {
        return Character.isDigit(c) || c == ' ';
    }

    @Override
    public String getValue() {
        return number;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        number = CardNumberNormalizer.normalize(s.toString());

        CardType detectedCardType = CardType.detect(number);
        int detectedLength;
        switch (detectedCardType) {
            case MIR:
            case MASTERCARD:
            case VISA:
            case JCB:
            case DISCOVER:
                detectedLength = 16;
                break;
            case DINERSCLUB:
                detectedLength = 14;
                break;
            case MAESTRO:
            case AMEX:
                detectedLength = 15;
                break;
            case INSUFFICIENT_DIGITS:
                detectedLength = CardType.INSUFFICIENT_DIGITS_LENGTH;
                break;
            default:
                detectedLength = -1;
                break;
        }

        // Falls back to 16 when the type is unknown. Lengths with no table entry, such as above 19,
        // leave the text unformatted.
        int formattedLength = Math.max(detectedLength > 0 ? detectedLength : 16, number.length());

        List<Integer> spacingPositions;
        spacingPositions = SPACING_POSITIONS.get(formattedLength);
        if (spacingPositions == null) {
            return;
        }

        // Walks the editable text itself, so each insert or delete shifts later characters;
        // index-- after a delete makes the loop recheck the character that moved into place.
        // Example with 16: "12345" gets a space inserted at index 4, giving "1234 5".
        for (int index = 0; index < s.length(); index++) {
            char c = s.charAt(index);
            boolean positionForSpace = spacingPositions.contains(index);
            if (positionForSpace) {
                if (c != ' ') {
                    s.insert(index, " ");
                }
            } else {
                if (c == ' ') {
                    s.delete(index, index + 1);
                    index--;
                }
            }
        }
        // Drops a space left at the end, as when "1234 " is typed or the digit after a space is
        // deleted, so the text does not end on a separator.
        if (s.length() > 1 && s.charAt(s.length() - 1) == ' ') {
            s.delete(s.length() - 1, s.length());
        }
    }

    @Override
    public boolean isComplete() {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        CardType cardType = CardType.detect(number);
        // Complete means the length falls within the inclusive range of the card type detected
        // from the number itself.
        return cardType.getLengthRange().first <= number.length() && number.length() <= cardType.getLengthRange().second;
    }

    @Override
    public boolean isValid() {
        if (!isComplete()) {
            return false;
        }
        // Luhn checksum, walking the digits from the last one
        String value = number;
        int[][] luhnDigits = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {0, 2, 4, 6, 8, 1, 3, 5, 7, 9}};
        CharacterIterator iterator = new StringCharacterIterator(value);
        int sum = 0;
        int index = 0;
        for (char c = iterator.last(); c != CharacterIterator.DONE; c = iterator.previous()) {
            if (!Character.isDigit(c)) {
                return false;
            }
            // Row 0 keeps a digit, row 1 holds the doubled digit with its digits summed (7 → 14 →
            // 5), and index & 1 alternates rows from the last digit. Example: "18" sums 8 + 2 =
            // 10, which passes.
            sum += luhnDigits[index & 1][c - '0'];
            index++;
        }
        return sum % 10 == 0;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        SpannableStringBuilder result = new SpannableStringBuilder(source, sourceStart, sourceEnd);
        // Scans backwards so deleting a rejected character does not shift the indexes still to be
        // visited; sourceEnd shrinks to match.
        for (int i = sourceEnd - 1; i >= sourceStart; i--) {
            char c = source.charAt(i);
            boolean isOk = isDigitOrSpace(c);
            if (!isOk) {
                result.delete(i, i + 1);
                sourceEnd--;
            }
        }

        String newValue = new SpannableStringBuilder(dest).replace(destStart, destEnd, result, sourceStart, sourceEnd).toString();
        newValue = CardNumberNormalizer.normalize(newValue);
        CardType cardType = CardType.detect(newValue);
        int maxLength = cardType.getLengthRange().second;
        // An empty result cancels the whole edit rather than trimming it, so a paste that
        // overflows inserts nothing.
        if (newValue.length() > maxLength) {
            return "";
        }

        return result;
    }
}
