/*
 * Holds a user's status decoded from JSON with kotlinx.serialization.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only uid is required; absent keys leave login null, familyRole NONE and features an empty list.
 */
@Serializable
internal data class PlusPayUserStatusDto(
    @SerialName("uid")
    val uid: Long,
    @SerialName("login")
    val login: String? = null,
    @SerialName("familyRole")
    val familyRole: FamilyRoleDto = FamilyRoleDto.NONE,
    @SerialName("features")
    val features: List<FeatureDto> = listOf(),
)
