/*
 * Converts CreateAutoTopupRequestV2 to and from a JSON object with the keys agreement_id and
 * params. Reading walks the object once, matches each key to an index, hands the value to the
 * string or params adapter, and skips unknown keys. Both fields are required and non-null. Writing
 * emits both keys in a fixed order.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateAutoTopupRequestV2JsonAdapter(moshi: Moshi) : JsonAdapter<CreateAutoTopupRequestV2>() {
    /**
     * selectName returns each key's position here (agreement_id is 0, params is 1), so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "agreementId")

    private val paramsAdapter: JsonAdapter<AutoTopupParamsDto> =
            moshi.adapter(AutoTopupParamsDto::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): CreateAutoTopupRequestV2 {
        var agreementId: String? = null
        var params: AutoTopupParamsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once; if the key appears twice, the later value
                // replaces the earlier one.
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId", "agreement_id",
                    reader)
                1 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the whole value, including any nested object or array, are
                    // consumed so the loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after the whole object has been read.
        return CreateAutoTopupRequestV2(
                agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
                params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAutoTopupRequestV2?) {
        if (value == null) {
            // A null value is rejected outright; callers that need null must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value.agreementId)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    /**
     * The capacity passed to buildString only sizes the initial buffer; the result is a fixed
     * label naming the target type.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreateAutoTopupRequestV2").append(')')
    }
}
