/*
 * Maps CardLanding to a JSON object with a boolean "is_native_card_landing_enabled" and a string
 * "landing_url". fromJson reads the keys in any order into nullable locals and ignores unknown
 * keys. It builds the object only after the closing brace, once both locals are non-null. toJson
 * writes the two keys in that fixed order, and each value goes through a Moshi adapter for its
 * type.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardLandingJsonAdapter (moshi: Moshi) : JsonAdapter<CardLanding>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_native_card_landing_enabled", "landing_url")

    /**
     * javaPrimitiveType selects the adapter for primitive boolean, which matches the non-null
     * Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isNativeCardLandingEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("CardLanding").append(')').toString()

    override fun fromJson(reader: JsonReader): CardLanding {
        var isNativeCardLandingEnabled: Boolean? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order of the options table: 0 is the flag and 1 is the URL.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isNativeCardLandingEnabled = booleanAdapter.fromJson(reader)
                    if (isNativeCardLandingEnabled == null) throw Util.unexpectedNull("isNativeCardLandingEnabled", "is_native_card_landing_enabled", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) throw Util.unexpectedNull("url", "landing_url", reader)
                }
                else -> continue
            }
        }
        reader.endObject()
        // Missing keys are reported in declaration order. With neither key present, the error
        // names "is_native_card_landing_enabled" first, and the URL is checked only inside the
        // constructor call.
        if (isNativeCardLandingEnabled == null) throw Util.missingProperty("isNativeCardLandingEnabled", "is_native_card_landing_enabled", reader)
        return CardLanding(isNativeCardLandingEnabled, url ?: throw Util.missingProperty("url", "landing_url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CardLanding?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("is_native_card_landing_enabled")
        booleanAdapter.toJson(writer, value_.isNativeCardLandingEnabled)
        writer.name("landing_url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
