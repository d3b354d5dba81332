// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the terms an offer is made on
// for the account (offers/create): the accounts it may be paid from (the one asked for selected), the
// user's discounts with the prices they give, and the description of its prices (its "More" page).
package stub.api;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OfferTerms {
    private OfferTerms() {
    }

    static void putInto(ApiState.Account account, String accountId, JSONObject offer) throws JSONException {
        JSONArray wallets = new JSONArray();
        for (int i = 0; i < account.billingAccounts.length(); i++) {
            String id = account.billingAccounts.getJSONObject(i).optString("id");
            wallets.put(new JSONObject().put("id", id).put("selected", id.equals(accountId)));
        }
        if (account.paymethodId != null) {
            wallets.put(new JSONObject().put("id", "card").put("selected", "card".equals(accountId)));
        }
        offer.put("wallets", wallets);
        JSONObject prices = offer.optJSONObject("prices");
        if (prices == null) {
            return;
        }
        double share = 0;
        JSONArray discounts = new JSONArray();
        for (int i = 0; i < account.offerDiscounts.length(); i++) {
            JSONObject discount = new JSONObject(account.offerDiscounts.getJSONObject(i).toString()).put("visible", true);
            share += discount.optDouble("discount", 0);
            discounts.put(discount);
        }
        offer.put("discounts", discounts);
        long riding = Math.round(prices.optLong("riding") * Math.max(0, 1 - share));
        long parking = Math.round(prices.optLong("parking") * Math.max(0, 1 - share));
        if (discounts.length() > 0) {
            prices.put("riding_discounted", riding).put("parking_discounted", parking);
        }
        StringBuilder details = new StringBuilder("<h3>").append(offer.optString("name")).append("</h3>");
        if (offer.has("pack_price")) {
            details.append("<p>To ").append(offer.optString("group_name", offer.optString("finish")))
                    .append(": ").append(money(offer.optLong("pack_price"))).append("</p>");
        }
        details.append("<p>Riding: ").append(money(riding)).append(" a minute</p>")
                .append("<p>Parking: ").append(money(parking)).append(" a minute</p>");
        for (int i = 0; i < discounts.length(); i++) {
            JSONObject discount = discounts.getJSONObject(i);
            details.append(String.format(Locale.ROOT, "<p>%s: -%.0f%%</p>", discount.optString("title"), discount.optDouble("discount", 0) * 100));
        }
        offer.put("detailed_description", details.toString());
    }

    /** An amount in minor units, as rubles. */
    static String money(long minor) {
        return String.format(Locale.ROOT, "%d.%02d \u20bd", minor / 100, minor % 100);
    }
}
