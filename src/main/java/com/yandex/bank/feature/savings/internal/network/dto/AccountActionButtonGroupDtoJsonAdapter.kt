/*
 * Reads and writes AccountActionButtonGroupDto, delegating each button object to the
 * AccountActionButtonDto adapter resolved through Moshi. fromJson accepts keys in any order, skips
 * unknown ones, and requires first_button to be present and non-null, while second_button may be
 * null or absent.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountActionButtonGroupDtoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AccountActionButtonGroupDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first_button",
            "second_button")
    /**
     * Both button adapters resolve the same class and differ only in declared nullability; the
     * field name passed in is used by Moshi in error messages.
     */
    private val firstButtonAdapter: JsonAdapter<AccountActionButtonDto> =
            moshi.adapter(AccountActionButtonDto::class.java, emptySet(), "firstButton")

    private val secondButtonAdapter: JsonAdapter<AccountActionButtonDto?> =
            moshi.adapter(AccountActionButtonDto::class.java, emptySet(), "secondButton")

    override
    fun fromJson(reader: JsonReader): AccountActionButtonGroupDto {
        var firstButton: AccountActionButtonDto? = null
        var secondButton: AccountActionButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for first_button fails at once, naming both the Kotlin property
                // and the JSON key.
                0 -> firstButton = firstButtonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("firstButton", "first_button", reader)

                1 -> secondButton = secondButtonAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a first_button that never appeared fails here with a
        // missing-property error.
        return AccountActionButtonGroupDto(
                firstButton = firstButton ?:
                throw Util.missingProperty("firstButton", "first_button", reader),
                secondButton = secondButton
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountActionButtonGroupDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("first_button")
        firstButtonAdapter.toJson(writer, value_.firstButton)
        writer.name("second_button")
        secondButtonAdapter.toJson(writer, value_.secondButton)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length of the built string: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AccountActionButtonGroupDto").append(')')
    }
}
