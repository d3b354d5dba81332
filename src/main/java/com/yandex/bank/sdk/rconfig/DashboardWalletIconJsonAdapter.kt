/*
 * Maps DashboardWalletIcon to and from a JSON object holding one string under "icon". Parsing
 * skips other keys and keeps the last "icon" value if the key repeats. It throws instead of
 * returning an object when the value is null or absent. Writing always emits that one key and
 * rejects a null object.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashboardWalletIconJsonAdapter (moshi: Moshi) : JsonAdapter<DashboardWalletIcon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    /**
     * The Kotlin property and the JSON key share the name "icon", so both error messages below
     * name the same string twice.
     */
    private val iconAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "icon")

    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(").append("DashboardWalletIcon").append(')').toString()

    override fun fromJson(reader: JsonReader): DashboardWalletIcon {
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = iconAdapter.fromJson(reader)
                    if (icon == null) throw Util.unexpectedNull("icon", "icon", reader)
                }
                else -> continue
            }
        }
        reader.endObject()
        // This runs after endObject, so an object such as {"other":1} is read to its end before
        // the missing-property error is raised.
        if (icon == null) throw Util.missingProperty("icon", "icon", reader)
        return DashboardWalletIcon(icon)
    }

    override fun toJson(writer: JsonWriter, value_: DashboardWalletIcon?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
