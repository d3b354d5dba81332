/*
 * Converts TakeDocs to and from a JSON object, mapping the Kotlin property preCheckPhoto to the
 * JSON key precheck_photo. The nullable type field uses a presence flag. The non-null Boolean is
 * held in a nullable local, where null means the key never appeared. toJson writes both keys under
 * their JSON names.
 */
package com.yandex.mobile.drive.flutter.integration.chats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TakeDocsJsonAdapter(moshi: Moshi) : JsonAdapter<TakeDocs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "precheck_photo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "preCheckPhoto")

    override fun fromJson(reader: JsonReader): TakeDocs {
        var type: String? = null
        var preCheckPhoto: Boolean? = null
        var type_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    type_set = true
                }
                // A null result from the adapter is turned into the error from
                // Util.unexpectedNull, which names both the property and the JSON key, because the
                // field cannot hold null.
                1 -> preCheckPhoto = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preCheckPhoto", "precheck_photo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = TakeDocs()
        if (type_set) {
            result.type = type
        }
        // When the key was absent, the local is still null and the DTO keeps false. For
        // {"precheck_photo":true}, the field becomes true.
        result.preCheckPhoto = preCheckPhoto ?: result.preCheckPhoto
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TakeDocs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("precheck_photo")
        booleanAdapter.toJson(writer, value_.preCheckPhoto)
        writer.endObject()
    }

    /**
     * 30 is 21 for the prefix, 8 for TakeDocs and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TakeDocs").append(')')
    }
}
