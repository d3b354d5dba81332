/*
 * Reads and writes SkeletonsRequest as a JSON object whose single required member,
 * "local_skeletons", is an array. The array is handled by a List adapter built from a
 * parameterized type. That List adapter uses Moshi's adapter for LocalSkeletonDto on each element.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GENERATED CODE, DO NOT CHANGE */
internal class SkeletonsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkeletonsRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("local_skeletons")
  /**
   * A parameterized List type is needed because List::class.java alone carries no element type, so
   * Moshi could not pick the element adapter.
   */
  val localSkeletonDtosAdapter:
      JsonAdapter<List<LocalSkeletonDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalSkeletonDto::class.java),
      emptySet(), "localSkeletonDtos")

  override fun fromJson(reader: JsonReader): SkeletonsRequest {
    reader.beginObject()
    var localSkeletonDtos: List<LocalSkeletonDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and passes; only an explicit null is rejected here.
        0 -> localSkeletonDtos = localSkeletonDtosAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("localSkeletonDtos", "local_skeletons", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If local_skeletons is absent, as in {}, this throws.
    return SkeletonsRequest(
        localSkeletonDtos = localSkeletonDtos ?: throw
            Util.missingProperty("localSkeletonDtos", "local_skeletons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SkeletonsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("local_skeletons")
    localSkeletonDtosAdapter.toJson(writer, value_.localSkeletonDtos)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SkeletonsRequest").append(')')
  }
}
