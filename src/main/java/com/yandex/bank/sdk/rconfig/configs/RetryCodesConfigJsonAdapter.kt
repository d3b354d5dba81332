/*
 * Converts RetryCodesConfig to and from a JSON object with the keys codes and code_ranges. Both
 * fields are nullable, so fromJson never throws for a missing or null key: it leaves the matching
 * local null, skips unknown keys and builds the object after endObject. toJson always writes both
 * names and hands each list, null or not, to its list adapter.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RetryCodesConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RetryCodesConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("codes", "code_ranges")
    /**
     * Int::class.javaObjectType gives the boxed Integer type, which a generic List element needs;
     * MutableList::class.java resolves to java.util.List.
     */
    private val codesAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    Int::class.javaObjectType), emptySet(), "codes")
    private val codeRangesAdapter: JsonAdapter<List<CodeRange>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                CodeRange::class.java), emptySet(), "codeRanges")

    @Override
    override fun fromJson(reader: JsonReader): RetryCodesConfig {
        var codes: List<Int>? = null
        var codeRanges: List<CodeRange>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example {"codes": [500, 502]} yields codes = [500, 502] and codeRanges =
                // null.
                0 -> codes = this.codesAdapter.fromJson(reader)
                1 -> codeRanges = this.codeRangesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RetryCodesConfig(codes, codeRanges)
    }

    @Override
    override fun toJson(writer: JsonWriter, value_: RetryCodesConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codes")
        this.codesAdapter.toJson(writer, value_.codes)
        writer.name("code_ranges")
        this.codeRangesAdapter.toJson(writer, value_.codeRanges)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RetryCodesConfig" + ')'
    }
}
