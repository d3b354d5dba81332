// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the card and the other
// accounts the user pays with, and the debt of the rides whose price could not be charged. Charging answers unpaid unless a
// test's own call has set payments to succeed (ApiState.setPaymentsSucceed). Booking and finishing a
// ride answer payment_required while the account has no card or owes money.
package stub.api;

import org.json.JSONException;
import org.json.JSONObject;

final class PaymentsApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        // The card becomes the payment method; the server then charges what the rides still owe.
        routes.post("/api/yandex/card", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String paymethodId = call.json().optString("paymethod_id", "");
            if (paymethodId.isEmpty()) {
                return ApiAnswer.error(400, "no_paymethod", "No card given");
            }
            synchronized (state) {
                account.paymethodId = paymethodId;
                charge(state, account);
                return ApiAnswer.ok(SessionApi.session(account));
            }
        });
    }

    /** Charges the card for every finished ride not paid yet; it goes through only when payments succeed. */
    static void charge(ApiState state, ApiState.Account account) {
        if (account.paymethodId == null || !state.paymentsSucceed()) {
            return;
        }
        for (Ride ride : TripsHistoryApi.rides(account)) {
            if (ride.finished) {
                account.paidSessions.add(ride.sessionId);
            }
        }
    }

    /** Booking and finishing need a card to charge and no debt left (the error code the app's Error.isPaymentRequired reads). */
    static boolean paymentRequired(ApiState.Account account) {
        return account.paymethodId == null || debt(account) > 0;
    }

    static ApiAnswer paymentRequiredAnswer() {
        return ApiAnswer.error(402, "payment_required", "Add a card and pay the debt first");
    }

    /** The unpaid price of the finished rides, in the offers' minor units. */
    static long debt(ApiState.Account account) {
        long debt = 0;
        for (Ride ride : TripsHistoryApi.rides(account)) {
            if (ride.finished && !account.paidSessions.contains(ride.sessionId)) {
                debt += ride.totalPrice(ride.finish != null ? ride.finish : Ride.now());
            }
        }
        return debt;
    }

    /** Puts the card, the debt and the accounts the user may pay from (the card's is "card") into the user of the session answer. */
    static void putInto(ApiState.Account account, JSONObject user) throws JSONException {
        org.json.JSONArray accounts = new org.json.JSONArray(account.billingAccounts.toString());
        if (account.paymethodId != null) {
            user.put("credit_card", new JSONObject().put("paymethod_id", account.paymethodId));
            accounts.put(new JSONObject().put("id", "card").put("name", account.paymethodId));
        }
        user.put("billing", new JSONObject().put("debt", new JSONObject().put("amount", debt(account))).put("accounts", accounts));
    }
}
