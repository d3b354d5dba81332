/*
 * Converts TransactionErrorResponse to and from JSON with Moshi's streaming API. All three fields
 * are required. Each value read as null fails at once with an unexpected-null error, and any key
 * still unset after the object closes fails as a missing property. Unknown keys are skipped.
 * Writing emits code, title and description in that order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionErrorResponse>() {

    /**
     * Indexes 0, 1 and 2 returned by selectName map to code, title and description in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "description")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet<Annotation>(),
        "code",
    )

    /**
     * This one adapter, though named for "title", decodes both title and description.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet<Annotation>(),
        "title",
    )

    override fun fromJson(reader: JsonReader): TransactionErrorResponse {
        // These locals are nullable even though the fields are not, so that after the loop a null
        // still marks a key that never appeared.
        var code: Int? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = codeAdapter.fromJson(reader)
                    if (code == null) { throw Util.unexpectedNull("code", "code", reader) }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) { throw Util.unexpectedNull("title", "title", reader) }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) { throw Util.unexpectedNull("description", "description", reader) }
                }
                -1 -> {
                    // Dropping both the name and its value lets unrelated server fields pass
                    // without breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":5,"title":"x"} the loop ends with description still null, so building the
        // object fails with a missing-property error for "description".
        return TransactionErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionErrorResponse?) {
        // A null response cannot be written directly, so callers must use nullSafe() to get a JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TransactionErrorResponse").append(')')
    }
}
