/*
 * Maps CreditLimitSettings to and from a JSON object holding one integer, credit_length_in_months.
 * fromJson scans every name and keeps the integer only when the name matches. It skips all other
 * names with their values and throws if the key never appeared by the time the object closes.
 * toJson writes the single key, so round trips drop any extra fields the input had.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CreditLimitSettings>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("credit_length_in_months")

    private val creditLengthInMonthsAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(),
            "creditLengthInMonths")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CreditLimitSettings").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditLimitSettings {
        reader.beginObject()
        // Null here means the key has not been seen yet; it stays null through the loop when the
        // input is {}.
        var creditLengthInMonths: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read, so
                // {"credit_length_in_months":6,"credit_length_in_months":12} yields 12.
                0 -> creditLengthInMonths = creditLengthInMonthsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditLengthInMonths",
                        "credit_length_in_months", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with the local still null means the key was absent, which is reported as a
        // missing property rather than an unexpected null.
        return CreditLimitSettings(
            creditLengthInMonths = creditLengthInMonths
                ?: throw Util.missingProperty(
                    "creditLengthInMonths",
                    "credit_length_in_months", reader
                )
        )
    }

    /**
     * Non-null input always produces exactly one key with the integer value.
     */
    override fun toJson(writer: JsonWriter, value_: CreditLimitSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credit_length_in_months")
        creditLengthInMonthsAdapter.toJson(writer, value_.creditLengthInMonths)
        writer.endObject()
    }
}
