package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;

/**
 * This class provides access to the menu placement.
 */
public interface MenuManager {

    /**
     * Menu for a specified domain.
     */
    MenuInfo getMenuInfo();

    /**
     * Sets menu position.
     */
    void setPosition(
        Point position);

    /**
     *  Adds menu listener.
     */
    void addListener(
        MenuListener listener);

    /**
     *  Removes menu listener.
     */
    void removeListener(
        MenuListener listener);
}
