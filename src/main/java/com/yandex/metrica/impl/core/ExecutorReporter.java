/*
 * Reporter whose every reporting call goes two ways: first synchronously into reporterCore on the
 * calling thread, then as a task on the executor that repeats the call on whatever
 * getActualReporter returns when the task runs. applyConfig is the exception: it is only queued,
 * and it goes to updateConfig. The executor, reporterCore and settings come from BaseReporter,
 * which the constructors fill.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.ReporterInternalConfig;
import com.yandex.metrica.UserInfo;

import java.util.Map;

public class ExecutorReporter extends BaseReporter<ReporterCore> implements IReporterInternal {
    public ExecutorReporter(TaskExecutor executor, Context context, String apiKey) {
        // Convenience constructor that builds a fresh ReporterCore and SdkFacade for each reporter
        // and passes them to the full constructor.
        this(executor, context, apiKey, new ReporterCore(), new SdkFacade());
    }

    public ExecutorReporter(TaskExecutor executor, Context context, String apiKey, ReporterCore reporterCore, SdkFacade settings) {
        super(executor, context, apiKey, reporterCore, settings);
    }

    /**
     * Nothing is recorded synchronously here, so the config takes effect only when the queued task
     * reaches updateConfig.
     */
    public void applyConfig(final ReporterInternalConfig config) {
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.updateConfig(config);
            }
        });
    }

    @Override
    public void clearAppEnvironment() {
        // The reporterCore call comes first on the caller's thread. The target of the queued call
        // is looked up through getActualReporter inside run(), so it is resolved when the task
        // executes, not when this method is called.
        this.reporterCore.clearAppEnvironment();
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().clearAppEnvironment();
            }
        });
    }

    @Override
    public void putAppEnvironmentValue(final String key, final String value) {
        // key and value are final so the anonymous Runnable can capture them. The same pair is
        // handed first to reporterCore and later to the actual reporter.
        this.reporterCore.putAppEnvironmentValue(key, value);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().putAppEnvironmentValue(key, value);
            }
        });
    }

    @Override
    public void reportDiagnosticEvent(final String key, final String value) {
        this.reporterCore.reportDiagnosticEvent(key, value);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().reportDiagnosticEvent(key, value);
            }
        });
    }

    @Override
    public void reportDiagnosticEvent(final String key, final Map<String, Object> value) {
        // The same Map reference goes to reporterCore now and to the actual reporter when the task
        // runs.
        this.reporterCore.reportDiagnosticEvent(key, value);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().reportDiagnosticEvent(key, value);
            }
        });
    }

    @Override
    public void reportDiagnosticStatboxEvent(final String key, final String value) {
        this.reporterCore.reportDiagnosticStatboxEvent(key, value);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().reportDiagnosticStatboxEvent(key, value);
            }
        });
    }

    @Override
    public void reportStatboxEvent(final String key, final String value) {
        this.reporterCore.reportStatboxEvent(key, value);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().reportStatboxEvent(key, value);
            }
        });
    }

    @Override
    public void reportStatboxEvent(final String key, final Map<String, Object> value) {
        this.reporterCore.reportStatboxEvent(key, value);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().reportStatboxEvent(key, value);
            }
        });
    }

    @Override
    public void reportUserInfoEvent(final UserInfo userInfo) {
        // Same two-step pattern for a user info event: recorded in reporterCore at once, then
        // forwarded by the queued task.
        this.reporterCore.reportUserInfoEvent(userInfo);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().reportUserInfoEvent(userInfo);
            }
        });
    }

    @Override
    public void sendEventsBuffer() {
        // Both steps run again on each call, so repeated calls queue one forwarding task per call.
        this.reporterCore.sendEventsBuffer();
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().sendEventsBuffer();
            }
        });
    }

    @Override
    public void setUserInfo(final UserInfo userInfo) {
        // Unlike reportUserInfoEvent, this stores the user info rather than reporting an event. It
        // still follows the reporterCore-then-queue order.
        this.reporterCore.setUserInfo(userInfo);
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorReporter.this.getActualReporter().setUserInfo(userInfo);
            }
        });
    }
}
