/*
 * No-argument function that updates a placemark by setting its icon and then its geometry, and
 * returns Unit. PlacemarkHolder.show builds one for each update and either invokes it directly or
 * runs it through InvokeCallback when a hide animation ends.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlacemarkUpdateAction extends Lambda implements Function0 {
    private final PlacemarkMapObject placemark;
    private final ImageProvider image;
    private final Point point;

    @Override
    public Object invoke() {
        this.placemark.setIcon(this.image);
        this.placemark.setGeometry(this.point);
        return Unit.INSTANCE;
    }

    public PlacemarkUpdateAction(PlacemarkMapObject placemark, ImageProvider image, Point point, boolean visible) {
        // Declares an arity of 0 to the Kotlin Lambda base class.
        super(0);
        this.placemark = placemark;
        this.image = image;
        this.point = point;
    }

}
