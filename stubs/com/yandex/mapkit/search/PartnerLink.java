package com.yandex.mapkit.search;

/** Stand-in for the maker's MapKit type PartnerLink: a link to a partner of a search result. The project's files only name the type. */
public class PartnerLink {
}
