/*
 * Reads and writes BankCardPublicInfoRequest with Moshi, using one nullable String adapter for
 * both fields. fromJson records in a bitmask which keys were present. When one is missing, it
 * calls the Kotlin default-argument constructor so the class's declared defaults apply.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankCardPublicInfoRequestJsonAdapter(
    moshi: Moshi
) : com.squareup.moshi.JsonAdapter<BankCardPublicInfoRequest>() {

    @Volatile
    private var constructor: Constructor<BankCardPublicInfoRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_id", "agreement_id"
    )

    private val cardIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "cardId"
    )

    override fun fromJson(reader: JsonReader): BankCardPublicInfoRequest {
        reader.beginObject()
        // Starts with every bit set. Bit 0 is cleared when card_id is read and bit 1 when
        // agreement_id is read, even if the value is null. Reading both gives -1 and ~1 = -2, then
        // -2 and ~2 = -4.
        var mask0 = -1
        var cardId: String? = null
        var agreementId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardId = cardIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    agreementId = cardIdAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both properties were read, so no default values are needed.
        return if (mask0 == -4) {
            BankCardPublicInfoRequest(
                cardId, agreementId
            )
        } else {
            // With only card_id present, mask0 is -2, so bit 1 stays set and the constructor uses
            // agreementId's default. The trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BankCardPublicInfoRequest> =
                this.constructor ?: BankCardPublicInfoRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            localConstructor.newInstance(
                cardId,
                agreementId,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BankCardPublicInfoRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        cardIdAdapter.toJson(writer, value_.cardId)
        writer.name("agreement_id")
        cardIdAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the result's length: 21 for the prefix, 25 for the class name and 1 for the
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("BankCardPublicInfoRequest")
            append(')')
        }
    }
}
