/*
 * Holds one banner as immutable data: only id and title are required, and dark and light modes
 * each get an optional color theme.
 */
package com.yandex.bank.feature.banners.impl.domain.entities

internal data class BannerEntity(
    val id: String,
    val title: String,
    val description: String?,
    val topBoxText: String?,
    val buttonText: String?,
    val action: String?,
    val type: Type?,
    val isClosable: Boolean?,
    val payload: String?,
    val darkTheme: BannerTheme?,
    val lightTheme: BannerTheme?
) {

    enum class Type {
        TITLE, BACKGROUND, CAROUSEL, HORIZONTAL_SCROLL, SINGLE
    }

    /**
     * Only backgroundColor is non-null, so any theme that is present always supplies a background
     * color.
     */
    data class BannerTheme(
        val titleTextColor: String?,
        val descriptionTextColor: String?,
        val topBoxTextColor: String?,
        val buttonBackgroundColor: String?,
        val buttonTextColor: String?,
        val backgroundColor: String,
        val imageUrls: List<String>?
    )
}
