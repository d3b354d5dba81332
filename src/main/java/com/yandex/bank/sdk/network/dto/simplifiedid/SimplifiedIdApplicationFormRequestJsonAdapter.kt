/*
 * Converts SimplifiedIdApplicationFormRequest to and from JSON by walking the object by hand.
 * fromJson reads the keys in any order into nullable locals and then builds the request. toJson
 * writes both keys in a fixed order. Each field is handled by a sub-adapter taken from the Moshi
 * instance at construction, so the form's own adapter deals with its nested object.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SimplifiedIdApplicationFormRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SimplifiedIdApplicationFormRequest>() {
    /**
     * Index order matters: selectName returns 0 for application_id and 1 for form, and these
     * numbers match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("application_id", "form")

    private val applicationIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "applicationId"
        )

    private val formAdapter: JsonAdapter<SimplifiedIdApplicationForm> =
        moshi.adapter(
            SimplifiedIdApplicationForm::class.java,
            emptySet(),
            "form"
        )

    override fun fromJson(reader: JsonReader): SimplifiedIdApplicationFormRequest {
        reader.beginObject()

        var applicationId: String? = null
        var form: SimplifiedIdApplicationForm? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once, while an absent key is caught only
                // after the loop. A repeated key overwrites the earlier value.
                0 -> applicationId = applicationIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "applicationId",
                        "application_id",
                        reader
                    )
                1 -> form = formAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "form",
                    "form",
                    reader
                )
                -1 -> {
                    // selectName returns -1 for an unknown name without reading it, so the name
                    // and then its whole value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fails here, naming the JSON key, if either required field never appeared in the object.
        return SimplifiedIdApplicationFormRequest(
            applicationId =
            applicationId ?: throw Util.missingProperty(
                "applicationId",
                "application_id",
                reader
            ),
            form = form ?: throw Util.missingProperty("form", "form", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimplifiedIdApplicationFormRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("application_id")
        applicationIdAdapter.toJson(writer, value_.applicationId)
        writer.name("form")
        formAdapter.toJson(writer, value_.form)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimplifiedIdApplicationFormRequest)"
}
