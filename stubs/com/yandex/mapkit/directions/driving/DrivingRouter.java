package com.yandex.mapkit.directions.driving;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the maker's MapKit router and its routing server: it has no road graph, so the one
 * route it finds goes straight from point to point. Distance is measured on the sphere; time is the
 * distance at an average city speed; it knows no traffic (JamType.UNKNOWN). The listener hears of it
 * on the main thread, as after a server answer, unless the session was cancelled.
 */
public class DrivingRouter {
    static final double AVERAGE_SPEED_M_S = 30.0 / 3.6;
    private static final double EARTH_RADIUS_M = 6371008.8;

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public DrivingSession requestRoutes(List<RequestPoint> points, DrivingOptions options, final DrivingSession.DrivingRouteListener listener) {
        final DrivingSession session = new DrivingSession();
        final List<DrivingRoute> routes;
        if (points.size() < 2) {
            routes = null;
        } else {
            routes = Collections.singletonList(route(points));
        }
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (session.isCancelled()) {
                    return;
                }
                if (routes == null) {
                    listener.onDrivingRoutesError(new com.yandex.runtime.Error() {
                        @Override
                        public boolean isValid() {
                            return true;
                        }
                    });
                } else {
                    listener.onDrivingRoutes(routes);
                }
            }
        });
        return session;
    }

    private static DrivingRoute route(List<RequestPoint> requestPoints) {
        List<Point> points = new ArrayList<>();
        for (RequestPoint requestPoint : requestPoints) {
            points.add(requestPoint.getPoint());
        }
        double distance = 0.0;
        List<JamSegment> jams = new ArrayList<>();
        for (int i = 0; i + 1 < points.size(); i++) {
            distance += distance(points.get(i), points.get(i + 1));
            jams.add(new JamSegment(JamType.UNKNOWN, AVERAGE_SPEED_M_S));
        }
        double seconds = distance / AVERAGE_SPEED_M_S;
        LocalizedValue time = new LocalizedValue(seconds, String.format(Locale.US, "%d min", Math.round(seconds / 60)));
        LocalizedValue length = new LocalizedValue(distance, String.format(Locale.US, "%.1f km", distance / 1000));
        Weight weight = new Weight(time, time, length);
        return new DrivingRoute(new Polyline(points), new DrivingRouteMetadata(weight), jams);
    }

    private static double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
