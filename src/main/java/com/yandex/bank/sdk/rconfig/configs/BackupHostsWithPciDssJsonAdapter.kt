/*
 * Converts BackupHostsWithPciDss to and from a JSON object whose single required key is "hosts".
 * fromJson walks the object's keys, hands the "hosts" value to a list adapter from the shared
 * Moshi instance, and skips every other key. toJson writes that key back. The options table and
 * the list adapter are built once per adapter instance and reused on every call.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BackupHostsWithPciDssJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BackupHostsWithPciDss>() {

    private val options = JsonReader.Options.of("hosts")
    /**
     * Resolves an adapter for List<HostsWithPciDss> through Moshi, so each element is decoded by
     * whatever adapter Moshi holds for HostsWithPciDss.
     */
    private val hostsAdapter = moshi.adapter<List<HostsWithPciDss>>(
        Types.newParameterizedType(
            List::class.java,
            HostsWithPciDss::class.java,
        ),
        emptySet(),
        "hosts",
    )

    override fun fromJson(reader: JsonReader): BackupHostsWithPciDss {
        var hosts: List<HostsWithPciDss>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "hosts" and -1 for any other key. If "hosts" appears twice,
            // it is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> hosts = hostsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hosts", "hosts", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object never had a "hosts" key, so an empty object {} fails here rather
        // than yielding an empty list.
        return BackupHostsWithPciDss(
            hosts = hosts ?: throw Util.missingProperty("hosts", "hosts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BackupHostsWithPciDss?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hosts")
        hostsAdapter.toJson(writer, value_.hosts)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BackupHostsWithPciDss").append(')')
    }
}
