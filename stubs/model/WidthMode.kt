// Stand-in for the payment SDK's missing WidthMode: how wide its screens are on large displays.
package model

enum class WidthMode { FULL_SCREEN_WIDTH, COMPACT_WIDTH }
