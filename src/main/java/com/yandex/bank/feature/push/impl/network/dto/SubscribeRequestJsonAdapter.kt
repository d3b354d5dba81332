/*
 * Reads and writes SubscribeRequest as a four-key JSON object using Moshi streaming calls.
 * fromJson keeps each field in a local nullable variable while it scans keys and skips any key it
 * does not know. It builds the object once endObject succeeds. toJson writes all four keys in a
 * fixed order.
 */
package com.yandex.bank.feature.push.impl.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * ```
 * // Fake class that looks the same as SubscribeRequest.
 * @JsonClass(generateAdapter = true)
 * data class SubscribeRequest(
 *   @JsonName(name = "push_token") val pushToken: String,
 *   @JsonName(name = "uuid") val uuid: String,
 *   @JsonName(name = "device_id") val deviceId: String?,
 *   @JsonName(name = "push_platform") val platform: String
 * )
 * ```
 */
class SubscribeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeRequest>() {

  /**
   * Positions here drive the when branches below: 0 push_token, 1 uuid, 2 device_id, 3
   * push_platform. Reordering this list means updating both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("push_token", "uuid",
      "device_id", "push_platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pushToken")

  /**
   * Adapter that lets null through, used only for device_id. The three required fields share
   * stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "deviceId")

  override fun fromJson(reader: JsonReader): SubscribeRequest {
    var pushToken: String? = null
    var uuid: String? = null
    var deviceId: String? = null
    var platform: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken",
            "push_token", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        // There is no null check here. An explicit null and a missing key both leave deviceId
        // null, so {"push_token":"a","uuid":"b","push_platform":"c"} parses with deviceId = null.
        2 -> deviceId = nullableStringAdapter.fromJson(reader)
        3 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "push_platform", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after the whole object has been consumed. The
    // error names both the Kotlin property and the JSON key.
    return SubscribeRequest(
        pushToken = pushToken ?: throw Util.missingProperty("pushToken", "push_token", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        deviceId = deviceId,
        platform = platform ?: throw Util.missingProperty("platform", "push_platform", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscribeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_token")
    stringAdapter.toJson(writer, value.pushToken)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("device_id")
    // Whether a null deviceId still emits the device_id key depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value.deviceId)
    writer.name("push_platform")
    stringAdapter.toJson(writer, value.platform)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubscribeRequest)"
}
