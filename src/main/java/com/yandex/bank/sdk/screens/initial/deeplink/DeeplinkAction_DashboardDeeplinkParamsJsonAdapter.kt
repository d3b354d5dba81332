/*
 * Converts a JSON object with string fields "product_id" and "balance" into
 * DeeplinkAction.DashboardDeeplinkParams and back, using Moshi. fromJson accepts the fields in any
 * order and skips unknown keys. It throws if either field is null or absent. toJson always writes
 * both fields. A single String adapter from the supplied Moshi instance reads and writes both
 * values.
 */
package com.yandex.bank.sdk.screens.initial.deeplink

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeeplinkAction_DashboardDeeplinkParamsJsonAdapter(moshi : Moshi) : JsonAdapter<DeeplinkAction.DashboardDeeplinkParams>() {
    /**
     * The order of names here fixes the indices that selectName returns: 0 for "product_id" and 1
     * for "balance".
     */
    val options : JsonReader.Options = JsonReader.Options.of("product_id","balance")
    val nullableStringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"productId")
    override fun fromJson(reader : JsonReader) : DeeplinkAction.DashboardDeeplinkParams {
        reader.beginObject()
        var productId : String? = null
        var balance : String? = null
        while(reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one. Unknown names return
            // -1, and the name and its whole value are skipped.
            when(reader.selectName(options)) {
                0 -> {
                    productId = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId","product_id",reader)
                }
                1 -> {
                    balance = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance","balance",reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the object is closed, so input such as {"balance":"5"}
        // reads fully and then fails on productId.
        return DeeplinkAction.DashboardDeeplinkParams(productId = productId ?: throw Util.missingProperty("productId","product_id",reader),balance = balance ?: throw Util.missingProperty("balance","balance",reader))
    }

    override fun toJson(writer : JsonWriter, value : DeeplinkAction.DashboardDeeplinkParams?) {
        if(value == null) {
            // A null value is rejected here rather than written as a JSON null. Only an adapter
            // wrapped with nullSafe() can emit null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value.balance)
        writer.endObject()
    }

    override fun toString() : String {
        return buildString(capacity = 60) {
            append("GeneratedJsonAdapter(").append("DeeplinkAction.DashboardDeeplinkParams").append(')')
        }
    }
}
