/*
 * Holds a topup notice read from JSON. title, description, image and button are required, while
 * themed_image may be absent or null. Button pairs display text with an action string.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class TopupNoticeContentResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "themed_image")
    val themedImage: Themes<String>?,
    @Json(name = "button")
    val button: Button
) {
  @JsonClass(generateAdapter = true)
  data class Button(
      @Json(name = "text")
      val text: String,
      @Json(name = "action")
      val action: String
  )
}
