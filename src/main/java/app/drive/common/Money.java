/*
 * Wraps an amount in kopecks and derives whole-ruble and formatted-price views of it, with value
 * equality on the raw double.
 */
package app.drive.common;

import app.ui.util.PriceFormat;

public final class Money {
    public final double totalKopecks;

    public Money(double totalKopecks) {
        this.totalKopecks = totalKopecks;
    }

    public final double getTotalKopecks() {
        return this.totalKopecks;
    }

    public final String getRublesString() {
        StringBuilder sb = new StringBuilder();
        // Fractional kopecks are dropped first, then the ruble count truncates toward zero:
        // 12345.9 becomes 12345, then 123.45, then "123"; -150 gives -1.
        sb.append(String.valueOf((int) (((double) ((int) this.totalKopecks)) / 100.0d)));
        return sb.toString();
    }

    public final int getRubles() {
        return (int) (((double) ((int) this.totalKopecks)) / 100.0d);
    }

    public final String getFormattedAmount() {
        // Keeps the kopeck part: 12345 becomes 123.45 before PriceFormat formats it.
        return PriceFormat.formatPrice(((double) ((int) this.totalKopecks)) / 100.0d);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, which matches the
            // bit-based hashCode.
            return (obj instanceof Money) && Double.compare(this.totalKopecks, ((Money) obj).totalKopecks) == 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.totalKopecks);
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Money(totalKopecks=");
        sb.append(this.totalKopecks);
        sb.append(")");
        return sb.toString();
    }

    // ---- Used by the trip summary (SummaryView): the amount as the price strings show it.

    public final String format() {
        return getFormattedAmount();
    }
}
