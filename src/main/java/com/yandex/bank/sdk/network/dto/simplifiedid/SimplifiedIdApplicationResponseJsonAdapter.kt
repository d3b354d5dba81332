/*
 * Converts SimplifiedIdApplicationResponse to and from JSON. fromJson scans the object once. It
 * sends each known key, by its index in options, to a typed sub-adapter and skips unknown keys.
 * Only application_id and status are required; second documents, agreement, form and widgets stay
 * null when they are absent or null. toJson hands all six fields to their adapters in a fixed
 * order. The list adapters are built from parameterized List types, so each element is converted
 * by its own class's adapter.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("CyclomaticComplexMethod")
internal class SimplifiedIdApplicationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SimplifiedIdApplicationResponse>() {
    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * means reordering the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "application_id",
            "status",
            "second_documents",
            "agreement",
            "form",
            "widgets"
        )

    private val applicationIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "applicationId"
        )

    private val statusAdapter: JsonAdapter<SimplifiedIdApplicationResponse.ApplicationStatus> =
        moshi.adapter(
            SimplifiedIdApplicationResponse.ApplicationStatus::class.java,
            emptySet(),
            "status"
        )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi finds an adapter for
     * SecondDocument rather than for a raw list.
     */
    private val secondDocumentsAdapter: JsonAdapter<List<SimplifiedIdApplicationResponse.SecondDocument>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SimplifiedIdApplicationResponse.SecondDocument::class.java
            ),
            emptySet(),
            "secondDocuments"
        )

    private val agreementAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "agreement"
        )

    private val formAdapter: JsonAdapter<SimplifiedIdApplicationForm> =
        moshi.adapter(
            SimplifiedIdApplicationForm::class.java,
            emptySet(),
            "form"
        )

    private val widgetsAdapter: JsonAdapter<List<SimplifiedIdWidget>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SimplifiedIdWidget::class.java
            ),
            emptySet(),
            "widgets"
        )

    override fun fromJson(reader: JsonReader): SimplifiedIdApplicationResponse {
        reader.beginObject()

        var applicationId: String? = null
        var status: SimplifiedIdApplicationResponse.ApplicationStatus? = null
        var secondDocuments: List<SimplifiedIdApplicationResponse.SecondDocument>? = null
        var agreement: String? = null
        var form: SimplifiedIdApplicationForm? = null
        var widgets: List<SimplifiedIdWidget>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, an explicit null throws unexpectedNull at once, naming both
                // the Kotlin property and the JSON key.
                0 -> applicationId = applicationIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "applicationId",
                        "application_id",
                        reader
                    )
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                // Optional fields accept null directly: {"agreement": null} leaves agreement null
                // without error. A later duplicate key overwrites an earlier one.
                2 -> secondDocuments = secondDocumentsAdapter.fromJson(reader)
                3 -> agreement = agreementAdapter.fromJson(reader)
                4 -> form = formAdapter.fromJson(reader)
                5 -> widgets = widgetsAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume unknown names (index -1), so both the name and
                    // its value, including nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after the whole object has been read. For
        // example, an object holding only status fails on application_id even though status was
        // parsed.
        return SimplifiedIdApplicationResponse(
            applicationId =
            applicationId ?: throw Util.missingProperty(
                "applicationId",
                "application_id",
                reader
            ),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            secondDocuments = secondDocuments,
            agreement = agreement,
            form = form,
            widgets = widgets
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimplifiedIdApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("application_id")
        applicationIdAdapter.toJson(writer, value_.applicationId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("second_documents")
        // Optional fields are named and passed to their adapters even when null, so the output
        // carries all six keys in this order unless the writer leaves out nulls.
        secondDocumentsAdapter.toJson(writer, value_.secondDocuments)
        writer.name("agreement")
        agreementAdapter.toJson(writer, value_.agreement)
        writer.name("form")
        formAdapter.toJson(writer, value_.form)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimplifiedIdApplicationResponse)"
}
