/*
 * Reads and writes ChatShort as a flat JSON object with five string keys and one nested metadata
 * object. No key is required: absent keys and explicit nulls both leave the property null. Unknown
 * keys are skipped, and the object is built once the reader has left it.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
internal class ChatShortJsonAdapter(moshi: Moshi) : JsonAdapter<ChatShort>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chat_id", "created",
            "chat_name", "handler_type", "service", "metadata")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val chatMetadataAdapter: JsonAdapter<ChatMetadata?> = moshi.adapter<ChatMetadata?>(ChatMetadata::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): ChatShort {
        var name: String? = null
        var created: String? = null
        var chatName: String? = null
        var handlerType: String? = null
        var service: String? = null
        var metadata: ChatMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // chat_id is stored in the name property. A repeated key overwrites the earlier
                // value.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> created = stringAdapter.fromJson(reader)
                2 -> chatName = stringAdapter.fromJson(reader)
                3 -> handlerType = stringAdapter.fromJson(reader)
                4 -> service = stringAdapter.fromJson(reader)
                5 -> metadata = chatMetadataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check runs here, so an empty object {} yields a ChatShort with all
        // six fields null.
        return ChatShort(
                name = name,
                created = created,
                chatName = chatName,
                handlerType = handlerType,
                service = service,
                metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatShort?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written in the same order as the options list, null properties
        // included, with each null passed on to its delegate adapter.
        writer.beginObject()
        writer.name("chat_id")
        stringAdapter.toJson(writer, value_.name)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("chat_name")
        stringAdapter.toJson(writer, value_.chatName)
        writer.name("handler_type")
        stringAdapter.toJson(writer, value_.handlerType)
        writer.name("service")
        stringAdapter.toJson(writer, value_.service)
        writer.name("metadata")
        chatMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatShort)"
}
