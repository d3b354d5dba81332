/*
 * Converts StartSessionOnInitConfig to and from a JSON object with two boolean keys. fromJson
 * accepts the keys in any order and decodes both through one shared boolean adapter. It collects
 * the values in nullable locals and constructs the config only after endObject, once both are
 * known. Unknown keys are skipped. A JSON null for either flag throws at once, and an absent flag
 * throws after the object has been read. toJson always writes both keys, is_enabled first.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartSessionOnInitConfigJsonAdapter(moshi: Moshi) : JsonAdapter<StartSessionOnInitConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled",
            "is_call_from_observe_state_changes_enabled")

    /**
     * A single adapter serves both fields, because both are plain Boolean values with no qualifier
     * annotations.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): StartSessionOnInitConfig {
        var isEnabled: Boolean? = null
        var isCallFromObserveStateChangesEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order of the names in options. -1 marks an unmatched name,
            // which selectName leaves unread, so skipName has to run before skipValue.
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> isCallFromObserveStateChangesEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCallFromObserveStateChangesEnabled",
                        "is_call_from_observe_state_changes_enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartSessionOnInitConfig(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
                isCallFromObserveStateChangesEnabled = isCallFromObserveStateChangesEnabled ?: throw
                        Util.missingProperty("isCallFromObserveStateChangesEnabled",
                        "is_call_from_observe_state_changes_enabled", reader)
        )
    }

    /**
     * For example, a value with isEnabled = true and isCallFromObserveStateChangesEnabled = false
     * is written as {"is_enabled":true,"is_call_from_observe_state_changes_enabled":false}, with
     * the keys always in that order.
     */
    override fun toJson(writer: JsonWriter, value: StartSessionOnInitConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("is_call_from_observe_state_changes_enabled")
        booleanAdapter.toJson(writer, value.isCallFromObserveStateChangesEnabled)
        writer.endObject()
    }

    /**
     * 46 = 21 characters for the prefix + 24 for StartSessionOnInitConfig + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StartSessionOnInitConfig").append(')')
    }
}
