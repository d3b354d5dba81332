/*
 * Maps GetCardWidgetInfoRequest to and from a JSON object with agreement_id and product_id.
 * agreement_id may be null or absent and then stays null, while product_id must be present and
 * non-null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetCardWidgetInfoRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCardWidgetInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id","product_id")

    /**
     * The same String adapter type as below but typed nullable, so a JSON null is accepted instead
     * of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "agreementId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    override fun toString(): String = "GeneratedJsonAdapter(GetCardWidgetInfoRequest)"

    override fun fromJson(reader: JsonReader): GetCardWidgetInfoRequest {
        reader.beginObject()

        var agreementId: String? = null;
        var productId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check: a JSON null or a missing key both leave agreementId
                    // null, and a repeated key keeps the last value.
                    agreementId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "product_id", reader)
                }
            }
        }
        reader.endObject()
        // Only productId can fail here, through missingProperty when product_id never appeared.
        return GetCardWidgetInfoRequest(
            agreementId,
            productId ?: throw Util.missingProperty("productId", "product_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCardWidgetInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        // A null agreementId is handed to the adapter, which writes a JSON null; whether the pair
        // is emitted depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.agreementId)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
