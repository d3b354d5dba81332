/*
 * Reads and writes AccountActionButtonDto as a JSON object with four fixed keys. fromJson gathers
 * each field into a nullable local while accepting keys in any order, then builds the DTO,
 * throwing if text or action is missing or null. toJson writes all four keys in one fixed order,
 * handing each value to the string or enum adapter obtained from Moshi at construction.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountActionButtonDtoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AccountActionButtonDto>() {
    /**
     * Key positions here are the indices that selectName returns and the when branches below match
     * on; reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "subtitle",
            "action", "status")
    /**
     * One non-null adapter serves both text and action.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val statusAdapter: JsonAdapter<AccountActionButtonDto.Status?> =
            moshi.adapter(AccountActionButtonDto.Status::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): AccountActionButtonDto {
        var text: String? = null
        var subtitle: String? = null
        var action: String? = null
        var status: AccountActionButtonDto.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once rather than later as a missing
                // property.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                3 -> status = statusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1 and are skipped along with their values, so extra
                    // fields in the reply do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountActionButtonDto(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                subtitle = subtitle,
                action = action ?: throw Util.missingProperty("action", "action", reader),
                status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountActionButtonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length of the built string: 21 characters of prefix, 22 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AccountActionButtonDto").append(')')
    }
}
