/*
 * Reads and writes GetPrizesRequest, whose single agreement_id string is required. fromJson scans
 * the object for that key and skips all others. A JSON null fails with unexpectedNull and an
 * absent key fails with missingProperty, so a successful result always carries a non-null id.
 * toJson writes the one key back.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPrizesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPrizesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

    /**
     * Declared nullable, but fromJson refuses a null result, so null never reaches the
     * constructor.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(), "agreementId")

    override fun fromJson(reader: JsonReader): GetPrizesRequest {
        var stringNullable: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key repeats, the last value wins; an earlier null would already have
                // thrown.
                0 -> stringNullable = this.nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
            }
        }
        reader.endObject()
        return GetPrizesRequest(
                stringNullable ?: throw Util.missingProperty("agreementId", "agreement_id", reader)
                )
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GetPrizesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("agreement_id")
            this.nullableStringAdapter.toJson(writer, value.agreementId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("GetPrizesRequest").append(')')
        }
    }
}
