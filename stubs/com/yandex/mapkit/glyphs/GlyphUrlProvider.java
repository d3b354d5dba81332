package com.yandex.mapkit.glyphs;

/** Stand-in for the maker's MapKit runtime type GlyphUrlProvider (missing from the checkout): the methods that DefaultGlyphUrlProvider implements. */
public interface GlyphUrlProvider {
    String formatUrl(String fontName, GlyphIdRange glyphIdRange);
}

