/*
 * Converts RegistrationNextResponse to and from JSON and hands the deeplinks array to a Moshi list
 * adapter. fromJson reads into a local and builds the object after the closing brace, and toJson
 * writes the single key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegistrationNextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationNextResponse>() {

    private val options : JsonReader.Options = JsonReader.Options.of("deeplinks")
    private val listAdapter : JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,String::class.java), emptySet(),"deeplinks")
    @Override
    public override fun fromJson(reader: JsonReader): RegistrationNextResponse {
        var deeplinks : List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null array fails here, while an empty array is accepted and gives an
                // empty list.
                0 -> deeplinks = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplinks",
                    "deeplinks",reader)
            }
        }
        reader.endObject()
        // If the deeplinks key never appears, this raises a missing-property error that names both
        // the property and its JSON key.
        return RegistrationNextResponse(deeplinks ?: throw Util.missingProperty("deeplinks","deeplinks",
            reader))
    }

    @Override
    public override fun toJson(writer: JsonWriter, value: RegistrationNextResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("deeplinks")
        listAdapter.toJson(writer,value.deeplinks)
        writer.endObject()
    }

    @Override
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("RegistrationNextResponse")
        append(')')
    }
}
