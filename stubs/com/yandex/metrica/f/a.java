package com.yandex.metrica.f;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's Metrica user profile (kept under its short name in the checkout): named attributes. */
public class a {
    public final Map<String, Object> attributes = new LinkedHashMap<>();
}
