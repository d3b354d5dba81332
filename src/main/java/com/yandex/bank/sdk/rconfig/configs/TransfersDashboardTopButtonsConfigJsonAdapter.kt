/*
 * Reads and writes TransfersDashboardTopButtonsConfig as a JSON object whose one known key,
 * buttons, holds an array of button objects. Each element is parsed by the adapter that Moshi
 * supplies for TransfersDashboardQrButton, so an exception from any element ends the whole parse.
 * Unknown keys are skipped, and a missing or null buttons key throws.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransfersDashboardTopButtonsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransfersDashboardTopButtonsConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("buttons")

    /**
     * The parameterized List<TransfersDashboardQrButton> type lets Moshi build a list adapter
     * around the element adapter.
     */
    private val buttonsAdapter: JsonAdapter<List<TransfersDashboardQrButton>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TransfersDashboardQrButton::class.java),
            emptySet(), "buttons")

    override fun fromJson(reader: JsonReader): TransfersDashboardTopButtonsConfig {
        var buttons: List<TransfersDashboardQrButton>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only null throws here.
                0 -> buttons = buttonsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buttons", "buttons", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransfersDashboardTopButtonsConfig(buttons ?: throw Util.missingProperty("buttons", "buttons", reader))
    }

    override fun toJson(writer: JsonWriter, value: TransfersDashboardTopButtonsConfig?) {
        // toJson needs a non-null value, so callers that want null written must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value.buttons)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(56) { append("GeneratedJsonAdapter(").append("TransfersDashboardTopButtonsConfig").append(')') }
    }
}
