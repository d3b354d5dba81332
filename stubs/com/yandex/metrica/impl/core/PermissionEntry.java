package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): an app permission and whether it is granted. */
public class PermissionEntry {
    public final String name;
    public final boolean granted;

    public PermissionEntry(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
