/*
 * Converts SimplifiedIdInnRequest to and from a JSON object with snake_case keys using Moshi.
 * fromJson reads the object once, matches each key against options by index and decodes its value
 * through one of two String adapters. application_id must be present and non-null, while the five
 * personal-data fields may be absent or null. toJson writes all six keys in a fixed order, nulls
 * included, and rejects a null request outright.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SimplifiedIdInnRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimplifiedIdInnRequest>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "application_id",
            "first_name",
            "last_name",
            "middle_name",
            "passport_number",
            "birthday",
        )

    private val applicationIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "applicationId",
        )

    /**
     * Serves all five optional fields; a null it returns is stored as is, unlike
     * applicationIdAdapter, whose null result is turned into an error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    override fun fromJson(reader: JsonReader): SimplifiedIdInnRequest {
        reader.beginObject()

        var applicationId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var passportNumber: String? = null
        var birthday: String? = null

        while (reader.hasNext()) {
            // Example: {"application_id":"a7","x":1,"first_name":null} gives index 0, then -1, so
            // both the name and the value of x are skipped, then 1, which stores null; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    applicationId =
                        applicationIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "applicationId",
                                "application_id",
                                reader,
                            )
                }

                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> middleName = stringAdapter.fromJson(reader)
                4 -> passportNumber = stringAdapter.fromJson(reader)
                5 -> birthday = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required value is checked only after the loop, so an absent application_id fails
        // here with missingProperty, whereas an explicit null has already failed with
        // unexpectedNull.
        return SimplifiedIdInnRequest(
            applicationId
                ?: throw Util.missingProperty(
                    "applicationId",
                    "application_id",
                    reader,
                ),
            firstName,
            lastName,
            middleName,
            passportNumber,
            birthday,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimplifiedIdInnRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("application_id")
        applicationIdAdapter.toJson(writer, value_.applicationId)

        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("middle_name")
        stringAdapter.toJson(writer, value_.middleName)

        writer.name("passport_number")
        stringAdapter.toJson(writer, value_.passportNumber)

        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the type
     * name and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("SimplifiedIdInnRequest")
            append(')')
        }
}
