// Stand-in for the bank SDK's id of a cashback category (missing from this checkout): the server's
// category_id (CashbackCategoryResponse.categoryId) as CashbackSelectorCategoryEntity holds it.
package com.yandex.bank.feature.cashback.impl.entities.types

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryID(val value: String) : Parcelable
