/*
 * Converts SettingList to and from a JSON object whose single known key, "options", holds a nested
 * Options object. The nested object is passed to an Options adapter from Moshi. fromJson skips
 * unknown keys and sets the field on a new SettingList only when "options" appears. toJson always
 * writes that key.
 */
package com.yandex.mobile.drive.user.options

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SettingListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingList>() {
    val options: JsonReader.Options = JsonReader.Options.of("options")

    val optionsAdapter: JsonAdapter<Options?> = moshi.adapter(Options::class.java,
            emptySet(), "options")

    override fun fromJson(reader: JsonReader): SettingList {
        reader.beginObject()
        var options: Options? = null
        // A null here after the loop means the key was missing or explicitly null. The flag only
        // decides whether an assignment happens.
        var options_set = false
        while (reader.hasNext()) {
            // The local variable options shadows the field, so this.options is required to reach
            // the JsonReader.Options list.
            when (reader.selectName(this.options)) {
                0 -> {
                    options = optionsAdapter.fromJson(reader)
                    options_set = true
                }
                // Name not listed in options
                -1 -> {
                    // Unknown keys and their values, however deeply nested, are consumed here, so
                    // new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SettingList()
        if (options_set) {
            result.options = options
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SettingList?) {
        // A null SettingList throws, so wrap the adapter in nullSafe() where null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the length of "GeneratedJsonAdapter(SettingList)": 21 + 11 + 1.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("SettingList").append(')')
                .toString()
    }
}
