// Stand-in for the bank SDK's kind of a cashback category (missing from this checkout): the server's
// "type" of a category (CashbackCategoryResponse.selectionType, CashbackSelectorCategoryEntity.type).
// No file names its values, so it keeps the kind as the server sends it, a string, and writes it back
// unchanged; Moshi finds its adapter by the generated-adapter name.
package com.yandex.bank.feature.cashback.impl.entities.types

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CashbackSelectionType(val value: String) : Parcelable

@Suppress("unused")
class CashbackSelectionTypeJsonAdapter(moshi: Moshi) : JsonAdapter<CashbackSelectionType>() {

    override fun fromJson(reader: JsonReader): CashbackSelectionType = CashbackSelectionType(reader.nextString())

    override fun toJson(writer: JsonWriter, value_: CashbackSelectionType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.value(value_.value)
    }
}
