/*
 * Reads and writes CreditLimitGetOrderInfoResponse as a JSON object with the keys plan and
 * bank_app_link. fromJson walks the object's names once and matches each against a fixed options
 * table. Each matched value goes to a field adapter that was taken from the Moshi instance at
 * construction, and any other key is skipped. Once the object closes, fromJson builds the data
 * class and fails if either key was absent. toJson writes both keys in a fixed order through the
 * same field adapters.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitGetOrderInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitGetOrderInfoResponse>() {

    /**
     * The index order here sets the branches in fromJson: 0 is plan and 1 is bank_app_link, so
     * reordering these strings without changing the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan", "bank_app_link")

    private val planAdapter: JsonAdapter<CreditLimitPlanResponse> =
        moshi.adapter(CreditLimitPlanResponse::class.java, emptySet(), "plan")

    private val bankAppLinkAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bankAppLink")

    override fun fromJson(reader: JsonReader): CreditLimitGetOrderInfoResponse {
        var plan: CreditLimitPlanResponse? = null
        var bankAppLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for plan fails here at once, before the missing-key
                    // check after the loop.
                    plan = planAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan", reader)
                }
                1 -> {
                    bankAppLink = bankAppLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bankAppLink",
                        "bank_app_link",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // extra server fields don't break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that null becomes a
        // missing-property error here; if a key repeats, the last value read wins.
        return CreditLimitGetOrderInfoResponse(
            plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
            bankAppLink = bankAppLink ?: throw Util.missingProperty("bankAppLink", "bank_app_link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditLimitGetOrderInfoResponse?) {
        if (value_ == null) {
            // A null value can't be written directly; callers that need null output must wrap the
            // adapter, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan")
        planAdapter.toJson(writer, value_.plan)
        writer.name("bank_app_link")
        bankAppLinkAdapter.toJson(writer, value_.bankAppLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditLimitGetOrderInfoResponse)"
}
