/*
 * Converts NfcSuccessPlusPointsConfig to and from a JSON object whose three snake_case keys are
 * all required. fromJson matches keys by index against options, gathers values in nullable locals
 * and skips unknown keys. It builds the object only after endObject, throwing for any key it never
 * saw. toJson writes the same keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class NfcSuccessPlusPointsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<NfcSuccessPlusPointsConfig>() {
    /**
     * The index of each name must match its branch in fromJson: 0 is_enabled, 1
     * is_enabled_only_for_plus_card, 2 deeplink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_enabled",
        "is_enabled_only_for_plus_card",
        "deeplink"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isEnabled"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "deeplink"
    )

    override fun fromJson(reader: JsonReader): NfcSuccessPlusPointsConfig {
        reader.beginObject()
        // Null after the loop means the key never appeared; a repeated key overwrites the earlier
        // value.
        var isEnabled: Boolean? = null
        var isEnabledOnlyForPlusCard: Boolean? = null
        var deeplink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here instead of counting as absent.
                0 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> isEnabledOnlyForPlusCard = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabledOnlyForPlusCard", "is_enabled_only_for_plus_card", reader)
                2 -> deeplink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped; {"extra": 1} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_enabled": true, "deeplink": "x"} throws here as missing
        // isEnabledOnlyForPlusCard.
        return NfcSuccessPlusPointsConfig(
            isEnabled = isEnabled
                ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
            isEnabledOnlyForPlusCard = isEnabledOnlyForPlusCard
                ?: throw Util.missingProperty("isEnabledOnlyForPlusCard", "is_enabled_only_for_plus_card", reader),
            deeplink = deeplink
                ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NfcSuccessPlusPointsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("is_enabled_only_for_plus_card")
        booleanAdapter.toJson(writer, value.isEnabledOnlyForPlusCard)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    /**
     * 48 is the exact label length: 21 for the prefix, 26 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("NfcSuccessPlusPointsConfig")
        append(')')
    }
}
