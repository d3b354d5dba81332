/*
 * Converts ConnectivityInfo to and from a JSON object with the keys connection_type and carrier.
 * Both values go through one String adapter, taken from the Moshi instance passed in. Reading
 * walks the object key by key, notes which known keys appeared, and only then builds the result.
 * Writing emits both keys in a fixed order.
 */
package com.yandex.mobile.drive.flutter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class ConnectivityInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectivityInfo>() {
    /**
     * selectName returns a position in this list, so 0 is connection_type and 1 is carrier.
     * Reordering these names requires reordering the when branches to match.
     */
    private val options: Options = Options.of("connection_type", "carrier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "connectionType"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConnectivityInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ConnectivityInfo {
        var connectionType: String? = null
        var carrier: String? = null
        var connectionTypeSet = false
        var carrierSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    connectionType = stringAdapter.fromJson(reader)
                    connectionTypeSet = true
                }
                1 -> {
                    carrier = stringAdapter.fromJson(reader)
                    carrierSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = ConnectivityInfo()
        // Only keys that were actually present overwrite the object's defaults. Both defaults are
        // null, so a missing key and an explicit JSON null end up the same.
        if (connectionTypeSet) {
            result.connectionType = connectionType
        }
        if (carrierSet) {
            result.carrier = carrier
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ConnectivityInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connection_type")
        stringAdapter.toJson(writer, value_.connectionType)

        writer.name("carrier")
        stringAdapter.toJson(writer, value_.carrier)

        writer.endObject()
    }
}
