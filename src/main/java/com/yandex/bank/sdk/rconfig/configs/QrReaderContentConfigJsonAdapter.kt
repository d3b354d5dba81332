/*
 * Converts QrReaderContentConfig to and from a JSON object with the keys "logo", "info" and
 * "camera_permission". No field is required. fromJson starts every local at null, fills those
 * whose keys appear and builds the object without any missing-property check. Each nested value is
 * handled by an adapter obtained from the Moshi instance for its class.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.bank.sdk.qr.api.QrReaderContentCameraPermission
import com.yandex.bank.sdk.qr.api.QrReaderContentInfo
import com.yandex.bank.sdk.qr.api.QrReaderContentLogo

internal class QrReaderContentConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrReaderContentConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logo",
      "info", "camera_permission")

  /**
   * Typed as nullable to match the nullable constructor parameter, so a null result passes
   * straight through fromJson.
   */
  private val logoAdapter: JsonAdapter<QrReaderContentLogo?> =
      moshi.adapter(QrReaderContentLogo::class.java, emptySet(), "logo")

  private val infoAdapter: JsonAdapter<QrReaderContentInfo?> =
      moshi.adapter(QrReaderContentInfo::class.java, emptySet(), "info")

  private val cameraPermissionAdapter: JsonAdapter<QrReaderContentCameraPermission?> =
      moshi.adapter(QrReaderContentCameraPermission::class.java, emptySet(), "cameraPermission")

  /**
   * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "QrReaderContentConfig" + 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QrReaderContentConfig").append(')') }

  override fun fromJson(reader: JsonReader): QrReaderContentConfig {
    var logo: QrReaderContentLogo? = null
    var info: QrReaderContentInfo? = null
    var cameraPermission: QrReaderContentCameraPermission? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so an explicit JSON null and a missing key both leave the field
        // null.
        0 -> logo = logoAdapter.fromJson(reader)
        1 -> info = infoAdapter.fromJson(reader)
        2 -> cameraPermission = cameraPermissionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QrReaderContentConfig(
        logo = logo,
        info = info,
        cameraPermission = cameraPermission
    )
  }

  override fun toJson(writer: JsonWriter, value: QrReaderContentConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written even when a field is null; what is written for a null value is
    // left to the nested adapter.
    writer.beginObject()
    writer.name("logo")
    logoAdapter.toJson(writer, value.logo)
    writer.name("info")
    infoAdapter.toJson(writer, value.info)
    writer.name("camera_permission")
    cameraPermissionAdapter.toJson(writer, value.cameraPermission)
    writer.endObject()
  }
}
