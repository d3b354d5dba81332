/*
 * Reads and writes SkeletonItem as a JSON object with three required members. The id and the hash
 * share one String adapter. divkit_data is passed to whatever adapter Moshi supplies for
 * DivDataDto, so that adapter decides the layout's format. Keys may come in any order and unknown
 * keys are skipped. Absent keys are detected only after the object ends.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/** GENERATED CODE, DO NOT CHANGE */
internal class SkeletonItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkeletonItem>() {
    /**
     * Option indices drive the when below: 0 is skeleton_id, 1 is divkit_data and 2 is hash.
     */
    val options: JsonReader.Options = JsonReader.Options.of("skeleton_id", "divkit_data", "hash")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "skeletonId")
  val divkitDataAdapter: JsonAdapter<DivDataDto> = moshi.adapter(DivDataDto::class.java, emptySet(),
      "divkitData")

  override fun fromJson(reader: JsonReader): SkeletonItem {
    reader.beginObject()
    var skeletonId: String? = null
    var divkitData: DivDataDto? = null
    var hash: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> skeletonId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("skeletonId", "skeleton_id", reader)
        // The delegate consumes the whole nested divkit_data value before the loop asks for the
        // next key.
        1 -> divkitData = divkitDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("divkitData", "divkit_data", reader)
        2 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so input that holds only hash reports skeleton_id as
    // missing first.
    return SkeletonItem(
        skeletonId = skeletonId ?: throw Util.missingProperty("skeletonId", "skeleton_id",
            reader),
        divkitData = divkitData ?: throw Util.missingProperty("divkitData", "divkit_data",
            reader),
        hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SkeletonItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skeleton_id")
    stringAdapter.toJson(writer, value_.skeletonId)
    writer.name("divkit_data")
    // Output keeps the order skeleton_id, divkit_data, hash.
    divkitDataAdapter.toJson(writer, value_.divkitData)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SkeletonItem").append(')')
  }
}
