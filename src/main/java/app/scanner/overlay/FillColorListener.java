/*
 * Applies each animated color value to one polygon's fill; ScanAreaController attaches an instance
 * to the fill animator it creates in updatePolygon.
 */
package app.scanner.overlay;

import com.yandex.mapkit.map.PolygonMapObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FillColorListener extends Lambda implements Function2 {
    public final PolygonMapObject polygon;

    public FillColorListener(PolygonMapObject polygonMapObject) {
        super(2);
        this.polygon = polygonMapObject;
    }

    @Override
    public Object invoke(Object animatedValue, Object fraction) {
        // The first argument carries the animated color as a boxed Integer; the fraction argument
        // is not used.
        this.polygon.setFillColor(((Integer) animatedValue).intValue());
        return Unit.INSTANCE;
    }
}
