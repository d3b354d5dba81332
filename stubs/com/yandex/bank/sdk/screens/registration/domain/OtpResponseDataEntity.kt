// Stand-in for the bank SDK's sign-in code answer (missing from this checkout): the DTO
// SendAuthorizationCodeResponse and its adapter read only its code format, whose values nothing in
// the checkout names.
package com.yandex.bank.sdk.screens.registration.domain

class OtpResponseDataEntity {

    enum class CodeFormat
}
