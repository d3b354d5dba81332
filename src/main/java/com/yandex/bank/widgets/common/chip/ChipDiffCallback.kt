package com.yandex.bank.widgets.common.chip

import androidx.recyclerview.widget.h_2
import com.yandex.bank.widgets.common.chip.ChipModels.ChipModel

/**
 * Both checks use ChipModel equality, so they always give the same answer.
 */
internal class ChipDiffCallback : h_2.f_2<ChipModel>() {
    override fun a(oldItem: ChipModel, newItem: ChipModel): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: ChipModel, newItem: ChipModel): Boolean {
        return oldItem == newItem
    }
}
