package com.yandex.bank.widgets.common.chip

import R2.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Chip views are built in code from the parent's context, so the inflater argument is never used.
 */
internal object ChipBindingFactory : (LayoutInflater, ViewGroup) -> a_2 {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): a_2 =
        a_2 { createChipView(parent) }

    private fun createChipView(parent: ViewGroup): View = ChipModels(parent.context)
}
