package io.appmetrica.analytics.modulesapi.internal.service.event;

/** Stand-in for the maker's AppMetrica module API: handlers of service events (the project's modules have none). */
public interface ModuleEventServiceHandlerFactory {
}
