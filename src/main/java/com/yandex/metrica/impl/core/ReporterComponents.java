/*
 * Holder that bundles the settings facade, task executor, reporter registry and component factory
 * for one reporter type S. All four references are public final and are set once in the
 * constructor. The getters return them unchanged.
 */
package com.yandex.metrica.impl.core;

public class ReporterComponents<S extends BaseReporter> {
    public final TaskExecutor executor;
    /**
     * Despite its name, this field holds the ReporterRegistry that caches reporters per API key.
     */
    public final ReporterRegistry<S> reporterFactory;
    public final SdkFacade settings;
    public final ComponentFactory componentFactory;

    public ReporterComponents(SdkFacade settings, TaskExecutor executor, ReporterRegistry<S> reporterFactory, ComponentFactory componentFactory) {
        this.settings = settings;
        this.executor = executor;
        this.reporterFactory = reporterFactory;
        this.componentFactory = componentFactory;
    }

    public TaskExecutor getExecutor() {
        return this.executor;
    }

    public ReporterRegistry<S> getReporterFactory() {
        return this.reporterFactory;
    }

    public SdkFacade getSettings() {
        return this.settings;
    }

    public ComponentFactory getComponentFactory() {
        return this.componentFactory;
    }
}
