/*
 * Converts TransferResultWithId to and from a JSON object with the keys transfer_id, status,
 * message, description and widgets. fromJson collects each recognised value into a nullable local
 * and skips unknown keys. After endObject it requires every field except widgets, which may be
 * absent or null. toJson writes all five keys in that fixed order, and writes the widgets key even
 * when the list is null.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto

internal class TransferResultWithIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferResultWithId>() {

    /**
     * Indices 0 to 4 of this list are the when branches in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transfer_id",
        "status",
        "message",
        "description",
        "widgets")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "transferId")

    /**
     * The enum constants carry no Json names, so the status string must equal a constant name such
     * as PROCESSING.
     */
    private val statusAdapter: JsonAdapter<TransferResultWithId.Status> =
        moshi.adapter<TransferResultWithId.Status>(TransferResultWithId.Status::class.java,
            emptySet(), "status")

    /**
     * The element type comes from the parameterized type List<AutoTopupWidgetDto>, so each array
     * element is read by the adapter Moshi resolves for AutoTopupWidgetDto.
     */
    private val widgetsAdapter: JsonAdapter<List<AutoTopupWidgetDto>> =
        moshi.adapter<List<AutoTopupWidgetDto>>(Types.newParameterizedType(List::class.java,
            AutoTopupWidgetDto::class.java), emptySet(), "widgets")

    override fun fromJson(reader: JsonReader): TransferResultWithId {
        var transferId: String? = null
        var status: TransferResultWithId.Status? = null
        var message: String? = null
        var description: String? = null
        var widgets: List<AutoTopupWidgetDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transferId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "transferId",
                    "transfer_id",
                    reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader)
                // There is no null check here: an explicit null and a missing key both leave
                // widgets null, unlike the four required fields.
                4 -> widgets = widgetsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"transfer_id":"t","status":"SUCCESS","message":"m","description":"d","x":[1]}
        // skips x and yields widgets = null. If transfer_id is dropped instead, missingProperty is
        // thrown naming transferId and transfer_id.
        return TransferResultWithId(
            transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id",
                reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            widgets = widgets
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferResultWithId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_id")
        stringAdapter.toJson(writer, value_.transferId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the text: 21 characters for the prefix, 20 for the class
     * name and 1 for the bracket.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TransferResultWithId").append(')')
    }
}
