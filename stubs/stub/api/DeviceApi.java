// Part of the stand-in for the app's HTTP API server (see ApiStubServer): chat reset and the
// passport key of the car's head unit.
package stub.api;

import org.json.JSONObject;

final class DeviceApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.post("/support_api/chat/reset", call ->
                state.account(call.sessionKey) == null ? ApiAnswer.error(401, "unauthorized", "no session key") : ApiAnswer.ok());
        // No car is ever bound to this account here, so the head unit has nothing to authorize.
        routes.get("/api/yandex/passport_key", call ->
                state.account(call.sessionKey) == null
                        ? ApiAnswer.error(401, "unauthorized", "no session key")
                        : ApiAnswer.error(404, "no_car", "No car"));
    }
}
