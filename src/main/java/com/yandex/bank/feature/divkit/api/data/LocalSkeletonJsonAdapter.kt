/*
 * Converts LocalSkeleton to and from JSON for Moshi. fromJson walks the object once, matches each
 * key against options and decodes values with one shared String adapter, then builds the model
 * only after endObject; toJson writes both keys in a fixed order.
 */
package com.yandex.bank.feature.divkit.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "unused")
class LocalSkeletonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalSkeleton>() {

    /**
     * The index of each name here is the branch number in fromJson, so reordering these names
     * breaks the when mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skeleton_id",
        "hash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "skeletonId")

    override fun fromJson(reader: JsonReader): LocalSkeleton {
        var skeletonId: String? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed, and that key is skipped; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> skeletonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "skeletonId", "skeleton_id", reader)
                1 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash",
                    "hash", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error,
        // while an explicit JSON null throws earlier inside the loop.
        return LocalSkeleton(
            skeletonId = skeletonId ?: throw Util.missingProperty("skeletonId", "skeleton_id",
                reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalSkeleton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skeleton_id")
        this.stringAdapter.toJson(writer, value.skeletonId)
        writer.name("hash")
        this.stringAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LocalSkeleton").append(')')
    }
}
