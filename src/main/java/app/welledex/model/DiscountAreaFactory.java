/*
 * Turns an offer's discount-area records into DiscountArea objects for the map.
 * createDiscountAreas walks the records in order, converts their colors through colorWithAlpha,
 * and falls back to the shared empty styles where needed. A record missing its name, center or
 * hint point is reported to the analytics library and dropped. A missing style is also reported,
 * but it is replaced, so the area is still kept. Failures during reporting are swallowed, so one
 * bad record cannot stop the loop.
 */
package app.welledex.model;

import android.graphics.Color;

import com.yandex.mapkit.geometry.Point;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.OfferDiscountAreaDto;

import java.util.ArrayList;
import java.util.List;

import d.i.a.b.e.r.f;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountAreaFactory {
    /**
     * All-zero fallbacks, set in the static block: transparent black for both colors and a stroke
     * width of zero.
     */
    public static final AreaStyle EMPTY_STYLE;
    public static final TextStyle EMPTY_HINT_STYLE;

    /**
     * Parses a hex color, adding the leading # if it is absent, and replaces its alpha with the
     * given alpha scaled to 0–255 and truncated. For example, "ff0000" with 0.5 becomes "#ff0000"
     * with alpha 127, giving 0x7FFF0000. A null or unparsable color falls back to 0, so the result
     * is black at the given alpha.
     */
    public static final int colorWithAlpha(String color, float alpha) {
        int i = 0;
        Integer iParseColor = null;
        if (color != null) {
            if (!kotlin.text.StringsKt.startsWith(color, "#", false)) {
                color = "#" + color;
            }
        } else {
            color = null;
        }
        if (color != null) {
            try {
                iParseColor = Color.parseColor(color);
            } catch (Exception unused) {
            }
        }
        if (iParseColor != null) {
            i = iParseColor.intValue();
        }
        // Any alpha already present in the source string is discarded here.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(i, (int) (alpha * 255.0f));
    }

    /**
     * A null offer is rejected, and a null discountAreas array yields an empty list. The output
     * keeps the order of the input array, minus any skipped records.
     */
    public static final List<DiscountArea> createDiscountAreas(Offer offer) {
        AreaStyle areaStyle;
        TextStyle textStyle;
        List<Point> borders;
        if (offer == null) {
            Intrinsics.checkNotNullParameter(null, "$this$createDiscountAreas");
            throw null;
        }
        OfferDiscountAreaDto[] offerDiscountAreaDtoArr = offer.discountAreas;
        if (offerDiscountAreaDtoArr == null) {
            offerDiscountAreaDtoArr = new OfferDiscountAreaDto[0];
        }
        ArrayList areas = new ArrayList();
        for (OfferDiscountAreaDto offerDiscountAreaDto : offerDiscountAreaDtoArr) {
            String name = offerDiscountAreaDto.name;
            if (name == null) {
                // The name is required, so after reporting, the record is skipped. The same
                // report-and-continue step guards the center and the hint point below.
                Throwable error = new IllegalArgumentException("error.not.null");
                try {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "empty message";
                    }
                    YandexMetrica.reportError(message, error);
                } catch (Throwable ignored) {
                }
                continue;
            }
            String discountInfo = offerDiscountAreaDto.discountInfo;
            Double[] dArr = offerDiscountAreaDto.center;
            // The center comes from f.b applied to the coordinate array. Either a null array or a
            // null result from f.b skips the record.
            GeoPoint center = dArr != null ? f.b(dArr) : null;
            if (center == null) {
                Throwable error = new IllegalArgumentException("error.not.null");
                try {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "empty message";
                    }
                    YandexMetrica.reportError(message, error);
                } catch (Throwable ignored) {
                }
                continue;
            }
            Double[] hintPosition = offerDiscountAreaDto.hintPosition;
            GeoPoint hintPoint = hintPosition != null ? f.b(hintPosition) : null;
            if (hintPoint == null) {
                Throwable error = new IllegalArgumentException("error.not.null");
                try {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "empty message";
                    }
                    YandexMetrica.reportError(message, error);
                } catch (Throwable ignored) {
                }
                continue;
            }
            OfferDiscountAreaDto.StyleDto styleDto = offerDiscountAreaDto.style;
            if (styleDto != null) {
                Float strokeWidth = styleDto.strokeWidth;
                Float fillAlpha = styleDto.fillAlpha;
                Float strokeAlpha = styleDto.strokeAlpha;
                // Both alphas default to 1.0 when absent, and a null or negative stroke width
                // becomes 0. For example, a width of -2 gives 0, while a width of 3 stays 3.
                areaStyle = new AreaStyle(
                        Integer.valueOf(colorWithAlpha(styleDto.fillColor, fillAlpha != null ? fillAlpha.floatValue() : 1.0f)),
                        Integer.valueOf(colorWithAlpha(styleDto.strokeColor, strokeAlpha != null ? strokeAlpha.floatValue() : 1.0f)),
                        strokeWidth != null && !(strokeWidth.floatValue() < 0.0f) ? strokeWidth.floatValue() : 0.0f
                );
            } else {
                areaStyle = null;
            }
            // Reached only when the style record is null. In that case the area is kept with
            // EMPTY_STYLE instead of being dropped.
            if (areaStyle == null) {
                Throwable error = new IllegalArgumentException("error.not.null");
                try {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "empty message";
                    }
                    YandexMetrica.reportError(message, error);
                } catch (Throwable ignored) {
                }
                areaStyle = EMPTY_STYLE;
            }
            OfferDiscountAreaDto.StyleDto styleDto2 = offerDiscountAreaDto.style;
            if (styleDto2 != null) {
                // Hint bubble colors are always fully opaque; the record's fill and stroke alphas
                // do not apply to them.
                textStyle = new TextStyle(colorWithAlpha(styleDto2.hintBubbleTextColor, 1.0f), colorWithAlpha(styleDto2.hintBubbleColor, 1.0f));
            } else {
                textStyle = null;
            }
            // A record with no style is reported twice: once for the area style and once here for
            // the hint style.
            if (textStyle == null) {
                Throwable error = new IllegalArgumentException("error.not.null");
                try {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "empty message";
                    }
                    YandexMetrica.reportError(message, error);
                } catch (Throwable ignored) {
                }
                textStyle = EMPTY_HINT_STYLE;
            }
            // Each border position goes through f.a and then f.b. A null border array gives the
            // empty read-only list instead of null, which satisfies the DiscountArea null check.
            Double[][] border = offerDiscountAreaDto.border;
            if (border != null) {
                borders = new ArrayList<>(border.length);
                for (Double[] position : border) {
                    borders.add(f.b(f.a(position)));
                }
            } else {
                borders = null;
            }
            if (borders == null) {
                borders = (List) EmptyList.INSTANCE;
            }
            areas.add(new DiscountArea(name, discountInfo, center, hintPoint, areaStyle, textStyle, borders));
        }
        return areas;
    }

    static {
        AreaStyle areaStyle = new AreaStyle(0, 0, 0.0f);
        EMPTY_STYLE = areaStyle;
        EMPTY_HINT_STYLE = new TextStyle(0, 0);
    }
}
