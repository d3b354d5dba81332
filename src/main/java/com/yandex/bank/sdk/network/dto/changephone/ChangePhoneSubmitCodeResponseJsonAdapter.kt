/*
 * Converts ChangePhoneSubmitCodeResponse to and from a JSON object with keys submit_status and
 * attempts_left, handing each value to an adapter taken from the Moshi instance it is given.
 * Reading walks the object's names once, keeps recognised values in locals and skips the rest,
 * then builds the response only after the object closes. Writing emits both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.network.dto.changephone.ChangePhoneSubmitCodeResponse.SubmitStatus

class ChangePhoneSubmitCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangePhoneSubmitCodeResponse>() {
    /**
     * Name order fixes the indices selectName returns: submit_status is 0 and attempts_left is 1,
     * so reordering this list would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("submit_status", "attempts_left")
    private val statusAdapter: JsonAdapter<SubmitStatus> = moshi.adapter(
        SubmitStatus::class.java, emptySet(), "status"
    )
    private val attemptsLeftAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "attemptsLeft"
    )

    override fun fromJson(reader: JsonReader): ChangePhoneSubmitCodeResponse {
        reader.beginObject()
        var status: SubmitStatus? = null
        var attemptsLeft: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for submit_status fails here at once, while a missing
                    // key is only caught after the loop.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "submit_status",
                        reader
                    )
                }
                // If a key repeats, the later value overwrites the earlier one; attempts_left may
                // stay null.
                1 -> attemptsLeft = attemptsLeftAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangePhoneSubmitCodeResponse(
            status = status ?: throw Util.missingProperty("status", "submit_status", reader),
            attemptsLeft = attemptsLeft
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangePhoneSubmitCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submit_status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("attempts_left")
        attemptsLeftAdapter.toJson(writer, value_.attemptsLeft)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "ChangePhoneSubmitCodeResponse"
            + ')')
}
