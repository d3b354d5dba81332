/*
 * Converts SendAuthorizationCodeResponse.FailData to and from a JSON object holding the string
 * keys result_code and support_url. fromJson walks the object's keys and maps each one to an index
 * through the prebuilt options table. It reads both values through the one shared String adapter
 * and skips any other key, then builds FailData only once both values are known. toJson writes the
 * two keys in a fixed order. Neither value may be null in either direction: a JSON null or a
 * missing key makes fromJson throw.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SendAuthorizationCodeResponse_FailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendAuthorizationCodeResponse.FailData>() {
    /**
     * The index that selectName returns is the position in this list, so 0 is result_code and 1 is
     * support_url in the when below; reordering here means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code", "support_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "resultCode")

    override fun fromJson(reader: JsonReader): SendAuthorizationCodeResponse.FailData {
        var resultCode: String? = null
        var supportUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resultCode", "result_code", reader)
                1 -> supportUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "supportUrl", "support_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendAuthorizationCodeResponse.FailData(
                resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code",
                        reader),
                supportUrl = supportUrl ?: throw Util.missingProperty("supportUrl", "support_url",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendAuthorizationCodeResponse.FailData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("support_url")
        stringAdapter.toJson(writer, value_.supportUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("SendAuthorizationCodeResponse.FailData")
                .append(')') }
}
