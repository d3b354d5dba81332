/*
 * Reads and writes PhoneTransferPayloadDto as a JSON object with six snake_case keys. fromJson
 * accepts the keys in any order and stores each one in a nullable local. After endObject it checks
 * that every required key arrived; only description may be missing or null, and it then stays
 * null. The three adapters are resolved once in the constructor from the Moshi instance and reused
 * on every call. toJson writes all six keys in one fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class PhoneTransferPayloadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneTransferPayloadDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "receiver_phone", "bank_id", "title", "description", "check_request_id", "image"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "receiverPhone")

    /**
     * This is the same lookup as stringAdapter but typed String?, so a JSON null yields null
     * instead of leading to unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Types.newParameterizedType keeps the String type argument, so Moshi looks up an adapter for
     * Themes<String> rather than for the bare Themes class.
     */
    private val themesAdapter: JsonAdapter<Themes<String?>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "image"
    )

    override fun fromJson(reader: JsonReader): PhoneTransferPayloadDto {
        var receiverPhone: String? = null
        var bankId: String? = null
        var title: String? = null
        var description: String? = null
        var checkRequestId: String? = null
        var image: Themes<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: receiver_phone is 0 and image is 5. Unknown keys
            // give -1 and are skipped together with their whole value, nested objects included.
            when (reader.selectName(options)) {
                0 -> receiverPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "receiverPhone",
                    "receiver_phone",
                    reader
                )

                1 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bankId",
                    "bank_id",
                    reader
                )

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                // There is no null check here, unlike the other cases, so "description": null is
                // accepted.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> checkRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "checkRequestId",
                    "check_request_id",
                    reader
                )

                5 -> image = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This must run before the constructor call. A required key that never appeared then
        // throws missingProperty, while a key present as null has already thrown unexpectedNull
        // inside the loop.
        reader.endObject()
        return PhoneTransferPayloadDto(
            receiverPhone = receiverPhone ?: throw Util.missingProperty(
                "receiverPhone",
                "receiver_phone",
                reader
            ),
            bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            checkRequestId = checkRequestId
                ?: throw Util.missingProperty("checkRequestId", "check_request_id", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneTransferPayloadDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiver_phone")
        stringAdapter.toJson(writer, value_.receiverPhone)
        writer.name("bank_id")
        stringAdapter.toJson(writer, value_.bankId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // The description key is always named; with a JsonWriter whose serializeNulls is off, a
        // null value drops the whole key/value pair from the output.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("check_request_id")
        stringAdapter.toJson(writer, value_.checkRequestId)
        writer.name("image")
        themesAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * The capacity 45 is the length of "GeneratedJsonAdapter(PhoneTransferPayloadDto)": 21 + 23 +
     * 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PhoneTransferPayloadDto").append(')')
    }
}
