// Stand-in for the bank SDK's list diff of identified entities (missing from this checkout;
// entities.IdentifiableEntityDiff to its callers): two items are the same item when their identifiers are
// equal, and the same content when they are equal.
package com.yandex.bank.core.common.domain.entities

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

object IdentifiableEntityDiff {

    fun <T : IdentifiableEntity> callback(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.identifier == newItem.identifier

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
