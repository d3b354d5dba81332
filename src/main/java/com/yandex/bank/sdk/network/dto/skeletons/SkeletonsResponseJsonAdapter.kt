/*
 * Converts SkeletonsResponse to and from a JSON object with the keys skeletons and
 * skeletons_to_delete. Each list is handed to a Moshi adapter that is obtained once in the
 * constructor. Reading matches keys by their position in options, so the order of names there must
 * match the when branches in fromJson. Both fields are required: an explicit null fails as soon as
 * it is read, and a missing key fails only after the whole object has been consumed. Writing emits
 * both keys in a fixed order and rejects a null response.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SkeletonsResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<SkeletonsResponse>() {

    /**
     * Index 0 and 1 here are the branch numbers used in fromJson, so reordering these names
     * without also reordering the branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skeletons", "skeletons_to_delete")
    private val skeletonsAdapter: JsonAdapter<List<SkeletonItem>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, SkeletonItem::class.java), emptySet(), "skeletons")
    private val skeletonsToDeleteAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "skeletonsToDelete")

    override fun fromJson(reader: JsonReader): SkeletonsResponse {
        reader.beginObject()
        var skeletons: List<SkeletonItem>? = null
        var skeletonsToDelete: List<String>? = null
        // A repeated key overwrites the earlier value. An unknown key gets selectName result -1,
        // and both its name and its value are skipped so parsing continues.
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> skeletons = skeletonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skeletons", "skeletons", reader)
                1 -> skeletonsToDelete = skeletonsToDeleteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skeletonsToDelete", "skeletons_to_delete", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SkeletonsResponse(
            skeletons = skeletons ?: throw Util.missingProperty("skeletons", "skeletons", reader),
            skeletonsToDelete = skeletonsToDelete ?: throw Util.missingProperty("skeletonsToDelete", "skeletons_to_delete", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SkeletonsResponse?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skeletons")
        skeletonsAdapter.toJson(writer, value.skeletons)
        writer.name("skeletons_to_delete")
        skeletonsToDeleteAdapter.toJson(writer, value.skeletonsToDelete)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SkeletonsResponse").append(')')
    }
}
