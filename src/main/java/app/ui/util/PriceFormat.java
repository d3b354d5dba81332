/*
 * Converts amounts in hundredths to whole units by dividing by 100, so 1250 gives 12.5, and
 * formats them with one shared DecimalFormat: at most two fraction digits, no grouping, and the
 * symbols SupportHelper supplies.
 */
package app.ui.util;

import java.text.DecimalFormat;

import app.drive.common.SupportHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PriceFormat {
    public static final DecimalFormat priceFormat = new DecimalFormat("##########.##", SupportHelper.INSTANCE.getRussianFormatSymbols());

    public static final double centsToUnits(double cents) {
        return cents / 100.0d;
    }

    public static final float centsToFloat(int cents) {
        return cents / 100.0f;
    }

    public static final String formatFloatPrice(float price) {
        // The float is boxed and formatted through its double value, so 19.99f, which widens to
        // 19.98999977…, still rounds back to 19.99 at two digits.
        String format = priceFormat.format(Float.valueOf(price));
        Intrinsics.checkNotNullExpressionValue(format, "priceFormat.format(this)");
        return format;
    }

    public static final String formatPrice(double price) {
        String format = priceFormat.format(price);
        Intrinsics.checkNotNullExpressionValue(format, "priceFormat.format(this)");
        return format;
    }
}
