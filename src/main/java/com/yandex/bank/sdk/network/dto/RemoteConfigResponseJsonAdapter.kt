/*
 * Converts RemoteConfigResponse between JSON and objects, and both of its properties are required.
 * Each typed_experiments element goes to whatever adapter Moshi supplies for TypedExperiments,
 * obtained once in the constructor through the list adapter. fromJson reads both values into
 * locals in any key order and checks them only after endObject. toJson writes typed_experiments
 * and then version.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfigResponse>() {

    private val options : JsonReader.Options = JsonReader.Options.of("typed_experiments","version")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds an adapter for
     * List<TypedExperiments> and not for a raw List.
     */
    private val typedExperimentsAdapter : JsonAdapter<List<RemoteConfigResponse.TypedExperiments>> =
        moshi.adapter(
        Types.newParameterizedType(List::class.java,RemoteConfigResponse.TypedExperiments::class.java),
        emptySet(),"typedExperiments")
    private val versionAdapter : JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),"version")
    @Override
    public override fun fromJson(reader : JsonReader) : RemoteConfigResponse {
        var typedExperiments : List<RemoteConfigResponse.TypedExperiments>? = null
        var version : String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The error reports both the Kotlin name typedExperiments and the JSON name
                // typed_experiments; a null fails here, while an empty array passes.
                0 -> typedExperiments = typedExperimentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typedExperiments","typed_experiments",reader)
                1 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version","version",reader)}
        }
        reader.endObject()
        // typedExperiments is checked before version, so when both are missing the error names
        // typedExperiments.
        return RemoteConfigResponse(typedExperiments ?: throw Util.missingProperty("typedExperiments","typed_experiments",reader),version ?: throw Util.missingProperty("version","version",reader))
    }

    @Override
    public override fun toJson(writer : JsonWriter,value : RemoteConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("typed_experiments")
        typedExperimentsAdapter.toJson(writer,value.typedExperiments)
        writer.name("version")
        versionAdapter.toJson(writer,value.version)
        writer.endObject()
    }

    @Override
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("RemoteConfigResponse")
        append(')')
    }
}
