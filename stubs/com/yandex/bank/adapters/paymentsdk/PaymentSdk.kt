// Stand-in for the bank SDK's payment SDK adapter (missing from this checkout; paymentsdk.PaymentSdk
// and paymentadapter.PaymentSdkImpl to PaymentSdkAdapterFactory): the bank's handle on the payment
// SDK. Nothing in this checkout calls into it beyond creating it.
package com.yandex.bank.adapters.paymentsdk

interface PaymentSdk

class PaymentSdkImpl : PaymentSdk
