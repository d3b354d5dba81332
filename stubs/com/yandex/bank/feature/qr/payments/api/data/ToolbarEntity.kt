// Stand-in for the bank SDK's toolbar of the QR payment result screen (missing from this checkout): what
// QrPaymentsResultScreenParams parcels as its toolbar; no file here reads or builds it, so it holds nothing.
package com.yandex.bank.feature.qr.payments.api.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ToolbarEntity : Parcelable
