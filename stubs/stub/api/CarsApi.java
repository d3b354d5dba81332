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
                    .put("clusters", new JSONArray());
            return ApiAnswer.ok(body);
        };
        routes.get("/car/list", list);
        // The demo mode's list (the path the app's debug rewriter sends the car list to): the same cars under
        // options.user_app_car_list, as app.demomode.UserCarListSelector reads them, for a user without an account.
        routes.get("/api/fake/static/list", call -> {
            ApiAnswer answer = list.handle(call);
            return answer.code != 200 ? answer
                    : ApiAnswer.ok(new JSONObject().put("options", new JSONObject().put("user_app_car_list", new JSONObject(answer.body))));
        });
    }
}
