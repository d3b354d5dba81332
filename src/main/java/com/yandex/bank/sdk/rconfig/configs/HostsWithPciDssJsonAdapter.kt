/*
 * Reads and writes HostsWithPciDss as a JSON object with two required strings, regular and
 * pci_dss, which share one String adapter. fromJson fills nullable locals as keys arrive in any
 * order and skips unknown keys. Only after endObject does it check that both were seen. toJson
 * always writes regular before pci_dss.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HostsWithPciDssJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HostsWithPciDss>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("regular", "pci_dss")

    @JvmField
    public val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "regular")

    override fun fromJson(reader: JsonReader): HostsWithPciDss {
        var regular: String? = null
        var pciDss: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is regular and index 1 is pci_dss, following the options list. A key given
            // twice keeps its last value. A null value throws via unexpectedNull, and a key that
            // never appears throws via missingProperty after the loop.
            when (reader.selectName(options)) {
                0 -> regular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regular",
                    "regular", reader)
                1 -> pciDss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pciDss",
                    "pci_dss", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HostsWithPciDss(
            regular = regular ?: throw Util.missingProperty("regular", "regular", reader),
            pciDss = pciDss ?: throw Util.missingProperty("pciDss", "pci_dss", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HostsWithPciDss?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        stringAdapter.toJson(writer, value_.regular)
        writer.name("pci_dss")
        stringAdapter.toJson(writer, value_.pciDss)
        writer.endObject()
    }

    /**
     * 37 = 21 + 15 + 1, the exact string length.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HostsWithPciDss").append(')')
    }
}
