/*
 * Converts GetMenuResponse to and from JSON. The "menu" array is read through a
 * List<MenuItemResponse> adapter and the "divkit_widget" object through a DivDataDto adapter, and
 * both are fetched from Moshi once at construction. fromJson walks the object's keys, dispatches
 * each by its index in the options table, and skips unknown keys together with their values. The
 * required list is checked only after endObject. toJson emits both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

internal class GetMenuResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetMenuResponse>() {
  /**
   * Index 0 maps to "menu" and 1 to "divkit_widget"; the when in fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menu", "divkit_widget")

  private val menuItemsAdapter: JsonAdapter<List<MenuItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemResponse::class.java),
      emptySet(), "menuItems")

  private val divkitWidgetAdapter: JsonAdapter<DivDataDto?> = moshi.adapter(DivDataDto::class.java,
      emptySet(), "divkitWidget")

  public override fun fromJson(reader: JsonReader): GetMenuResponse {
    var menuItems: List<MenuItemResponse>? = null
    var divkitWidget: DivDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "menu" fails here, even though the key is present.
          menuItems = menuItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuItems",
              "menu", reader)
        }
        1 -> {
          divkitWidget = divkitWidgetAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "menu" key fails as a missing property; an absent "divkit_widget" leaves the
    // widget null.
    return GetMenuResponse(
        menuItems = menuItems ?: throw Util.missingProperty("menuItems", "menu", reader),
        divkitWidget = divkitWidget,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetMenuResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menu")
    menuItemsAdapter.toJson(writer, value_.menuItems)
    writer.name("divkit_widget")
    divkitWidgetAdapter.toJson(writer, value_.divkitWidget)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetMenuResponse").append(')')
    }
}
