/*
 * Reads and writes NfcFailButtonData as a JSON object keyed "action", "title" and "deeplink". The
 * enum goes through an NfcFailAction adapter, and both strings share one nullable String adapter.
 * fromJson gathers each known key into a local, skips unknown names with their values, and checks
 * that action was seen only after the object closes. toJson rejects a null value and writes the
 * three keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NfcFailButtonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcFailButtonData>() {

    private val options = JsonReader.Options.of("action", "title", "deeplink")

    private val actionAdapter: JsonAdapter<NfcFailAction> =
        moshi.adapter(NfcFailAction::class.java, emptySet(), "action")
    /**
     * One adapter serves both title and deeplink; the "title" argument only labels it in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): NfcFailButtonData {
        var action: NfcFailAction? = null
        var title: String? = null
        var deeplink: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the strings, a JSON null for action throws at once, because the
                // constructor parameter is non-null.
                0 -> action = actionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)

                // A repeated title or deeplink key overwrites the earlier value, so the last
                // occurrence wins.
                1 -> title = stringAdapter.fromJson(reader)
                2 -> deeplink = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing action throws only here, once the object is fully read, while a missing title
        // or deeplink stays null.
        return NfcFailButtonData(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            title = title,
            deeplink = deeplink
        )
    }

    override fun toJson(writer: JsonWriter, value: NfcFailButtonData?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("NfcFailButtonData")
            append(')')
        }
}
