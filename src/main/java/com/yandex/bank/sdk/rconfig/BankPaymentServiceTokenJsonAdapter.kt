/*
 * Converts BankPaymentServiceToken to and from a JSON object with one string field, token.
 * fromJson walks the object's entries, keeps the token value and skips every other key along with
 * its value. It then throws if token was absent. toJson writes just that one field and refuses a
 * null value.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankPaymentServiceTokenJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankPaymentServiceToken>() {
    /**
     * selectName returns index 0 for "token" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("token")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"BankPaymentServiceToken"})"

    override fun fromJson(reader: JsonReader): BankPaymentServiceToken {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"token":"a","x":1}, "token" matches 0 and stores "a", while "x" gives -1 and is
            // skipped. If the token key appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null token already threw inside the loop. A token that never appeared throws
        // here as a missing property.
        return BankPaymentServiceToken(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankPaymentServiceToken?) {
        // Null is rejected here, so callers that need null support must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(
            writer,
            value_.token
        )
        writer.endObject()
    }
}
