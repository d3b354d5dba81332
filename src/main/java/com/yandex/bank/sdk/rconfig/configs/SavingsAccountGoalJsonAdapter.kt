/*
 * Maps SavingsAccountGoal to and from a JSON object that holds the integers amount_max and
 * year_from_now_max. fromJson scans the object and reads each known key through one shared Int
 * adapter. It throws if either value is null or absent. toJson writes both keys in that order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavingsAccountGoalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavingsAccountGoal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount_max", "year_from_now_max")

    /**
     * The same adapter reads and writes both amount_max and year_from_now_max, so only one Int
     * adapter is taken from Moshi.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amountMax")

    override fun fromJson(reader: JsonReader): SavingsAccountGoal {
        var amountMax: Int? = null
        var yearFromNowMax: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, so
            // {"amount_max":100,"note":"x","year_from_now_max":3} still parses to (100, 3).
            when (reader.selectName(options)) {
                0 -> amountMax = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountMax", "amount_max", reader)
                1 -> yearFromNowMax = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("yearFromNowMax", "year_from_now_max", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing year_from_now_max, as in {"amount_max":100}, reaches this point as null and
        // throws here.
        return SavingsAccountGoal(
            amountMax = amountMax ?: throw Util.missingProperty("amountMax", "amount_max", reader),
            yearFromNowMax = yearFromNowMax
                ?: throw Util.missingProperty("yearFromNowMax", "year_from_now_max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountGoal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount_max")
        intAdapter.toJson(writer, value_.amountMax)
        writer.name("year_from_now_max")
        intAdapter.toJson(writer, value_.yearFromNowMax)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavingsAccountGoal)"
}
