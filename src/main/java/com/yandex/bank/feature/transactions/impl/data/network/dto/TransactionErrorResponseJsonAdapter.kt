/*
 * Reads and writes TransactionErrorResponse as JSON with Moshi. fromJson gathers code, title and
 * description into nullable locals while walking the keys, and skips unknown ones. It then builds
 * the object and fails on the first missing field. toJson writes code, title and description in
 * that order.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransactionErrorResponse>() {
    /**
     * The index of each name is its branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "description")

    /**
     * Requested for the primitive int type, so code is read and written as a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    /**
     * One string adapter is shared by title and description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): TransactionErrorResponse {
        // code is held as Int? so that "not seen yet" can be told apart from a real 0.
        var code: Int? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three fields throws unexpectedNull with that field's
                // names.
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order code, title, description, so only the first missing field is
        // reported. For example, {"code":0,"title":"t"} fails on description.
        return TransactionErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionErrorResponse?) {
        // A null top-level value is refused, and nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("TransactionErrorResponse").append(')')
        }
    }
}
