// Part of the stand-in for the app's HTTP API server (see ApiStubServer): walking times from the
// user to a list of points (/api/acme/routing/distancematrix, asked for by the car list sheet of the
// map). Points come as "lat, lon" joined by "|"; each element gives the straight-line distance on
// the sphere in metres and the time a walk of RadarApi.WALK_SPEED takes over it, in seconds. Also
// the walk route to one point (/api/acme/landmarks/route), along the same straight line.
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class RoutingApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.get("/api/acme/routing/distancematrix", call -> {
            double[][] origins = points(call.query.get("origins"));
            double[][] destinations = points(call.query.get("destinations"));
            if (origins == null || destinations == null) {
                return ApiAnswer.error(400, "bad_request", "origins and destinations are needed as lat, lon|...");
            }
            JSONArray rows = new JSONArray();
            for (double[] from : origins) {
                JSONArray elements = new JSONArray();
                for (double[] to : destinations) {
                    double meters = meters(from, to);
                    elements.put(new JSONObject().put("status", "OK")
                            .put("distance", new JSONObject().put("value", Math.round(meters)))
                            .put("duration", new JSONObject().put("value", Math.round(meters / RadarApi.WALK_SPEED))));
                }
                rows.put(new JSONObject().put("elements", elements));
            }
            return ApiAnswer.ok(new JSONObject().put("rows", rows));
        });
        // The walk route from the user to a point (the booked car): the straight line as "lon lat lon lat" and
        // the time its walk takes, in seconds; no places on the way.
        routes.get("/api/acme/landmarks/route", call -> {
            double[][] ends = points(call.query.get("from_lat") + ", " + call.query.get("from_lon")
                    + "|" + call.query.get("to_lat") + ", " + call.query.get("to_lon"));
            if (ends == null) {
                return ApiAnswer.error(400, "bad_request", "from_lat, from_lon, to_lat and to_lon are needed");
            }
            String route = ends[0][1] + " " + ends[0][0] + " " + ends[1][1] + " " + ends[1][0];
            return ApiAnswer.ok(new JSONObject().put("route", route)
                    .put("time", Math.round(meters(ends[0], ends[1]) / RadarApi.WALK_SPEED)).put("places", new JSONArray()));
        });
    }

    /** The points of "lat, lon|lat, lon ..." as {lat, lon}; null when absent or unreadable. */
    private static double[][] points(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] parts = text.split("\\|");
        double[][] points = new double[parts.length][];
        try {
            for (int i = 0; i < parts.length; i++) {
                String[] latLon = parts[i].split(",");
                if (latLon.length != 2) {
                    return null;
                }
                points[i] = new double[] {Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim())};
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return points;
    }

    /** Metres between two {lat, lon} points on the sphere. */
    static double meters(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to[1] - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
