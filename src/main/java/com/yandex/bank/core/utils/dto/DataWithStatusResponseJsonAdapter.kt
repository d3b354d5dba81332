/*
 * Reads and writes DataWithStatusResponse for one concrete T. The payload goes to an adapter
 * resolved from the supplied type argument, and the failure block goes to whatever adapter Moshi
 * has for FailDataResponse. Only status is required: success_data and fail_data stay null when
 * absent or null, and nothing checks that they agree with status. toJson always passes all three
 * names in a fixed order.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataWithStatusResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
  JsonAdapter<DataWithStatusResponse<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success_data", "fail_data",
      "status")

  private val successDataAdapter: JsonAdapter<T?>

  private val failDataAdapter: JsonAdapter<FailDataResponse?>

  private val statusAdapter: JsonAdapter<DataWithStatusResponse.Status>

  init {
    // types holds the resolved arguments for T, so DataWithStatusResponse<Foo> must arrive as
    // exactly [Foo]; any other count throws IllegalArgumentException before any adapter is built.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }

    this.successDataAdapter = moshi.adapter(types[0], emptySet(), "successData")
    this.failDataAdapter = moshi.adapter(FailDataResponse::class.java, emptySet(), "failData")
    this.statusAdapter = moshi.adapter(DataWithStatusResponse.Status::class.java, emptySet(),
        "status")
  }

  override fun fromJson(reader: JsonReader): DataWithStatusResponse<T> {
    var successData: T? = null
    var failData: FailDataResponse? = null
    var status: DataWithStatusResponse.Status? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null results are kept, so an explicit null and a missing key both yield null.
        0 -> successData = successDataAdapter.fromJson(reader)

        1 -> failData = failDataAdapter.fromJson(reader)

        // Status rejects an explicit null here and rejects absence only after endObject.
        2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DataWithStatusResponse(
        successData = successData,
        failData = failData,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataWithStatusResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success_data")
    successDataAdapter.toJson(writer, value_.successData)
    writer.name("fail_data")
    failDataAdapter.toJson(writer, value_.failData)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 44 = 21 for the prefix + 22 for the name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("DataWithStatusResponse").append(')')
  }
}
