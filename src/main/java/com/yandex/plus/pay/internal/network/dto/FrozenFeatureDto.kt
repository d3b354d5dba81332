/*
 * Carries a feature name plus two Long freeze values, decoded through kotlinx.serialization.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FrozenFeatureDto(
    val freezeEnd: Long,
    val frozenPeriod: Long,
    val feature: String,
)
