/*
 * Maps PrizeProgress to and from JSON with Moshi, renaming accumulated_days_count to daysCount and
 * days_count_to_win to daysCountToWin. Both counts go through one Int adapter. fromJson rejects a
 * null or missing count and ignores unknown keys, and toJson writes both keys in order. No
 * relation between the two counts is checked, so a daysCount above daysCountToWin passes through
 * unchanged.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrizeProgressJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accumulated_days_count",
      "days_count_to_win")

  /**
   * Shared by both counts; a number that cannot be read as an Int, such as 2.5, fails inside the
   * reader before any null check.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "daysCount")

  public override fun fromJson(reader: JsonReader): PrizeProgress {
    var daysCount: Int? = null
    var daysCountToWin: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> daysCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysCount",
            "accumulated_days_count", reader)
        1 -> daysCountToWin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysCountToWin",
            "days_count_to_win", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both counts must be present; a body with only accumulated_days_count fails here, naming
    // daysCountToWin.
    return PrizeProgress(
        daysCount = daysCount ?: throw Util.missingProperty("daysCount", "accumulated_days_count",
            reader),
        daysCountToWin = daysCountToWin ?: throw Util.missingProperty("daysCountToWin",
            "days_count_to_win", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PrizeProgress?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accumulated_days_count")
    intAdapter.toJson(writer, `value`.daysCount)
    writer.name("days_count_to_win")
    intAdapter.toJson(writer, `value`.daysCountToWin)
    writer.endObject()
  }

  /**
   * Capacity 35 = 20 + 1 + 13 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("PrizeProgress").append(')') }
}
