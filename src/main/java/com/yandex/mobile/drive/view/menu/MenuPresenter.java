package com.yandex.mobile.drive.view.menu;

/**
 * What the side menu's update receiver (SideMenu$update$1) needs of the menu: show its items again.
 */
public interface MenuPresenter {
    void refresh();
}
