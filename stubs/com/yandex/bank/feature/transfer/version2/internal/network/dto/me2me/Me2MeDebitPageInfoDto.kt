// Stand-in for the bank SDK's me2me debit transfer info page (missing from this checkout): the answer of
// Me2MeDebitApi.getTransferInfoMe2Me; no file here reads it or names its keys, so it holds none.
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

internal class Me2MeDebitPageInfoDto
