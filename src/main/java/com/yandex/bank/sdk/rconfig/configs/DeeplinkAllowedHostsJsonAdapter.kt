/*
 * Maps the JSON object with a single hosts array of strings to DeeplinkAllowedHosts and back.
 * fromJson skips any other key, lets a repeated hosts key overwrite the earlier one, and throws
 * when hosts is null or missing, so the result always carries a non-null list, possibly empty.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeeplinkAllowedHostsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeeplinkAllowedHosts>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "hosts"
    )

    /**
     * The List<String> type is assembled with Types.newParameterizedType because the element type
     * is erased at runtime.
     */
    private val hostsAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hosts")

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinkAllowedHosts)"

    override fun fromJson(reader: JsonReader): DeeplinkAllowedHosts {
        var hosts0: List<String>? = null
        var hosts1: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hosts0 = hostsAdapter.fromJson(reader)
                    if (hosts0 == null) {
                        val exception = Util.unexpectedNull("hosts", "hosts", reader)
                        throw exception
                    }
                    hosts1 = hosts0
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reached after the loop, so an absent hosts key is told apart from an explicit null,
        // which already failed inside the loop.
        if (hosts1 == null) {
            val exception = Util.missingProperty("hosts", "hosts", reader)
            throw exception
        }
        return DeeplinkAllowedHosts(hosts1)
    }

    override fun toJson(writer: JsonWriter, value_: DeeplinkAllowedHosts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hosts")
        hostsAdapter.toJson(writer, value_.hosts)
        writer.endObject()
    }
}
