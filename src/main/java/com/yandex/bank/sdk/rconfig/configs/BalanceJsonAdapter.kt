/*
 * Reads and writes Balance as a JSON object with two required keys, balance_color and
 * particle_color, each holding a ThemedParameter of String. fromJson loops over the object's keys,
 * dispatches on the index that selectName returns from the options table, and skips unknown keys.
 * toJson writes both keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

internal class BalanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Balance>() {

    private val options = JsonReader.Options.of("balance_color", "particle_color")
    /**
     * One adapter serves both fields because both have the type ThemedParameter<String>.
     */
    private val balanceColorAdapter = moshi.adapter<ThemedParameter<String>>(Types.newParameterizedType(ThemedParameter::class.java, String::class.java), emptySet(), "balanceColor")

    override fun fromJson(reader: JsonReader): Balance {
        var balanceColor: ThemedParameter<String>? = null
        var particleColor: ThemedParameter<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balanceColor = balanceColorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balanceColor", "balance_color", reader)
                // Index 1 follows the order of keys in options, so particle_color goes through the
                // same adapter. A JSON null here throws instead of leaving the field unset.
                1 -> particleColor = balanceColorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("particleColor", "particle_color", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, and missingProperty turns that
        // into an exception. Arguments are evaluated in order, so an empty object {} is reported
        // as missing balance_color first.
        return Balance(
            balanceColor = balanceColor
                ?: throw Util.missingProperty("balanceColor", "balance_color", reader),
            particleColor = particleColor
                ?: throw Util.missingProperty("particleColor", "particle_color", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Balance?) {
        // Null input is rejected. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance_color")
        balanceColorAdapter.toJson(writer, value_.balanceColor)
        writer.name("particle_color")
        balanceColorAdapter.toJson(writer, value_.particleColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Balance").append(')')
    }
}
