package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.transfer.utils.domain.dto.EmptyListInfoDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

/**
 * All three fields are non-null with no defaults, so a payload lacking any of them cannot be
 * turned into this class.
 */
@d_2(generateAdapter = true)
internal data class Me2MeDebitGetAutoPullResultDto(
    @c_2(name = "header")
    val header: PageHeaderDto,
    @c_2(name = "permissions")
    val permissions: List<AutoPullPermissionDto>,
    @c_2(name = "empty_list_info")
    val emptyListInfo: EmptyListInfoDto
)
