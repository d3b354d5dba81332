/*
 * Reads and writes ResponseError as JSON, handling only the error_details key and passing its
 * object to the Details adapter obtained from Moshi; any other key is skipped with its whole
 * value.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseError>() {
    private val options = JsonReader.Options.of("error_details")

    private val detailsAdapter = moshi.adapter<ResponseError.Details>(ResponseError.Details::class.java,
        emptySet(), "details")

    override fun fromJson(reader: JsonReader): ResponseError {
        var details: ResponseError.Details? = null
        // Marks whether error_details appeared; since details already starts as null, an absent
        // key and an explicit null end the same.
        var set0 = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for any other name; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    details = detailsAdapter.fromJson(reader)
                    set0 = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ResponseError()
        if (set0) {
            result.details = details
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes error_details even when details is null, leaving the null to the Details adapter.
        writer.beginObject()
        writer.name("error_details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResponseError").append(')')
    }
}
