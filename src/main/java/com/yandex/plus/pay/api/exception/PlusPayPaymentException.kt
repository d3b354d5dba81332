/*
 * Payment failure carrying a nullable description and a PaymentErrorKind, both embedded in the
 * message; a null description prints as null.
 */
package com.yandex.plus.pay.api.exception

import errors.PaymentErrorKind
import errors.PlusPayException

public class PlusPayPaymentException(
    public val description: String?,
    public val kind: PaymentErrorKind
) : PlusPayException("Payment error: description=$description, kind=$kind")
