/*
 * Reads and writes BankTransferFeatureConfig as a JSON object with two boolean keys. fromJson
 * collects each key into a nullable local while it scans, so the keys may come in any order, and
 * only after the closing brace does it check that both were seen. toJson writes is_enabled first,
 * then is_confirm_v2_enabled.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BankTransferFeatureConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<BankTransferFeatureConfig>() {
    /**
     * Capacity 47 matches the text: 21 prefix characters, 25 for the class name and one closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("BankTransferFeatureConfig").append(')')
          }

    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled",
            "is_confirm_v2_enabled")

    /**
     * One boolean adapter serves both keys; the name isEnabled only labels it in lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    public override fun fromJson(reader: JsonReader): BankTransferFeatureConfig {
        var isEnabled: Boolean? = null
        var isConfirmV2Enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of names in options: 0 is is_enabled, 1 is
            // is_confirm_v2_enabled, and -1 is anything else, which is skipped with its whole
            // value.
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> isConfirmV2Enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConfirmV2Enabled", "is_confirm_v2_enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"is_enabled": true} fails here with a missing-property error for
        // isConfirmV2Enabled.
        return BankTransferFeatureConfig(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
                        reader),
                isConfirmV2Enabled = isConfirmV2Enabled ?:
                        throw Util.missingProperty("isConfirmV2Enabled", "is_confirm_v2_enabled",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BankTransferFeatureConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("is_confirm_v2_enabled")
        booleanAdapter.toJson(writer, value.isConfirmV2Enabled)
        writer.endObject()
    }
}
