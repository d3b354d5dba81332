/*
 * Converts between BankDeeplinkTemplateForUrl values and JSON objects that hold the string fields
 * "regex" and "deeplink_template", using Moshi's streaming reader and writer. Reading stores each
 * known field in a nullable local and skips unknown keys. The value is built only after the object
 * closes, so the order of keys in the input does not matter. Both fields are required and
 * non-null: a missing or null field raises Moshi's JsonDataException through the Util helpers.
 * Writing needs a non-null value and emits both fields in a fixed order through one shared string
 * adapter.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankDeeplinkTemplateForUrlJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankDeeplinkTemplateForUrl>() {
    /**
     * The position of each name fixes the index that selectName returns: 0 for "regex" and 1 for
     * "deeplink_template", which match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regex", "deeplink_template")

    /**
     * This one String adapter reads and writes both fields, because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "regex")

    public override fun fromJson(reader: JsonReader): BankDeeplinkTemplateForUrl {
        var regex: String? = null
        var deeplinkTemplate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "regex", "regex",
                    reader
                )

                1 -> deeplinkTemplate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deeplinkTemplate",
                    "deeplink_template", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its value,
                    // of any shape, must both be consumed to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields are checked only here, after the whole object has been read.
        return BankDeeplinkTemplateForUrl(
            regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
            deeplinkTemplate = deeplinkTemplate ?: throw Util.missingProperty(
                "deeplinkTemplate",
                "deeplink_template", reader
            )
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankDeeplinkTemplateForUrl?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("regex")
        stringAdapter.toJson(writer, value_.regex)

        writer.name("deeplink_template")
        stringAdapter.toJson(writer, value_.deeplinkTemplate)

        writer.endObject()
    }

    /**
     * A capacity of 48 fits the result exactly: 21 chars for "GeneratedJsonAdapter(", 26 for the
     * type name and 1 for ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BankDeeplinkTemplateForUrl").append(')')
    }
}
