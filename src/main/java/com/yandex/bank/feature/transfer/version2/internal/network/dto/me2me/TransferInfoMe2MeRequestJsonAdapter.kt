/*
 * Reads and writes TransferInfoMe2MeRequest as a JSON object with one required key,
 * permission_request_id. fromJson walks the object key by key and builds the request only after
 * endObject. toJson writes the same single key, so its output reads back here to an equal request.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferInfoMe2MeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferInfoMe2MeRequest>() {

    /**
     * Index 0 in this list selects the permission_request_id branch in fromJson, so reordering
     * names here requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "permission_request_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "permissionRequestId"
    )

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = "GeneratedJsonAdapter(TransferInfoMe2MeRequest)"

    @Suppress("VariableNaming")
    override fun fromJson(reader: JsonReader): TransferInfoMe2MeRequest {
        var permissionRequestId_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, and a key that never appears is
                // caught later by missingProperty. Either way parsing ends in an exception, never
                // in a request with a null id.
                0 -> permissionRequestId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "permissionRequestId",
                    "permission_request_id",
                    reader
                )
                -1 -> {
                    // An unknown key is consumed name first, then value, so the reader is left at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransferInfoMe2MeRequest(
            permissionRequestId = permissionRequestId_
                ?: throw Util.missingProperty("permissionRequestId", "permission_request_id", reader)
        )
    }

    @Suppress("VariableNaming")
    override fun toJson(writer: JsonWriter, value_: TransferInfoMe2MeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permission_request_id")
        stringAdapter.toJson(writer, value_.permissionRequestId)
        writer.endObject()
    }
}
