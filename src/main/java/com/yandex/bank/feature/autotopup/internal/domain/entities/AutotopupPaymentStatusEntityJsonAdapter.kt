/*
 * Moshi adapter that turns AutotopupPaymentStatusEntity into a JSON object with keys status and
 * resultData, and reads it back. The adapters for the Status enum and for the nested result data
 * are taken from the Moshi instance once, at construction, and reused on every call. Reading
 * accepts the keys in any order and skips unknown ones. It requires status, while resultData may
 * be absent or null. Writing always emits both keys.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutotopupPaymentStatusEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutotopupPaymentStatusEntity>() {
    /**
     * selectName returns indexes in this order: 0 for status, 1 for resultData, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "resultData")

    private val statusAdapter: JsonAdapter<AutotopupPaymentStatusEntity.Status> = moshi.adapter(AutotopupPaymentStatusEntity.Status::class.java, emptySet(), "status")

    private val nullableAutotopupPaymentStatusResultDataEntityAdapter: JsonAdapter<AutotopupPaymentStatusResultDataEntity?> = moshi.adapter(AutotopupPaymentStatusResultDataEntity::class.java, emptySet(), "resultData")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AutotopupPaymentStatusEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AutotopupPaymentStatusEntity {
        var status: AutotopupPaymentStatusEntity.Status? = null
        var resultData: AutotopupPaymentStatusResultDataEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops an unmatched key together with its value, so extra fields do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for status fails here, while an absent status key fails
                // later, when the entity is built.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> resultData = nullableAutotopupPaymentStatusResultDataEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing status key throws missingProperty; a missing resultData key leaves the field
        // null.
        return AutotopupPaymentStatusEntity(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            resultData = resultData
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutotopupPaymentStatusEntity?): Unit = value_.let {
        if (it == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, it.status)
        // resultData is written even when it is null, so the output always carries both keys.
        writer.name("resultData")
        nullableAutotopupPaymentStatusResultDataEntityAdapter.toJson(writer, it.resultData)
        writer.endObject()
    }
}
