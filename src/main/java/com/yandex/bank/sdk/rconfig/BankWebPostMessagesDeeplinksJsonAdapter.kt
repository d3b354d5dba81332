/*
 * Converts BankWebPostMessagesDeeplinks to and from a JSON object with a single "deeplinks" key
 * whose value is an object of strings. The map itself is read and written by a Moshi adapter for
 * Map<String, String>. This class handles only the outer object: it skips unknown keys, rejects a
 * null map and requires the key to be present. toJson always writes exactly that one key.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankWebPostMessagesDeeplinksJsonAdapter (moshi: Moshi) : JsonAdapter<BankWebPostMessagesDeeplinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deeplinks")

    /**
     * Types.newParameterizedType keeps both String type arguments, so Moshi resolves an adapter
     * for Map<String, String> rather than for a raw Map.
     */
    private val deeplinksMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "deeplinksMap")

    override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(").append("BankWebPostMessagesDeeplinks").append(')').toString()

    override fun fromJson(reader: JsonReader): BankWebPostMessagesDeeplinks {
        var deeplinksMap: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "deeplinks" appears twice, the later map replaces the earlier one. An
                    // empty JSON object yields an empty map, which passes the null check.
                    deeplinksMap = deeplinksMapAdapter.fromJson(reader)
                    if (deeplinksMap == null) throw Util.unexpectedNull("deeplinksMap", "deeplinks", reader)
                }
                else -> continue
            }
        }
        reader.endObject()
        // A missing key is reported with both the property name and the JSON name, so the error
        // can be matched to either side.
        if (deeplinksMap == null) throw Util.missingProperty("deeplinksMap", "deeplinks", reader)
        return BankWebPostMessagesDeeplinks(deeplinksMap)
    }

    override fun toJson(writer: JsonWriter, value_: BankWebPostMessagesDeeplinks?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deeplinks")
        deeplinksMapAdapter.toJson(writer, value_.deeplinksMap)
        writer.endObject()
    }
}
