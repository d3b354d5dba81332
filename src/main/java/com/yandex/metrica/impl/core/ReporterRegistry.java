/*
 * Caches one reporter per API key in a HashMap. Instances come from the subclass's createReporter.
 * Each getReporter overload looks the key up under the map's lock, then locks again and re-checks
 * before creating, so concurrent callers for one key end up with a single instance. Only a newly
 * created reporter is activated, from the config or from the bare key.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

import com.yandex.metrica.ReporterConfig;

import java.util.HashMap;

public abstract class ReporterRegistry<T extends BaseReporter> {
    public final TaskExecutor executor;
    public SdkFacade settings;
    public HashMap<String, T> reporters = new HashMap<>();

    public ReporterRegistry(TaskExecutor executor) {
        this.settings = new SdkFacade();
        this.executor = executor;
    }

    public abstract T createReporter(TaskExecutor executor, Context context, String apiKey);

    public T getReporter(Context context, ReporterConfig config) {
        // double-checked creation of the reporter for this API key
        T reporter;
        synchronized (this.reporters) {
            reporter = this.reporters.get(config.apiKey);
        }
        // The second lookup is needed because another thread may have created and stored a
        // reporter between the two synchronized blocks. Without it the key could get two
        // reporters.
        if (reporter == null) synchronized (this.reporters) {
            reporter = this.reporters.get(config.apiKey);
            if (reporter == null) {
                reporter = initReporter(context, config.apiKey);

                // Activation happens only at creation. A later call with a different
                // ReporterConfig for the same apiKey returns the cached reporter without applying
                // that config.
                reporter.activateWithConfig(config);
            }
        }
        return reporter;
    }

    public T getReporter(Context context, String apiKey) {
        T reporter;
        synchronized (this.reporters) {
            reporter = this.reporters.get(apiKey);
        }
        if (reporter == null) synchronized (this.reporters) {
            reporter = this.reporters.get(apiKey);
            if (reporter == null) {
                reporter = initReporter(context, apiKey);
                reporter.activateWithApiKey(apiKey);
            }
        }
        return reporter;
    }

    /**
     * Callers hold the lock on reporters, which guards the put below. Calling this without the
     * lock would leave the map unguarded.
     */
    private T initReporter(final Context context, String apiKey) {
        // If no settings instance exists yet, its creation for this context is queued on the
        // executor ahead of anything the new reporter queues.
        if (this.settings.getCurrentInstance() == null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    ReporterRegistry.this.settings.getInstanceFor(context);
                }
            });
        }
        T result = createReporter(this.executor, context, apiKey);

        // Stores under apiKey. For the config overload that is config.apiKey, so either overload
        // finds the other's reporter.
        this.reporters.put(apiKey, result);
        return result;
    }
}
