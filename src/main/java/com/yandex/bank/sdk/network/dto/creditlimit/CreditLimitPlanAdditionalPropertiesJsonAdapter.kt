/*
 * Maps CreditLimitPlanAdditionalProperties to and from a JSON object with one key, is_best_by_fee.
 * The Boolean field adapter is taken from Moshi using the primitive boolean type. fromJson reads
 * that key and skips all others. It requires the key to be present and non-null. toJson writes the
 * value back under the same name.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitPlanAdditionalPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitPlanAdditionalProperties>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_best_by_fee")

    /**
     * javaPrimitiveType is non-null for Boolean, so the !! can't throw; passing the primitive type
     * asks Moshi for its boolean adapter.
     */
    private val isBestByFeeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isBestByFee")

    override fun fromJson(reader: JsonReader): CreditLimitPlanAdditionalProperties {
        var isBestByFee: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails immediately here, because the data class field is a
                    // non-null Boolean.
                    isBestByFee = isBestByFeeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBestByFee", "is_best_by_fee", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} leaves isBestByFee null and throws missing-property, while
        // {"is_best_by_fee":true} gives true.
        return CreditLimitPlanAdditionalProperties(
            isBestByFee = isBestByFee
                ?: throw Util.missingProperty("isBestByFee", "is_best_by_fee", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreditLimitPlanAdditionalProperties?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_best_by_fee")
        isBestByFeeAdapter.toJson(writer, value_.isBestByFee)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditLimitPlanAdditionalProperties)"
}
