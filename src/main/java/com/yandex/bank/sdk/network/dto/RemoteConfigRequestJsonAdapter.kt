/*
 * Converts RemoteConfigRequest to and from JSON with one String adapter, reading keys in any order
 * and writing only the version key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class RemoteConfigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfigRequest>() {

    private val options : JsonReader.Options = JsonReader.Options.of("version")
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"version")
    public override fun fromJson(reader : JsonReader) : RemoteConfigRequest {
        var version : String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check: version is optional, so a null or absent key leaves it
                // null, and a repeated key keeps the last value.
                0 -> version = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RemoteConfigRequest(version)
    }

    /**
     * toJson throws on a null value instead of writing JSON null.
     */
    public override fun toJson(writer : JsonWriter,value : RemoteConfigRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer,value.version)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 + 19 + 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("RemoteConfigRequest")
        append(')')
    }
}
