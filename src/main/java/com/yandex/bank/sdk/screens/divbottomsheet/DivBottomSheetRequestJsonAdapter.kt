/*
 * Converts DivBottomSheetRequest to and from JSON, passing target and agreement_id through Moshi
 * string adapters. Reading walks the object once, matches each key against a fixed options table
 * and skips any other key. Writing always emits both keys in the same order.
 */
package com.yandex.bank.sdk.screens.divbottomsheet

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DivBottomSheetRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DivBottomSheetRequest>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is target and 1 is
     * agreement_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "target",
        "agreement_id",
    )

    private val targetAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "target"
    )

    private val agreementIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "agreementId"
    )

    override fun fromJson(reader: JsonReader): DivBottomSheetRequest {
        var target: String? = null
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key, and its name and value are skipped, so
            // {"target":"a","x":1} still yields target a with agreementId null.
            when (reader.selectName(options)) {
                0 -> target = targetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target", "target", reader)
                1 -> agreementId = agreementIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A target key that never appeared fails here with a missing-property error, which is
        // separate from the explicit-null error above, while an absent agreement_id stays null.
        return DivBottomSheetRequest(
            target = target ?: throw Util.missingProperty("target", "target", reader),
            agreementId = agreementId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DivBottomSheetRequest?,
    ) {
        // A null request is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        targetAdapter.toJson(writer, value.target)
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value.agreementId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DivBottomSheetRequest)"
}
