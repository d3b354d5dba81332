/*
 * Reads a JSON string as a constant Text. Writes a Text back as the string it resolves to through
 * the held Context.
 */
package com.yandex.bank.sdk.rconfig.adapters

import android.content.Context
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

class TextAdapter(
    private val context: Context
) : JsonAdapter<Text>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Text = Text.constant(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: Text?) {
        // A null Text writes no value at all.
        value?.let { writer.value(value.resolve(context).toString()) }
    }
}
