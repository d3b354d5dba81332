/*
 * Maps a card number or BIN prefix to a brand icon drawable id. getBrandIconForBin walks the range
 * table and hands the brand of the matching entry to getBrandIcon. If nothing matches, or the
 * brand is unknown, the result is null.
 */
package app.ui.parking.card;

import com.yandex.mobile.drive.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Detector of bank card icon by its number or BIN
 */
public final class BankCardDetector {
    public static final BankCardDetector INSTANCE = new BankCardDetector();

    /**
     * HashMap iteration order is unspecified, so the entries must stay disjoint; otherwise an
     * overlapping pair would match in arbitrary order. The current entries do not overlap, for
     * example 2200..2204 and 2221..2720.
     */
    public static final java.util.HashMap<BinRange, String> cardBrandRanges = MapsKt.hashMapOf(
        new Pair(new BinRange(4, null), "visa"),
        new Pair(new BinRange(2200, 2204), "mir"),
        new Pair(new BinRange(2221, 2720), "mastercard"),

        new Pair(new BinRange(51, 55), "mastercard"),
        new Pair(new BinRange(50, null), "maestro"),
        new Pair(new BinRange(56, 59), "maestro"),
        new Pair(new BinRange(60, null), "maestro"),
        new Pair(new BinRange(61, null), "maestro"),
        new Pair(new BinRange(63, null), "maestro"),
        new Pair(new BinRange(66, 69), "maestro"));

    public final Integer getBrandIconForBin(String bin) {
        if (bin == null) {
            Intrinsics.checkNotNullParameter(null, "bin");
            throw null;
        }
        // The first entry that matches in hash order wins, and its brand goes to getBrandIcon.
        for (Map.Entry<BinRange, String> entry : cardBrandRanges.entrySet()) {
            BinRange range = entry.getKey();
            String cardBrand = entry.getValue();

            // The digit count of start sets how many leading characters are compared. For example,
            // 2200 compares four characters and 51 compares two.
            String limitStart = String.valueOf(range.start);
            if (range.end == null) {
                // A range without an end matches by text prefix. For example, "4276" starts with
                // "4", giving visa, and "5012" starts with "50", giving maestro.
                if (StringsKt.startsWith(bin, limitStart, false)) {
                    return INSTANCE.getBrandIcon(cardBrand);
                }
            } else {
                // For a range with an end, the leading characters are read as a number. For
                // example, "2201..." against 2200..2204 reads 2201, which is in range, giving mir.
                // The same input against 51..55 reads 22 and misses.
                Integer intValue = StringsKt.toIntOrNull(StringsKt.take(bin, limitStart.length()));
                // An unparsable value skips this entry, so later entries may still
                // match.
                if (intValue == null) {
                    continue;
                }

                int binNumber = intValue;
                // Both bounds are inclusive. For example, "5512" reads 55 against 51..55 and
                // matches mastercard. A BIN shorter than start, such as "2", reads 2 and misses
                // 2200..2204.
                if (binNumber >= range.start &&
                    Intrinsics.compare(binNumber, range.end) <= 0) {
                        return INSTANCE.getBrandIcon(cardBrand);
                    }
            }
        }
        return null;
    }

    /**
     * Matches the brand name ignoring case and returns the boxed drawable id, or null for any
     * other name.
     */
    public final Integer getBrandIcon(String cardBrand) {
        if (StringsKt.equals(cardBrand, "visa", true)) {
            return R.drawable.wallet_bank_card_visa;
        } else if (StringsKt.equals(cardBrand, "mastercard", true)) {
            return R.drawable.wallet_bank_card_mastercard;
        } else if (StringsKt.equals(cardBrand, "maestro", true)) {
            return R.drawable.wallet_bank_card_maestro;
        } else if (StringsKt.equals(cardBrand, "mir", true)) {
            return R.drawable.wallet_bank_card_mir;
        }
        return null;
    }

    /**
     * The key type of the range table. start is required; a null end means prefix matching. Its
     * equals and hashCode compare by value, so equal ranges collide as keys.
     */
    public static final class BinRange {
        public final int start;
        public final Integer end;

        public BinRange(int start, Integer end) {
            this.start = start;
            this.end = end;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof BinRange)) {
                    BinRange that = (BinRange)other;
                    if (this.start == that.start && Intrinsics.areEqual(this.end, that.end)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Combines start and end as start*31 plus end's hash, with 0 for a null end. For example,
         * (51, 55) hashes to 51*31+55 = 1636, and (4, null) hashes to 124.
         */
        public int hashCode() {
            int result = this.start;
            result *= 31;
            Integer end = this.end;
            result += (end != null ? end.hashCode() : 0);
            return result;
        }

        /**
         * Produces text such as "Range(start=51, end=55)", or "end=null" for a prefix range.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Range(start=");
            sb.append(this.start);
            sb.append(", end=");
            sb.append(this.end);
            sb.append(")");
            return sb.toString();
        }
    }
}
