// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the drive card ("mitetix")
// linked to the account: its status, and linking or unlinking a card by its number.
package stub.api;

import org.json.JSONObject;

final class MitetixApi implements ApiArea {
    /** A card number: ten characters, letters and digits. */
    private static boolean validCard(String number) {
        return number != null && number.matches("[0-9A-Za-z]{10}");
    }

    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.get("/api/yandex/mitetix", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                JSONObject body = new JSONObject()
                        .put("short_description", account.mitetixCard == null ? "No card linked" : "Card linked");
                if (account.mitetixCard != null) {
                    body.put("mitetix", new JSONObject().put("card_num", account.mitetixCard).put("balance", account.mitetixBalance));
                }
                return ApiAnswer.ok(body);
            }
        });
        routes.post("/api/yandex/mitetix/manage", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            JSONObject request = call.json();
            String number = request.optString("card_num", "");
            String action = request.optString("action", "");
            synchronized (state) {
                if ("link".equals(action)) {
                    if (!validCard(number)) {
                        return ApiAnswer.error(400, "incorrect_card_number", "Wrong card number");
                    }
                    for (ApiState.Account other : state.accounts()) {
                        if (other != account && number.equalsIgnoreCase(other.mitetixCard)) {
                            return ApiAnswer.error(400, "card_already_linked", "The card is linked to another account");
                        }
                    }
                    account.mitetixCard = number.toUpperCase();
                    return ApiAnswer.ok();
                }
                if ("unlink".equals(action)) {
                    if (account.mitetixCard == null || !account.mitetixCard.equalsIgnoreCase(number)) {
                        return ApiAnswer.error(400, "card_not_linked", "This card is not linked");
                    }
                    account.mitetixCard = null;
                    account.mitetixBalance = 0;
                    return ApiAnswer.ok();
                }
                return ApiAnswer.error(400, "unknown_action", "Unknown action");
            }
        });
    }
}
