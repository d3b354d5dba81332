/*
 * Store vendors as they are named in serialized JSON.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class VendorTypeDto {
  @SerialName("APP_STORE")
  APP_STORE,

  @SerialName("GOOGLE_PLAY")
  GOOGLE_PLAY,

  @SerialName("MICROSOFT_STORE")
  MICROSOFT_STORE,

  @SerialName("YANDEX")
  YANDEX,

  /**
   * UNKNOWN has no SerialName, so it is serialized under its own constant name.
   */
  UNKNOWN
}
