/*
 * Carries an auto-pull permissions page as a header, a list of permissions and the info shown when
 * that list is empty; Moshi maps the snake_case JSON keys to these properties.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.EmptyListInfoDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@JsonClass(generateAdapter = true)
internal data class Me2MeDebitGetAutoPullResultDto(
    @Json(name = "header")
    val header: PageHeaderDto,
    @Json(name = "permissions")
    val permissions: List<AutoPullPermissionDto>,
    @Json(name = "empty_list_info")
    val emptyListInfo: EmptyListInfoDto
)
