/*
 * Pairs with RawJsonString. Writing embeds the string as JSON exactly as it stands, and reading
 * turns any JSON value back into text.
 */
package com.yandex.bank.core.common.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.buffer
import okio.source
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

internal object RawJsonStringJsonAdapter {

    @ToJson
    fun toJson(
        writer: JsonWriter,
        @RawJsonString value: String?
    ) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Passing a source writes the bytes unquoted, so the string must already be valid
            // JSON.
            writer.value(value.byteInputStream().source().buffer())
        }
    }

    @FromJson
    @RawJsonString
    fun fromJson(
        reader: JsonReader,
        adapter: JsonAdapter<Any>
    ): String {
        // A JSON null makes readJsonValue return null, and the assertion then throws.
        val value = reader.readJsonValue()!!
        return adapter.toJson(value)
    }
}
