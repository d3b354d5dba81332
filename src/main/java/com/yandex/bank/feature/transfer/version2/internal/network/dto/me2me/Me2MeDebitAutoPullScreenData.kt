package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2
import com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay.AgreementSheetItemDto

/**
 * All three fields are required. The agreement is shown alongside two page contents, one before
 * the pull and one after success.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitAutoPullScreenData(
    @c_2(name = "agreement") val agreement: AgreementSheetItemDto,
    @c_2(name = "initial_content") val initialContent: Me2MeDebitAutoPullPageContent,
    @c_2(name = "success_content") val successContent: Me2MeDebitAutoPullPageContent
)
