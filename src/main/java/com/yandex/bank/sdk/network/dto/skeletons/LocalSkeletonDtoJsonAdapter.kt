/*
 * Reads and writes LocalSkeletonDto as a JSON object with required string members "skeleton_id"
 * and "hash". One shared String adapter serves both fields. Unknown keys are skipped while
 * reading, and a repeated key overwrites the earlier value.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GENERATED CODE, DO NOT CHANGE */
internal class LocalSkeletonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalSkeletonDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("skeleton_id", "hash")
  /**
   * The same adapter also reads and writes hash, since both fields are non-null strings.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "skeletonId")

  override fun fromJson(reader: JsonReader): LocalSkeletonDto {
    reader.beginObject()
    var skeletonId: String? = null
    var hash: String? = null
    while (reader.hasNext()) {
      // Index 0 is skeleton_id, 1 is hash, and -1 is any other key.
      when (reader.selectName(options)) {
        0 -> skeletonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skeletonId",
            "skeleton_id", reader)
        1 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here. skeletonId is checked first, so input {} reports
    // skeleton_id.
    return LocalSkeletonDto(
        skeletonId = skeletonId ?: throw Util.missingProperty("skeletonId", "skeleton_id", reader),
        hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalSkeletonDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skeleton_id")
    stringAdapter.toJson(writer, value_.skeletonId)
    writer.name("hash")
    // Output order is fixed: skeleton_id, then hash.
    stringAdapter.toJson(writer, value_.hash)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocalSkeletonDto").append(')')
  }
}
