/*
 * Reads and writes DownloadPayload JSON by routing each known key to a per-property Moshi adapter
 * built once in the constructor. fromJson records in a bit mask which keys appeared. When any key
 * is missing, it builds the object through Kotlin's synthetic defaults constructor, found by
 * reflection and cached, so omitted properties get their declared defaults. toJson writes all five
 * names in a fixed order.
 */
package com.yandex.bank.feature.divkit.internal.domain

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

import java.lang.reflect.Constructor

internal class DownloadPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadPayload>() {

    /**
     * Filled on first use by fromJson; concurrent first calls may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructor: Constructor<DownloadPayload>? = null

    /**
     * The index of each name here is the branch number selectName returns in fromJson, so this
     * order must match the when branches.
     */
    private val options = JsonReader.Options.of(
        "body",
        "headers",
        "idempotency_data",
        "is_general_response",
        "polling"
    )

    /**
     * Asks Moshi for the String adapter registered under the RawJsonString qualifier, not the
     * plain String adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.setOf<Annotation>(RawJsonString()),
        "body"
    )

    private val headersAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java, String::class.java
        ),
        emptySet(),
        "headers"
    )

    private val idempotencyAdapter: JsonAdapter<DownloadPayload.IdempotencyData?> = moshi.adapter(
        DownloadPayload.IdempotencyData::class.java,
        emptySet(),
        "idempotency"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isGeneralResponse"
    )

    private val pollingDataAdapter: JsonAdapter<DownloadPayload.PollingData?> = moshi.adapter(
        DownloadPayload.PollingData::class.java,
        emptySet(),
        "pollingData"
    )

    override fun fromJson(
        reader: JsonReader
    ): DownloadPayload {
        reader.beginObject()
        var body: String? = null
        var headers: Map<String, String>? = null
        var idempotency: DownloadPayload.IdempotencyData? = null
        // Placeholder only: if the key is absent, its mask bit stays set and the constructor
        // default true is used instead.
        var isGeneralResponse = false
        var pollingData: DownloadPayload.PollingData? = null
        // Bits 0 to 4 start set, and each is cleared when its key is read, even if the value was
        // null; for example, a payload with only body gives -1 and not 1 = -2.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    headers = headersAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    idempotency = idempotencyAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isGeneralResponse = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGeneralResponse", "is_general_response", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    pollingData = pollingDataAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 has the low five bits clear, meaning every key was seen, so the plain constructor
        // needs no defaults.
        return if (mask == -32) {
            DownloadPayload(
                body,
                headers,
                idempotency,
                isGeneralResponse,
                pollingData
            )
        } else {
            var localConstructor = constructor
            if (localConstructor == null) {
                val types = arrayOf(
                    String::class.java,
                    Map::class.java,
                    DownloadPayload.IdempotencyData::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    DownloadPayload.PollingData::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                localConstructor = DownloadPayload::class.java
                    .getDeclaredConstructor(*types).also { constructor = it }
            }
            // The set bits in mask tell the synthetic constructor which arguments to replace with
            // defaults, and the trailing null fills the marker parameter; with mask -2, headers,
            // idempotency and polling become null and isGeneralResponse becomes true.
            localConstructor
                .newInstance(
                    body,
                    headers,
                    idempotency,
                    isGeneralResponse,
                    pollingData,
                    mask,
                    null
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DownloadPayload?
    ) {
        if (value == null) {
            // A null payload is rejected; callers that need null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("headers")
        headersAdapter.toJson(writer, value.headers)
        writer.name("idempotency_data")
        idempotencyAdapter.toJson(writer, value.idempotency)
        writer.name("is_general_response")
        booleanAdapter.toJson(writer, value.isGeneralResponse)
        writer.name("polling")
        pollingDataAdapter.toJson(writer, value.pollingData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DownloadPayload)"
}
