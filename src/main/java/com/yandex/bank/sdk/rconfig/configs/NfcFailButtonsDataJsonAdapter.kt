/*
 * Converts NfcFailButtonsData to and from a JSON object with keys "primary" and "secondary", each
 * decoded by an adapter for NfcFailButtonData requested from Moshi. fromJson keeps the last value
 * seen for each key and skips unknown names. After closing the object it requires that primary was
 * present, while secondary may be missing or null. toJson rejects a null value and writes primary
 * before secondary.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NfcFailButtonsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcFailButtonsData>() {

    private val options = JsonReader.Options.of("primary", "secondary")

    private val primaryAdapter: JsonAdapter<NfcFailButtonData> = moshi.adapter(
        NfcFailButtonData::class.java,
        emptySet(),
        "primary"
    )
    /**
     * A second adapter for the same class is kept so that its declared type can be nullable; apart
     * from that, only the label used in error messages differs.
     */
    private val secondaryAdapter: JsonAdapter<NfcFailButtonData?> = moshi.adapter(
        NfcFailButtonData::class.java,
        emptySet(),
        "secondary"
    )

    override fun fromJson(reader: JsonReader): NfcFailButtonsData {
        var primary: NfcFailButtonData? = null
        var secondary: NfcFailButtonData? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for primary fails immediately, whereas the same null for
                // secondary is stored as is.
                0 -> primary = primaryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primary", "primary", reader)

                1 -> secondary = secondaryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NfcFailButtonsData(
            primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
            secondary = secondary
        )
    }

    override fun toJson(writer: JsonWriter, value: NfcFailButtonsData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("primary")
        primaryAdapter.toJson(writer, value.primary)

        writer.name("secondary")
        secondaryAdapter.toJson(writer, value.secondary)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("NfcFailButtonsData")
            append(')')
        }
}
