/*
 * Reads and writes SupportChatResponse as a JSON object with the keys opened and closed. fromJson
 * walks the object key by key, matches each name against a fixed options table and hands each list
 * to a ChatShort list adapter looked up from the Moshi instance. It builds the data class only
 * after the object ends. toJson always writes opened first, then closed.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SupportChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SupportChatResponse>() {
    /**
     * selectName returns 0 for opened, 1 for closed and -1 for any other key, and the when in
     * fromJson branches on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opened", "closed")

    private val listOfChatShortAdapter: JsonAdapter<List<ChatShort>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChatShort::class.java), emptySet(), "opened")

    /**
     * Same List<ChatShort> type as above, but the result goes into a nullable property, so a null
     * read here is kept rather than rejected.
     */
    private val nullableListOfChatShortAdapter: JsonAdapter<List<ChatShort>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChatShort::class.java), emptySet(), "closed")

    override fun fromJson(reader: JsonReader): SupportChatResponse {
        var opened: List<ChatShort>? = null
        var closed: List<ChatShort>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for opened fails at once, so the error carries the reader's current
                // path.
                0 -> opened = listOfChatShortAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("opened", "opened", reader)

                1 -> closed = nullableListOfChatShortAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing opened key throws, while a missing closed key leaves closed null; for example
        // {"opened":[]} gives an empty opened list and closed null.
        return SupportChatResponse(
            opened = opened ?: throw Util.missingProperty("opened", "opened", reader),
            closed = closed
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SupportChatResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opened")
        listOfChatShortAdapter.toJson(writer, value_.opened)
        writer.name("closed")
        nullableListOfChatShortAdapter.toJson(writer, value_.closed)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: 21 characters, plus 19 for the class name,
     * plus 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SupportChatResponse").append(')')
    }
}
