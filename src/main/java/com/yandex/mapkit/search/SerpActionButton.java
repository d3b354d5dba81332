/*
 * Enumerates the action buttons that a search result can offer.
 */
package com.yandex.mapkit.search;

public enum SerpActionButton
{
    SAVE_BOOKMARK,
    MAKE_ROUTE,
    MAKE_CONTACT,
    MAKE_CALL,
    OPEN_CHAT,
    OPEN_PRIMARY_URL,
    PRICES,
    MENU,
    BOOKING,
    HOTEL_BOOKING,
    ;

}
