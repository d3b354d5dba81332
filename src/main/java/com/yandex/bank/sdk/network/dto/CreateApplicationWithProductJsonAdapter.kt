/*
 * Moshi adapter object whose @FromJson and @ToJson methods map CreateApplicationWithProduct to a
 * JSON object that holds a "product" value plus flat string entries. Moshi passes the Product
 * adapter into each method.
 */
package com.yandex.bank.sdk.network.dto

import com.yandex.bank.sdk.network.dto.CreateApplicationWithProduct
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.yandex.bank.sdk.network.dto.common.Product

public object CreateApplicationWithProductJsonAdapter {
  @FromJson
  public fun fromJson(reader: JsonReader, productAdapter: JsonAdapter<Product>):
      CreateApplicationWithProduct {
    var product: Product? = null
    val map: MutableMap<String, String> = mutableMapOf<String, String>()
    reader.beginObject()
    while (reader.hasNext()) {
      val name = reader.nextName()
      when {
        // The name test comes before the peek, so "product" always goes to the Product adapter
        // whatever its JSON type.
        name == "product" -> product = productAdapter.fromJsonValue(reader.readJsonValue())
        // Only string values are kept: {"a":"x","b":1} yields the map {a=x}, and a repeated key
        // keeps its last value.
        reader.peek() == JsonReader.Token.STRING -> map[name] = reader.nextString()
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return CreateApplicationWithProduct(
        product = product ?: throw JsonDataException("missing property: product"),
        map = map,
    )
  }

  @ToJson
  public fun toJson(
    writer: JsonWriter,
    value: CreateApplicationWithProduct,
    productAdapter: JsonAdapter<Product>,
  ) {
    writer.beginObject()
    writer.name("product").jsonValue(productAdapter.toJsonValue(value.product))
    // A null map adds no keys, so only "product" is written.
    value.map?.let { map ->
      map.entries.forEach { entry -> writer.name(entry.key).value(entry.value) }
    }
    writer.endObject()
  }
}
