package app.keys;

import app.map.pins.CarPinController;
import app.welledex.model.OnlineStatus;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.model.entity.ShortCar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What the car map shows at one moment, handed to the pin worker: the four world corners of the
 * (widened) screen, the zoom, and the filters the pins are drawn with (active filter ids, the
 * selected car, the visible models, the online status, the car id searched for and whether only
 * the user's own cars show). selectedCars is filled by the worker with the pins to refilter.
 */
public final class ScreenQuad {
    public final Point topLeft;
    public final Point topRight;
    public final Point bottomRight;
    public final Point bottomLeft;
    public final float zoom;
    public final Set<Long> activeFilterIds;
    public final ShortCar car;
    public final Set<String> visibleModels;
    public final OnlineStatus carStatus;
    public final String source;
    public final boolean isInteractive;
    public List<CarPinController> selectedCars = new ArrayList<>();

    public ScreenQuad(Point topLeft, Point topRight, Point bottomRight, Point bottomLeft, float zoom,
                      Set<Long> activeFilterIds, ShortCar car, Set<String> visibleModels,
                      OnlineStatus carStatus, String source, boolean isInteractive) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.zoom = zoom;
        this.activeFilterIds = activeFilterIds;
        this.car = car;
        this.visibleModels = visibleModels;
        this.carStatus = carStatus;
        this.source = source;
        this.isInteractive = isInteractive;
    }

    /**
     * Whether the point lies inside the quad (the corners taken in order as a polygon, longitude
     * as x and latitude as y). A null point, or a quad with a missing corner, contains nothing.
     */
    public boolean containsPoint(Point point) {
        if (point == null || topLeft == null || topRight == null || bottomRight == null || bottomLeft == null) {
            return false;
        }
        Point[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        double x = point.getLongitude();
        double y = point.getLatitude();
        boolean inside = false;
        for (int i = 0, j = corners.length - 1; i < corners.length; j = i++) {
            double xi = corners[i].getLongitude(), yi = corners[i].getLatitude();
            double xj = corners[j].getLongitude(), yj = corners[j].getLatitude();
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
