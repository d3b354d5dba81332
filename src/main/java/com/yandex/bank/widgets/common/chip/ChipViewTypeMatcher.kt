/*
 * Claims every ChipModel for the chip delegate; the list and position arguments are ignored.
 */
package com.yandex.bank.widgets.common.chip

import com.yandex.bank.widgets.common.chip.ChipModels.ChipModel

internal class ChipViewTypeMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is ChipModel
    }
}
