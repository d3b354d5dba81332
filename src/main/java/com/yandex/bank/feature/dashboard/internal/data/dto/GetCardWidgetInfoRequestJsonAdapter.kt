/*
 * Moshi adapter for GetCardWidgetInfoRequest. fromJson scans the object's keys in any order,
 * keeping agreement_id as an optional string, insisting on product_id and skipping anything else.
 * toJson writes both keys back. Both string adapters come from the Moshi instance passed to the
 * constructor.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCardWidgetInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCardWidgetInfoRequest>() {

    /**
     * Index 0 is agreement_id and index 1 is product_id, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "product_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "agreementId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "productId")

    override fun fromJson(reader: JsonReader): GetCardWidgetInfoRequest {
        var agreementId: String? = null
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An absent or null agreement_id leaves the value null.
                0 -> agreementId = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    // A JSON null here fails at once, while an absent product_id is reported only
                    // after the object is closed.
                    productId = this.stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "product_id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (productId == null) {
            throw Util.missingProperty("productId", "product_id", reader)
        }

      return GetCardWidgetInfoRequest(agreementId, productId)
    }

    override fun toJson(writer: JsonWriter, value_: GetCardWidgetInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agreement_id")
        // A null agreementId is written as JSON null, or omitted with its key when the writer
        // skips nulls.
        this.nullableStringAdapter.toJson(writer, value_.agreementId)
        writer.name("product_id")
        this.stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(46)
      .append("GeneratedJsonAdapter(").append("GetCardWidgetInfoRequest")
      .append(')')

      return stringBuilder.toString()
    }
}
