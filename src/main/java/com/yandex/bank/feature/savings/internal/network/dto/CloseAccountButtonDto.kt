/*
 * Holds the close-account button payload. The layout id, title and action are required strings,
 * and the icon is an optional Themes<String>. Json annotations map each property to its snake_case
 * key.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
public data class CloseAccountButtonDto(
  @Json(name = "layout_id")
  public val layoutId: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "action")
  public val action: String,
  @Json(name = "icon")
  public val icon: Themes<String>?,
)
