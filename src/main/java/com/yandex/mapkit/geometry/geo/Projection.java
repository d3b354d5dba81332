package com.yandex.mapkit.geometry.geo;

import com.yandex.mapkit.geometry.Point;

/**
 * Allows to convert between world coordinates (Point) and XY coordinates.
 */
public interface Projection {
	/**
	 * XY values depend on the zoom; convert back with the same zoom to return to the original
	 * point.
	 */
	public Point xyToWorld(XYPoint point, int zoom);
	public XYPoint worldToXY(Point point, int zoom);
}
