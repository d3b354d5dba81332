package io.appmetrica.analytics.modulesapi.internal.service;

import android.content.Context;

/** Stand-in for the maker's AppMetrica module API: what the service gives a module. */
public interface ServiceContext {
    Context getContext();

    ModuleServiceLifecycleController getModuleServiceLifecycleController();
}
