/*
 * Names the two horizontal sides, left and right, for toolbar alignment.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

/**
 * Toolbar horizontal alignment
 */
internal enum class ToolbarHorizontalAlignment {
    LEFT,
    RIGHT,
}
