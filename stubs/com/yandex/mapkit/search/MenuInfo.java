package com.yandex.mapkit.search;

/** Stand-in for the maker's MapKit type MenuInfo: the search menu. The project's files only name the type. */
public class MenuInfo {
}
