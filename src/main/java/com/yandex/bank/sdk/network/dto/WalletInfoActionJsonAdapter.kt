/*
 * Converts WalletInfoAction to and from JSON with Moshi's streaming API. fromJson reads title and
 * action into nullable locals in any order and skips other keys. It builds the object only once
 * the closing brace is consumed, and toJson writes title first, then action.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletInfoActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletInfoAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "action")

    /**
     * A single String delegate serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): WalletInfoAction {
        var title: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    // Errors here name both the Kotlin property deeplink and the JSON key action.
                    deeplink = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deeplink", "action", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title": "Open"} throws missingProperty for deeplink/action, while an
        // extra unknown key would simply have been skipped.
        return WalletInfoAction(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                deeplink = deeplink ?: throw Util.missingProperty("deeplink", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletInfoAction?) {
        // Writing null fails at once, so a nullable WalletInfoAction can only be written through
        // an adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("action")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WalletInfoAction").append(')') }
}
