/*
 * Enumerates the origins of a search, such as typed text, voice, suggestions or map drags.
 */
package com.yandex.mapkit.search;

// Specifies how search was triggered.
public enum SearchSource
{
    TEXT,
    VOICE,
    SUGGEST,
    CATEGORIES,
    SHOWCASE,
    HISTORY,
    CORRECT_MISSPELL,
    CHAINS,
    PUSH,
    EXTERNAL,
    CHANGE_FILTERS,
    FETCH_NEXT_PAGE,
    APP_MAP_DRAG,
    MAP_DRAG,
    ;

}
