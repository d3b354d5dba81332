/*
 * Models a notification as immutable data: title and the closable flag are required, while the
 * button, action and payload are optional, and dark and light modes each get an optional theme.
 */
package com.yandex.bank.feature.banners.impl.domain.entities


data class NotificationEntity(
    // Inline value class wrapping the string id
    val id: NotificationId,
    val title: String,
    val description: String?,
    val button: Button?,
    val action: String?,
    val darkTheme: Theme?,
    val lightTheme: Theme?,
    val isClosable: Boolean,
    val payload: String?
) {

    data class Button(
        val text: String
    )

    /**
     * Background and title colors are required here; the description color and image may be
     * absent.
     */
    data class Theme(
        val backgroundColor: String,
        val titleTextColor: String,
        val descriptionTextColor: String?,
        val image: Image?
    )

    data class Image(
        val type: Type,
        val url: String
    ) {

        enum class Type { TITLE, BACKGROUND }
    }
}
