package com.yandex.metrica;

/** Stand-in for the maker's Metrica device kinds. */
public enum DeviceType {
    PHONE,
    TABLET,
    TV
}
