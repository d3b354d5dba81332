// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the cars of the map
// (/car/list), from the cars the server keeps in ApiState. A "limit" query caps the list. The answer
// is plain JSON (no SecretVersion header, which the app's decryptor passes on).
package stub.api;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CarsApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        ApiRoutes.Handler list = call -> {
            List<JSONObject> cars = state.cars();
            // P06: the map asks for the cars of its visible box, two corners as "lon lat" (either pair of opposite corners).
            double[] a = corner(call.query.get("top_left"));
            double[] b = corner(call.query.get("bottom_right"));
            if (a != null && b != null) {
                List<JSONObject> inBox = new java.util.ArrayList<>();
                for (JSONObject car : cars) {
                    JSONObject location = car.optJSONObject("location");
                    if (location != null && between(location.optDouble("lon"), a[0], b[0]) && between(location.optDouble("lat"), a[1], b[1])) {
                        inBox.add(car);
                    }
                }
                cars = inBox;
            }
            int limit = cars.size();
            String limitText = call.query.get("limit");
            if (limitText != null) {
                try {
                    limit = Math.min(limit, Math.max(0, Integer.parseInt(limitText.trim())));
                } catch (NumberFormatException e) {
                    return ApiAnswer.error(400, "bad_limit", "limit is not a number: " + limitText);
                }
            }
            JSONArray answerCars = new JSONArray();
            for (JSONObject car : cars.subList(0, limit)) {
                answerCars.put(car);
            }
            JSONObject body = new JSONObject()
                    .put("cars", answerCars)
                    .put("clusters", new JSONArray())
                    .put("filters", new JSONArray(new java.util.ArrayList<>(state.carFilters)));
            return ApiAnswer.ok(body);
        };
        routes.get("/car/list", list);
        // P06: the path the app's map asks (AppPrefs' API prefix + /car/list, see CoreService.fetchCars).
        routes.get("/user_app/car/list", list);
        // The demo mode's list (the path the app's debug rewriter sends the car list to): the same cars under
        // options.user_app_car_list, as app.demomode.UserCarListSelector reads them, for a user without an account.
        routes.get("/api/fake/static/list", call -> {
            ApiAnswer answer = list.handle(call);
            return answer.code != 200 ? answer
                    : ApiAnswer.ok(new JSONObject().put("options", new JSONObject().put("user_app_car_list", new JSONObject(answer.body))));
        });
    }

    /** A corner "lon lat", or null when absent or unreadable. */
    private static double[] corner(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("\\s+");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean between(double value, double one, double other) {
        return value >= Math.min(one, other) && value <= Math.max(one, other);
    }
}
