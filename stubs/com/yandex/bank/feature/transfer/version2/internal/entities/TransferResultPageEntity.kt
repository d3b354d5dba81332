// Stand-in for the bank SDK's transfer result page (missing from this checkout): the page that
// TransferResultPageDto carries (header, message, image, title, description, comment), which every
// TransferMainResultScreenParams holds.
package com.yandex.bank.feature.transfer.version2.internal.entities

import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.transfer.utils.domain.entities.PageHeaderEntity
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TransferResultPageEntity(
    val header: PageHeaderEntity,
    val message: String,
    val image: ThemedImageUrlEntity?,
    val title: String,
    val description: String,
    val comment: String?,
) : Parcelable
