// Stand-in for the Plus Pay UI's missing badge look (padding and background colour of a simple badge).
package badges

object BadgeDefaults {
    const val horizontalPaddingDp: Int = 8
    const val verticalPaddingDp: Int = 2
    const val backgroundColor: Int = 0xFF8A3FFC.toInt()
}
