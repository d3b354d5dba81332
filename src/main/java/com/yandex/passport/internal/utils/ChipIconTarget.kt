/*
 * Lets Coil load images into a Material Chip's icon: reading and writing the target drawable go
 * straight to chipIcon. Equality and hash follow the wrapped chip, so two targets over one chip
 * compare equal.
 */
package com.yandex.passport.internal.utils

import android.graphics.drawable.Drawable
import coil.target.GenericViewTarget
import com.google.android.material.chip.Chip

class ChipIconTarget(private val chip: Chip) : GenericViewTarget<Chip>() {
    override val view: Chip
        get() = chip

    override var drawable: Drawable?
        get() = view.chipIcon
        set(value) {
            view.chipIcon = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipIconTarget) return false

        return view == other.view
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
