/*
 * Reads and writes GetStoriesRequest JSON by hand through Moshi, handing each field to a String
 * adapter taken from the given Moshi instance. fromJson collects the fields into locals and builds
 * the object only after the whole JSON object has been read.
 */
package com.yandex.bank.feature.stories.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetStoriesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetStoriesRequest>() {
    override fun fromJson(reader: JsonReader): GetStoriesRequest {
        var target: String? = null
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any unknown key, and that key and its value are skipped,
            // so extra fields do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    target = targetAdapter.fromJson(reader)
                    // An explicit JSON null for target fails here. A missing target fails later,
                    // after endObject, with a missing-property error.
                    if (target == null) {
                        throw (Util.unexpectedNull("target", "target", reader))
                    }
                }
                1 -> {
                    agreementId = agreementIdAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return GetStoriesRequest(target = if (target != null) {
                    target
                } else {
                    throw (Util.missingProperty("target", "target", reader))
                },
                agreementId = agreementId)
    }


    override fun toJson(writer: JsonWriter, value: GetStoriesRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("target")
        targetAdapter.toJson(writer, value.target)
        writer.name("agreement_id")
        // agreement_id goes through the nullable adapter, so a null id is passed to the writer
        // rather than rejected.
        agreementIdAdapter.toJson(writer, value.agreementId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetStoriesRequest)"



    /**
     * The order of these names sets the indexes 0 and 1 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target", "agreement_id")

    private val targetAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "target")

    private val agreementIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "agreementId")
}
