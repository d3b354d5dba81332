package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the checks of the public reporter API (the same as the internal one's). */
public class ReporterImpl extends ReporterCore {
}
