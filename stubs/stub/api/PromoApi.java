// Part of the stand-in for the app's HTTP API server (see ApiStubServer): benefits and promo codes.
// promo/discounts lists the account's bonuses, promo codes, discounts and promo cards;
// promo/accept activates a code the server knows (ApiState.promoCodes), once per account.
package stub.api;

import org.json.JSONObject;

final class PromoApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.get("/user_app/promo/discounts", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                return ApiAnswer.ok(new JSONObject()
                        .put("bonus_amount", account.bonusAmount)
                        .put("promo_codes", account.promocodes)
                        .put("discounts", account.discounts)
                        .put("promo_cards", account.promoCards)
                        .put("promo_bonuses", account.promoBonuses));
            }
        });
        ApiRoutes.Handler accept = call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String code = call.query.getOrDefault("code", call.json().optString("code", "")).trim();
            synchronized (state) {
                JSONObject promo = state.promoCodes.get(code.toUpperCase());
                if (promo == null) {
                    return ApiAnswer.error(400, "promo_code_not_found", "No such promo code");
                }
                String id = promo.optString("id", code);
                for (int i = 0; i < account.promocodes.length(); i++) {
                    if (id.equals(account.promocodes.getJSONObject(i).optString("id"))) {
                        return ApiAnswer.error(400, "promo_code_already_used", "The promo code is already activated");
                    }
                }
                account.promocodes.put(new JSONObject(promo.toString()).put("id", id));
                return ApiAnswer.ok();
            }
        };
        routes.get("/user_app/promo/accept", accept);
        routes.post("/user_app/promo/accept", accept);
    }
}
