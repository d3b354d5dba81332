/*
 * Converts RemoteConfigSettings to and from a JSON object with two boolean keys. fromJson collects
 * each recognised key into a nullable local and skips any other key along with its value. It
 * builds the object only after endObject, once both locals are set. One Boolean adapter serves
 * both fields, since they share a type and carry no qualifier annotations. toJson writes the two
 * keys in a fixed order, blocking_fetching_enabled first.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteConfigSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfigSettings>() {
    /**
     * Index 0 is blocking_fetching_enabled and index 1 is ignore_start_session_responses;
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("blocking_fetching_enabled", "ignore_start_session_responses")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java,
                emptySet(),
                "blockingFetchingEnabled")

    @Override
    override fun fromJson(reader: JsonReader): RemoteConfigSettings {
        var blockingFetchingEnabled: Boolean? = null
        var ignoreSomeStartSessionResponses: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    blockingFetchingEnabled = this.booleanAdapter.fromJson(reader)
                    // JSON null is rejected as soon as it is read, so input like
                    // {"blocking_fetching_enabled": null} fails here rather than at the
                    // missing-key check after the loop.
                    if (blockingFetchingEnabled == null) {
                        throw Util.unexpectedNull("blockingFetchingEnabled", "blocking_fetching_enabled", reader)
                    }
                }
                1 -> {
                    ignoreSomeStartSessionResponses = this.booleanAdapter.fromJson(reader)
                    if (ignoreSomeStartSessionResponses == null) {
                        throw Util.unexpectedNull(
                            "ignoreSomeStartSessionResponses",
                                "ignore_start_session_responses",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so input with both keys absent reports
        // blocking_fetching_enabled; with only {"blocking_fetching_enabled": true}, the elvis
        // below reports ignore_start_session_responses.
        if (blockingFetchingEnabled == null) {
            throw Util.missingProperty("blockingFetchingEnabled", "blocking_fetching_enabled", reader)
        }
        return RemoteConfigSettings(blockingFetchingEnabled,
            ignoreSomeStartSessionResponses
                ?: throw Util.missingProperty(
                    "ignoreSomeStartSessionResponses",
                        "ignore_start_session_responses",
                    reader))
    }

    @Override
    override fun toJson(writer: JsonWriter, value_: RemoteConfigSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocking_fetching_enabled")
        this.booleanAdapter.toJson(writer, value_.blockingFetchingEnabled)
        writer.name("ignore_start_session_responses")
        this.booleanAdapter.toJson(writer, value_.ignoreSomeStartSessionResponses)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RemoteConfigSettings" + ')'
    }
}
