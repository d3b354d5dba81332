/*
 * Supplies the chip item view without inflating a layout: each call wraps a new ChipModels built
 * from the parent's context and ignores the inflater.
 */
package com.yandex.bank.widgets.common.chip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal object ChipBindingFactory : (LayoutInflater, ViewGroup) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ViewBinding { createChipView(parent) }

    private fun createChipView(parent: ViewGroup): View = ChipModels(parent.context)
}
