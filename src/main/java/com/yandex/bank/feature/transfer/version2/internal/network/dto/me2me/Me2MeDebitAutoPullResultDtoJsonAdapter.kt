/*
 * Reads and writes Me2MeDebitAutoPullResultDto as a JSON object with one description key. Unknown
 * keys are skipped. The value is held in a nullable local until the object closes, and only then
 * is the DTO built. Writing reverses this with the same key and the String adapter resolved from
 * the supplied Moshi.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Me2MeDebitAutoPullResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Me2MeDebitAutoPullResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): Me2MeDebitAutoPullResultDto {
        reader.beginObject()
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present-but-null description is rejected right here. An absent one fails only
                // when the DTO is built below.
                0 -> description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Me2MeDebitAutoPullResultDto(description = description ?: throw Util.missingProperty("description", "description", reader))
    }

    override fun toJson(writer: JsonWriter, value: Me2MeDebitAutoPullResultDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * Capacity 49 equals the built text's length: 21 for the prefix, 27 for the class name, and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("Me2MeDebitAutoPullResultDto")
        append(')')
    }
}
