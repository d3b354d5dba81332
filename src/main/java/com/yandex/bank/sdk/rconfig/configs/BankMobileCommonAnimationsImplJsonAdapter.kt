/*
 * Converts between BankMobileCommonAnimationsImpl and a JSON object whose single required key,
 * "jsonValues", holds an object that maps strings to integers. The nested map is parsed by an
 * adapter Moshi builds for Map<String, Int>. This adapter only checks that the key is present and
 * non-null. Unknown keys beside "jsonValues" are skipped. Writing needs a non-null value and emits
 * the map under the same camelCase key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankMobileCommonAnimationsImplJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankMobileCommonAnimationsImpl>() {
    /**
     * The JSON key is camelCase, unlike the snake_case keys used by the other configs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonValues")

    /**
     * Int::class.javaObjectType gives the boxed Integer type, because generic type arguments
     * cannot be primitive. The map adapter reads each value with Moshi's Integer adapter, so every
     * value must be a JSON number that fits in an Int.
     */
    private val jsonValuesAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
        emptySet(), "jsonValues"
    )

    public override fun fromJson(reader: JsonReader): BankMobileCommonAnimationsImpl {
        var jsonValues: Map<String, Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the whole map throws, while an empty object {} is accepted as an
                // empty map.
                0 -> jsonValues = jsonValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jsonValues", "jsonValues",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This fails only if the key never appeared, because a null value already threw inside the
        // loop.
        return BankMobileCommonAnimationsImpl(
            jsonValues = jsonValues ?: throw Util.missingProperty(
                "jsonValues", "jsonValues",
                reader
            )
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankMobileCommonAnimationsImpl?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("jsonValues")
        jsonValuesAdapter.toJson(writer, value_.jsonValues)

        writer.endObject()
    }

    /**
     * 52 = 21 for "GeneratedJsonAdapter(" + 30 for "BankMobileCommonAnimationsImpl" + 1 for ")".
     */
    override fun toString(): String = buildString(52) {
        append(
            "GeneratedJsonAdapter(").append("BankMobileCommonAnimationsImpl").append(')'
        )
    }
}
