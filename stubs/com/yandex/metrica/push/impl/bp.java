package com.yandex.metrica.push.impl;

/** Stand-in for the maker's Metrica push SDK internal (missing from the checkout, kept under its short name): downloads the bytes at a URL. */
public interface bp {
    /** The body of a successful GET, or null. */
    byte[] a(String url);
}
