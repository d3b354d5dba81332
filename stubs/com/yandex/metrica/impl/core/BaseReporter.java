package com.yandex.metrica.impl.core;

import android.content.Context;

import com.yandex.metrica.IReporter;
import com.yandex.metrica.ReporterConfig;
import com.yandex.metrica.ReporterInternalConfig;

import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a reporter of one API key as the app holds it: calls are checked by its core on the caller's thread, then done by the actual reporter on the executor. */
public class BaseReporter<C extends ReporterCore> implements IReporter {
    protected final TaskExecutor executor;
    protected final Context context;
    protected final String apiKey;
    protected final C reporterCore;
    protected final SdkFacade settings;
    private final ActualReporter actualReporter;
    private volatile ReporterConfig config;

    public BaseReporter(TaskExecutor executor, Context context, String apiKey, C reporterCore) {
        this(executor, context, apiKey, reporterCore, new SdkFacade());
    }

    public BaseReporter(TaskExecutor executor, Context context, String apiKey, C reporterCore, SdkFacade settings) {
        this.executor = executor;
        this.context = context;
        this.apiKey = apiKey;
        this.reporterCore = reporterCore;
        this.settings = settings;
        this.actualReporter = new ActualReporter(apiKey);
    }

    public ActualReporter getActualReporter() {
        return actualReporter;
    }

    public void activateWithConfig(ReporterConfig config) {
        this.config = config;
    }

    public void activateWithApiKey(String apiKey) {
        this.config = ReporterConfig.newConfigBuilder(apiKey).build();
    }

    public void updateConfig(ReporterInternalConfig config) {
        this.config = config;
    }

    @Override
    public void reportEvent(final String eventName) {
        reporterCore.reportEvent(eventName);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                actualReporter.reportEvent(eventName);
            }
        });
    }

    @Override
    public void reportEvent(final String eventName, final String jsonValue) {
        reporterCore.reportEvent(eventName);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                actualReporter.reportEvent(eventName, jsonValue);
            }
        });
    }

    @Override
    public void reportEvent(final String eventName, final Map<String, Object> attributes) {
        reporterCore.reportEvent(eventName);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                actualReporter.reportEvent(eventName, attributes);
            }
        });
    }

    @Override
    public void reportError(final String message, final Throwable error) {
        reporterCore.reportError(message, error);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                actualReporter.reportError(message, error);
            }
        });
    }

    @Override
    public void reportUnhandledException(final Throwable exception) {
        reporterCore.reportUnhandledException(exception);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                actualReporter.reportUnhandledException(exception);
            }
        });
    }

    @Override
    public void resumeSession() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                actualReporter.resumeSession();
            }
        });
    }

    @Override
    public void pauseSession() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                actualReporter.pauseSession();
            }
        });
    }
}
