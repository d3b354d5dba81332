package app.location;

import android.content.Context;
import android.location.Location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.RotationType;
import com.yandex.runtime.image.ImageProvider;

import app.drive.common.DrawableIds;
import app.drive.common.DriveSdkConfig;

import d.i.a.b.e.r.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Own-location marker on a map layer.
 *
 * Draws a circle + direction arrow as two placemarks:
 * 1. Arrow (ic_location_arrow): rotates based on heading
 * 2. Circle (ic_location): flat, drawn above the arrow
 */
public final class LocationMarker {
    public final MapObjectCollection layer;
    public PlacemarkMapObject arrowPlacemark;
    public PlacemarkMapObject locationPlacemark;
    public Point lastPoint;
    public Float direction;
    public boolean visible = true;

    public LocationMarker(@NotNull MapObjectCollection layer) {
        this.layer = layer;
    }

    /**
     * Update marker position.
     *
     * Both placemarks are positioned at the same location.
     * 1. Moves both placemarks to the new position, creating any that are missing or no longer valid
     * 2. A newly created arrow gets the current direction
     */
    public final void updatePosition(@NotNull Location loc) {
        Point point = f.a(loc);
        lastPoint = point;

        if (arrowPlacemark != null && arrowPlacemark.isValid()) {
            arrowPlacemark.setGeometry(point);
        } else {
            Context context = DriveSdkConfig.Companion.getContext();
            ImageProvider icon = ImageProvider.fromResource(context, DrawableIds.ic_location_arrow);
            // 0f: arrow sits below the location dot.
            IconStyle style = new IconStyle();
            style.setRotationType(RotationType.ROTATE);
            style.setFlat(true);
            style.setZIndex(0F);
            arrowPlacemark = layer.addPlacemark(point, icon, style);
            updateDirection(direction); // Apply direction once created
        }

        if (locationPlacemark != null && locationPlacemark.isValid()) {
            locationPlacemark.setGeometry(point);
        } else {
            Context context = DriveSdkConfig.Companion.getContext();
            ImageProvider icon = ImageProvider.fromResource(context, DrawableIds.ic_location);
            // 1f: location dot is drawn above the arrow.
            IconStyle style = new IconStyle();
            style.setFlat(true);
            style.setZIndex(1F);
            locationPlacemark = layer.addPlacemark(point, icon, style);
            locationPlacemark.setVisible(visible);
        }
    }

    /**
     * Update direction arrow rotation.
     *
     * Direction angle in degrees:
     * - null: arrow hidden
     * - number: arrow visible and rotated to angle
     */
    public final void updateDirection(@Nullable Float deg) {
        if (deg != null) {
            // Direction available: show and rotate arrow
            if (arrowPlacemark != null) {
                arrowPlacemark.setVisible(visible);
                arrowPlacemark.setDirection(deg);
            }
        } else {
            // Direction not available: hide arrow
            if (arrowPlacemark != null) {
                arrowPlacemark.setVisible(false);
            }
        }
    }

    /**
     * Check if both placemarks exist and are still valid in the map.
     */
    public final boolean hasValidPlacemarks() {
        return locationPlacemark != null && locationPlacemark.isValid()
                && arrowPlacemark != null && arrowPlacemark.isValid();
    }
}
