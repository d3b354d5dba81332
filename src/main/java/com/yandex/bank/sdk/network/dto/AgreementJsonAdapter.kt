/*
 * Reads and writes Agreement objects for Moshi, one field at a time. fromJson walks the object's
 * keys once and matches each against the options table by index. It hands each value to the
 * adapter for that field's type, then checks the required fields after the object closes. toJson
 * writes the three keys in a fixed order. The three delegate adapters are looked up from the Moshi
 * instance once, at construction.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.network.dto.common.Product

internal class AgreementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Agreement>() {

    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * reordering the keys means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id",
        "product",
        "accessors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "agreementId")

    private val productAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
        emptySet(), "product")

    private val accessorsAdapter: JsonAdapter<List<Agreement.Accessor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Agreement.Accessor::class.java),
        emptySet(), "accessors")

    public override fun toString(): String = "GeneratedJsonAdapter(Agreement)"

    public override fun fromJson(reader: JsonReader): Agreement {
        var agreementId: String? = null
        var product: Product? = null
        var accessors: List<Agreement.Accessor>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for agreement_id fails here, while a missing key fails
                // later, in the missingProperty check.
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agreementId", "agreement_id", reader)
                // product may be null or absent, and either way it stays null.
                1 -> product = productAdapter.fromJson(reader)
                // The list adapter reads the whole array, delegating each element to the Accessor
                // adapter registered with Moshi.
                2 -> accessors = accessorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessors", "accessors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both consumed, so the reader is positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins because each branch simply overwrites
        // the local variable.
        return Agreement(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
                reader),
            product = product,
            accessors = accessors ?: throw Util.missingProperty("accessors", "accessors", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Agreement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order no matter what order they had when read.
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("accessors")
        accessorsAdapter.toJson(writer, value_.accessors)
        writer.endObject()
    }
}
