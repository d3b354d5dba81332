/*
 * Converts FailData to and from JSON with Moshi's streaming reader and writer. fromJson walks the
 * object key by key and holds each known value in a nullable local. It builds FailData only after
 * the closing brace, and toJson writes both keys in a fixed order. The Int and String delegates
 * come from the Moshi instance passed to the constructor.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyAuthorizationCodeResponse_FailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyAuthorizationCodeResponse.FailData>() {
    /**
     * Key order matters: selectName returns 0 for attempts_left and 1 for result_code, which
     * matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attempts_left",
            "result_code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "attemptsLeft")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resultCode")

    override fun fromJson(reader: JsonReader): VerifyAuthorizationCodeResponse.FailData {
        var attemptsLeft: Int? = null
        var resultCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds null fails here at once with unexpectedNull.
                    // An absent key is caught later by missingProperty.
                    attemptsLeft = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attemptsLeft", "attempts_left", reader)
                }
                1 -> {
                    resultCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("resultCode", "result_code", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"attempts_left": 2} reads cleanly, but it reaches this point with
        // resultCode still null and throws missingProperty for result_code.
        return VerifyAuthorizationCodeResponse.FailData(
                attemptsLeft = attemptsLeft ?: throw Util.missingProperty("attemptsLeft",
                        "attempts_left", reader),
                resultCode = resultCode ?: throw Util.missingProperty("resultCode",
                        "result_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyAuthorizationCodeResponse.FailData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attempts_left")
        intAdapter.toJson(writer, value.attemptsLeft)
        writer.name("result_code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("VerifyAuthorizationCodeResponse.FailData")
                .append(')') }
}
