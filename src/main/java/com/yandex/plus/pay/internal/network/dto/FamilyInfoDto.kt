/*
 * Family info decoded from JSON, where missing fields default to role NONE and no parent info.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FamilyInfoDto(
    val familyRole: FamilyRoleDto = FamilyRoleDto.NONE,
    val parentInfo: ParentInfoDto? = null
)
