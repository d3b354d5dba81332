package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): request configs are out of date and must be made again. */
public class ConfigResetEvent {
}
