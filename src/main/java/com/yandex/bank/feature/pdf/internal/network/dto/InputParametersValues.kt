/*
 * Holds the list under the JSON key values; InputParametersValuesJsonAdapter reads and writes it.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class InputParametersValues(
    @Json(name = "values") val values: List<InputParametersValue>
) {
}
