// Stand-in for the payment SDK's missing PaymentOption: the common type of the ways to pay
// (stored card, new card, SBP, Google Pay, cash ...), each parcelled by its own class.
package com.yandex.xplat.payment.sdk

import android.os.Parcelable

interface PaymentOption : Parcelable
