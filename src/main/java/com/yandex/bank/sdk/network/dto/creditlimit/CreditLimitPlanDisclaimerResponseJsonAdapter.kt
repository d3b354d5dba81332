/*
 * Reads and writes CreditLimitPlanDisclaimerResponse as a JSON object with the keys html and urls.
 * Both fields are required: fromJson rejects an explicit null on either one, and after the object
 * closes it rejects a missing key. Unknown keys are skipped. The list adapter is resolved once at
 * construction for List<String> and reused for every read and write.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreditLimitPlanDisclaimerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitPlanDisclaimerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("html", "urls")

    private val htmlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "html")

    /**
     * The element type is passed as a parameter, so Moshi returns an adapter for a JSON array of
     * strings.
     */
    private val urlsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "urls"
        )

    override fun fromJson(reader: JsonReader): CreditLimitPlanDisclaimerResponse {
        var html: String? = null
        var urls: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
                }
                1 -> {
                    // An empty array is accepted and gives an empty list; only null or a missing
                    // key fails.
                    urls = urlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "urls", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreditLimitPlanDisclaimerResponse(
            html = html ?: throw Util.missingProperty("html", "html", reader),
            urls = urls ?: throw Util.missingProperty("urls", "urls", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditLimitPlanDisclaimerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        htmlAdapter.toJson(writer, value_.html)
        writer.name("urls")
        urlsAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditLimitPlanDisclaimerResponse)"
}
