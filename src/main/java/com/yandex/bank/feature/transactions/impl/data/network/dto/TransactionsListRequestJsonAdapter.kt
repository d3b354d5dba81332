/*
 * Converts TransactionsListRequest to and from a JSON object keyed limit, cursor, agreement_id and
 * accessor_id. fromJson skips unknown keys and keeps the last value of a repeated key. It also
 * tracks in a bitmask which of cursor and accessor_id appeared. That mask selects either the
 * primary constructor or a cached default-argument constructor. toJson writes all four keys in a
 * fixed order.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionsListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsListRequest>() {
    /**
     * Key order sets the indexes that selectName returns, and the when branches in fromJson rely
     * on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "cursor", "agreement_id",
        "accessor_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "agreementId")

    @Volatile
    private var constructorRef: Constructor<TransactionsListRequest>? = null

    override fun fromJson(reader: JsonReader): TransactionsListRequest {
        var limit: Int? = null
        var cursor: String? = null
        var agreementId: String? = null
        var accessorId: String? = null
        // All bits start set; reading cursor clears bit 1 (value 2) and reading accessor_id clears
        // bit 3 (value 8), even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null limit fails here with unexpectedNull, while an absent limit
                // fails later with missingProperty.
                0 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
                    reader)
                1 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
                    "agreement_id", reader)
                3 -> {
                    accessorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 3 cleared is -11, so this branch runs only when both optional keys
        // were present; with only cursor present the mask is -3, and the else branch defaults
        // accessorId.
        return if (mask0 == -11) {
            TransactionsListRequest(
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                cursor = cursor,
                agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
                    reader),
                accessorId = accessorId,
            )
        } else {
            // Some optional fields were absent: the synthetic constructor applies their defaults by mask.
            val localConstructor = constructorRef ?: TransactionsListRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Bits still set tell the synthetic constructor which parameters take their declared
            // defaults; the trailing null fills the marker slot.
            val result = localConstructor.newInstance(
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                cursor,
                agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
                accessorId,
                mask0,
                null
            )
            result
        }
    }

    /**
     * Null cursor or accessor_id values go to the writer, which emits or drops the key according
     * to its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TransactionsListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value.agreementId)
        writer.name("accessor_id")
        nullableStringAdapter.toJson(writer, value.accessorId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionsListRequest)"
}
