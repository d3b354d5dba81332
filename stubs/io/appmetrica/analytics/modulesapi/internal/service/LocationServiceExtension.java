package io.appmetrica.analytics.modulesapi.internal.service;

/** Stand-in for the maker's AppMetrica module API: a module's part in location collection (the project's modules have none). */
public interface LocationServiceExtension {
}
