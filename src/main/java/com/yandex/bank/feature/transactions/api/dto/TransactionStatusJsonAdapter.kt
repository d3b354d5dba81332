/*
 * Converts TransactionStatus to and from a JSON object with the keys code and message. fromJson
 * reads keys by their index in options and skips unknown ones. It requires message, while code may
 * be null or absent. toJson writes both keys, code first.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message"
    )

    private val nullableTransactionStatusCodeAdapter: JsonAdapter<TransactionStatusCode?> =
        moshi.adapter(
            TransactionStatusCode::class.java,
            emptySet(),
            "code"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(TransactionStatus)"
    }

    override fun fromJson(reader: JsonReader): TransactionStatus? {
        reader.beginObject()
        var code: TransactionStatusCode? = null
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values so that parsing continues at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // code is optional: an absent key and a JSON null both leave it null, and the enum
                // adapter decides how the string maps to a TransactionStatusCode.
                0 -> code = nullableTransactionStatusCodeAdapter.fromJson(reader)
                // unexpectedNull covers an explicit JSON null; missingProperty below covers an
                // absent key.
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()

        // Built only after endObject, so the whole object has been consumed even when message
        // turns out to be missing.
        return TransactionStatus(
            code, message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableTransactionStatusCodeAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
