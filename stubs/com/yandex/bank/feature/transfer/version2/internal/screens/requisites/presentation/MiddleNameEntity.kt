// Stand-in for the bank SDK's middle name of a requisites transfer's receiver (missing from this checkout):
// the middle name as RequisitesPersonTransferRequest takes it (null: the receiver has none).
package com.yandex.bank.feature.transfer.version2.internal.screens.requisites.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MiddleNameEntity(val middleName: String?) : Parcelable
