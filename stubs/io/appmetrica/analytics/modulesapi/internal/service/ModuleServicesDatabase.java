package io.appmetrica.analytics.modulesapi.internal.service;

/** Stand-in for the maker's AppMetrica module API: a module's own tables in the service database (the project's modules have none). */
public interface ModuleServicesDatabase {
}
