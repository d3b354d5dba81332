/*
 * Matches chips by full equality in both checks, so a chip with any changed field counts as a
 * removal plus an insertion, not an update.
 */
package com.yandex.bank.widgets.common.chip

import androidx.recyclerview.widget.DiffUtil
import com.yandex.bank.widgets.common.chip.ChipModels.ChipModel

internal class ChipDiffCallback : DiffUtil.ItemCallback<ChipModel>() {
    override fun areItemsTheSame(oldItem: ChipModel, newItem: ChipModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ChipModel, newItem: ChipModel): Boolean {
        return oldItem == newItem
    }
}
