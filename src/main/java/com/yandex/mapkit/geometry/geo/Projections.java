/*
 * Projections backed by native code. The two static factories create Projection instances, and
 * ProjectionBinding holds the native handle that its native conversion methods run against.
 */
package com.yandex.mapkit.geometry.geo;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.NativeObject;

/**
 * Use this factory to obtain implementation of Projection interface.
 */
public class Projections
{
    public static class ProjectionBinding implements Projection
    {
        /**
         * Final, so each binding stays tied to the one native object it was constructed with.
         */
        public final NativeObject nativeObject;

        public ProjectionBinding(NativeObject nativeObject) {
            this.nativeObject = nativeObject;
        }

        @Override
        public native Point xyToWorld(XYPoint point, int zoom);
        @Override
        public native XYPoint worldToXY(Point point, int zoom);
    }

    public static native Projection createWgs84Mercator();
    public static native Projection createSphericalMercator();
}
