/*
 * Builds the delegate's inflater from the parent's context; ChipBindingFactory ignores it.
 */
package com.yandex.bank.widgets.common.chip

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InflaterFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
