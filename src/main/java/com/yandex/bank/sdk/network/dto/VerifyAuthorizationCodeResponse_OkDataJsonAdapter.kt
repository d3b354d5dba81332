/*
 * Converts OkData to and from JSON with Moshi's streaming API, mapping the single key
 * verification_token onto verificationCode. fromJson keeps the value in a nullable local until the
 * object closes and then requires it. toJson writes that one key back under the same JSON name.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyAuthorizationCodeResponse_OkDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyAuthorizationCodeResponse.OkData>() {
    /**
     * Only one key can be selected, so selectName returns 0 for verification_token and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verification_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "verificationCode")

    override fun fromJson(reader: JsonReader): VerifyAuthorizationCodeResponse.OkData {
        var verificationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull straight away. A duplicate
                    // verification_token simply overwrites the earlier value.
                    verificationCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("verificationCode", "verification_token", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with verificationCode still null and throws
        // missingProperty.
        return VerifyAuthorizationCodeResponse.OkData(
                verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode", "verification_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyAuthorizationCodeResponse.OkData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verification_token")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("VerifyAuthorizationCodeResponse.OkData").append(')') }
}
