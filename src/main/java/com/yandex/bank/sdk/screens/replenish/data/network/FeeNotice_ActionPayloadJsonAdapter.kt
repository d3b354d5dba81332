/*
 * Reads and writes FeeNotice.ActionPayload as a JSON object with four snake_case keys. Unlike the
 * other adapters here, fromJson requires none of them: every field starts as null, unknown keys
 * are skipped, and the constructor receives whatever was found, passed by position.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.Themes
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class FeeNotice_ActionPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeeNotice.ActionPayload>() {

    /**
     * Index order must match the when branches in fromJson, which read account name, bank id, bank
     * image and themed image in that order.
     */
    private val options = JsonReader.Options.of(
        "account_name",
        "bank_id",
        "bank_image",
        "bank_image_themed"
    )
    /**
     * One delegate serves account_name, bank_id and bank_image.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "accountName"
    )
    private val themedImageAdapter = moshi.adapter<Themes<String>?>(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "bankImageThemed"
    )

    override fun fromJson(reader: JsonReader): FeeNotice.ActionPayload {
        reader.beginObject()
        var accountName: String? = null
        var bankId: String? = null
        var bankImage: String? = null
        var bankImageThemed: Themes<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Results are assigned without null checks, so an explicit JSON null just leaves
                // the field null.
                0 -> accountName = stringAdapter.fromJson(reader)
                1 -> bankId = stringAdapter.fromJson(reader)
                2 -> bankImage = stringAdapter.fromJson(reader)
                3 -> bankImageThemed = themedImageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so they depend on the parameter order of ActionPayload rather
        // than on names.
        return FeeNotice.ActionPayload(
            accountName, bankId, bankImage, bankImageThemed
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeeNotice.ActionPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_name")
        stringAdapter.toJson(writer, value_.accountName)
        writer.name("bank_id")
        stringAdapter.toJson(writer, value_.bankId)
        writer.name("bank_image")
        stringAdapter.toJson(writer, value_.bankImage)
        writer.name("bank_image_themed")
        themedImageAdapter.toJson(writer, value_.bankImageThemed)
        writer.endObject()
    }

    /**
     * Capacity 45 equals 21 prefix characters, plus 23 for FeeNotice.ActionPayload, plus the
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(45)
            .append("GeneratedJsonAdapter(")
            .append("FeeNotice.ActionPayload")
            .append(')')
            .toString()
    }
}
