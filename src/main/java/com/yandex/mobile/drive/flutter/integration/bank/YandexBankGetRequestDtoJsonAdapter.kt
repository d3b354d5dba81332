/*
 * Converts YandexBankGetRequestDto to and from a JSON object with the keys id and tags. The id
 * goes through a String adapter and tags through an adapter for List<String>, both taken from the
 * given Moshi. fromJson collects the values and presence flags, then applies only the keys it saw.
 * toJson writes both keys in order.
 */
package com.yandex.mobile.drive.flutter.integration.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class YandexBankGetRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<YandexBankGetRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi resolves an adapter for
     * the list together with its element type.
     */
    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "tags")

    override fun fromJson(reader: JsonReader): YandexBankGetRequestDto {
        var id: String? = null
        var tags: List<String>? = null
        var id_set = false
        var tags_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id_set = true
                }
                1 -> {
                    tags = tagsAdapter.fromJson(reader)
                    tags_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = YandexBankGetRequestDto()
        // Only keys present in the input are applied. For {"id":"a"}, id becomes a while tags
        // stays null.
        if (id_set) {
            result.id = id
        }
        if (tags_set) {
            result.tags = tags
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: YandexBankGetRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * 45 is 21 for the prefix, 23 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("YandexBankGetRequestDto").append(')')
    }
}
