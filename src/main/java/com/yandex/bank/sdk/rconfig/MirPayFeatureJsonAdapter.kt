/*
 * Reads and writes MirPayFeature as a JSON object with a string bank_id and a boolean is_enabled.
 * Each key has its own adapter, chosen by the index that selectName returns, and its value lands
 * in a nullable local. After the object closes, bankId is checked before isEnabled, so an empty
 * object reports bankId as missing. toJson emits bank_id, then is_enabled.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MirPayFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<MirPayFeature>() {
    /**
     * Capacity 35: 21 prefix characters, 13 for the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("MirPayFeature").append(')')
          }

    private val options: JsonReader.Options = JsonReader.Options.of("bank_id", "is_enabled")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "bankId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    public override fun fromJson(reader: JsonReader): MirPayFeature {
        var bankId: String? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in either order; a null in either one throws immediately, with
                // both the property name and the JSON name in the error.
                0 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId", "bank_id", reader)
                1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MirPayFeature(
                bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: MirPayFeature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_id")
        stringAdapter.toJson(writer, value.bankId)
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
