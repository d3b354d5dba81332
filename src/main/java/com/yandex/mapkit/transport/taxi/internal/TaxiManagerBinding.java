/*
 * Implements TaxiManager through one native requestRideInfo, so the returned session object is
 * produced by native code rather than by Java code here.
 */
package com.yandex.mapkit.transport.taxi.internal;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.transport.taxi.RideInfoSession;
import com.yandex.mapkit.transport.taxi.TaxiManager;
import com.yandex.runtime.NativeObject;

public class TaxiManagerBinding implements TaxiManager {
    /**
     * Stored once by the constructor; no Java code here reads it.
     */
    private final NativeObject nativeObject;


    public TaxiManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native RideInfoSession requestRideInfo(Point startPoint, Point endPoint, RideInfoSession.RideInfoListener listener);

}
