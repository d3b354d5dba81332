package com.yandex.bank.feature.pdf.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * The "values" key is required. An empty list is accepted.
 */
@JsonClass(generateAdapter = true)
internal data class InputParametersValues(
    @JsonName("values") val values: List<InputParametersValue>
) {
}
