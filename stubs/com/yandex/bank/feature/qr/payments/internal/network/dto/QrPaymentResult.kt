// Stand-in for the bank SDK's QR payment result (missing from this checkout): what GetResultResponse holds under
// "payment_result"; no file here reads it or names its keys, so it holds none.
package com.yandex.bank.feature.qr.payments.internal.network.dto

internal class QrPaymentResult
