package com.yandex.mapkit.search;

/** Stand-in for the maker's MapKit type GoodsRegister: the goods list of a search result. The project's files only name the type. */
public class GoodsRegister {
}
