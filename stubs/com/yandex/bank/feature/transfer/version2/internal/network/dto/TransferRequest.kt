// Stand-in for the bank SDK's transfer request body (missing from this checkout): the common type of the
// "transfer" object that the check and confirm calls send (Transfer2Api.checkTransfer, TransferConfirmRequest,
// TransferConfirmVersion2Request). Its kinds are the request DTOs of this package.
package com.yandex.bank.feature.transfer.version2.internal.network.dto

sealed interface TransferRequest
