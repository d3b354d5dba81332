/*
 * Pairs a feature name with its end value. Both fields have no default and must be present when
 * decoding.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeatureDto(
    val end: Long,
    val feature: String,
)
