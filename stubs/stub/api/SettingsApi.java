// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the user's app options
// (map styles, cluster threshold, feedback choices ...), which the server keeps per account.
package stub.api;

import org.json.JSONObject;

final class SettingsApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        ApiRoutes.Handler options = call -> {
            ApiState.Account account = state.account(call.sessionKey);
            JSONObject body = new JSONObject();
            try {
                body.put("options", account != null ? account.options : new JSONObject());
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return ApiAnswer.ok(body);
        };
        routes.get("/user_app/settings/list", options);
        // The path the app's debug rewriter sends the same request to.
        routes.get("/api/fake/settings/list", options);
    }
}
