/*
 * Serves the internal main-reporter API. Each method checks its arguments on the caller's thread
 * through ApiArgumentValidator, then queues the real SDK call on the shared executor, so bad input
 * is caught at the call site while the work runs later. Reporting methods call
 * getComponentFactory().checkActivated() before the argument check; the activation, identifier,
 * environment and session-reset methods do not. activateReporter and activateMain pass their
 * configs through ConfigLimiter. Reporters for each api key come from a ReporterRegistry, which
 * the default constructor sets up to build ExecutorReporter objects.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.IParamsCallback;
import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.PulseConfig;
import com.yandex.metrica.ReporterInternalConfig;
import com.yandex.metrica.UserInfo;
import com.yandex.metrica.YandexMetricaInternalConfig;

import java.util.List;
import java.util.Map;

public class MainReporterFacade extends ReporterComponents<ExecutorReporter> {

    public final ConfigLimiter configLimiter;
    public final ApiArgumentValidator validator;

    public MainReporterFacade(TaskExecutor taskExecutor) {
        // The default registry builds a new ExecutorReporter for each api key it is asked for;
        // createReporter hands off to createExecutorReporter so the result has the narrower type.
        this(new SdkFacade(), taskExecutor, new ReporterRegistry(taskExecutor) {
            @Override
            public BaseReporter createReporter(TaskExecutor taskExecutor, Context context, String apiKey) {
                return createExecutorReporter(taskExecutor, context, apiKey);
            }

            public ExecutorReporter createExecutorReporter(TaskExecutor taskExecutor, Context context, String apiKey) {
                return new ExecutorReporter(taskExecutor, context, apiKey);
            }
        }, new ApiArgumentValidator(), new ConfigLimiter());
    }

    public MainReporterFacade(SdkFacade sdkFacade, TaskExecutor taskExecutor,
                              ReporterRegistry<ExecutorReporter> reporterRegistry, ApiArgumentValidator validator, ConfigLimiter configLimiter) {
        // The ComponentFactory is built from the same SdkFacade that goes to the superclass.
        this(sdkFacade, taskExecutor, reporterRegistry, validator, configLimiter, new ComponentFactory(sdkFacade));
    }

    public MainReporterFacade(SdkFacade sdkFacade, TaskExecutor taskExecutor,
                              ReporterRegistry<ExecutorReporter> reporterRegistry, ApiArgumentValidator validator, ConfigLimiter configLimiter, ComponentFactory componentFactory) {
        super(sdkFacade, taskExecutor, reporterRegistry, componentFactory);
        this.configLimiter = configLimiter;
        this.validator = validator;
    }

    /**
     * Runs synchronously. The api key goes through the non-empty string check of
     * validateEventName, then the registry's reporter is cast to IReporterInternal.
     */
    public IReporterInternal getReporter(Context context, String apiKey) {
        this.validator.validateEventName(context, apiKey);
        return (IReporterInternal) getReporterFactory().getReporter(context, apiKey);
    }

    /**
     * The reporter returned by the registry is dropped; the call is made for the registry's
     * handling of the clamped config.
     */
    public void activateReporter(Context context, ReporterInternalConfig reporterInternalConfig) {
        this.validator.validateReporterConfig(context, reporterInternalConfig);
        getReporterFactory().getReporter(context, this.configLimiter.limitInternalReporterConfig(reporterInternalConfig));
    }

    /**
     * The null checks run at once, but the clamped config reaches initialize only when the
     * executor runs the task.
     */
    public void activateMain(final Context context, YandexMetricaInternalConfig yandexMetricaInternalConfig) {
        this.validator.validateMainConfig(context, yandexMetricaInternalConfig);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Clamping happens inside the task, so any out-of-range warning is logged from the
                // executor's thread.
                getSettings().initialize(context, configLimiter.limitMainInternalConfig(yandexMetricaInternalConfig));
            }
        });
        // Runs on the caller's thread right after queuing, not inside the task, so it does not
        // wait for initialize to run.
        getSettings().clearAppEnvironment();
    }

    /**
     * Returns at once; the requested values reach the caller only through identifierCallback, once
     * the queued call to the per-context instance runs.
     */
    public void requestIdentifiers(final Context context, final IIdentifierCallback identifierCallback, final List<String> list) {
        this.validator.validateIdentifiersRequest(context, identifierCallback, list);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getInstanceFor(context).requestIdentifiers(identifierCallback, list);
            }
        });
    }

    /**
     * Same flow as requestIdentifiers, but the keys are checked against the startup-params set and
     * the answer goes to paramsCallback.
     */
    public void requestStartupParams(final Context context, final IParamsCallback paramsCallback, final List<String> list) {
        this.validator.validateStartupParamsRequest(context, paramsCallback, list);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getInstanceFor(context).requestStartupParams(paramsCallback, list);
            }
        });
    }

    /**
     * The task only looks up the instance for the context and drops it, so any effect comes from
     * getInstanceFor itself.
     */
    public void resumeReporter(final Context context) {
        this.validator.validateContext(context);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getInstanceFor(context);
            }
        });
    }

    /**
     * Checks activation before the PulseConfig null check, then queues a Task rather than a
     * Runnable.
     */
    public void setPulseConfig(PulseConfig pulseConfig) {
        getComponentFactory().checkActivated();
        this.validator.validatePulseConfig(pulseConfig);
        getExecutor().execute(new Task() {
            @Override
            public void perform() throws Exception {
                getSettings().getReporterApi().setPulseConfig(pulseConfig);
            }
        });
    }

    /**
     * Same shape as the other reporting calls: activation check, validator hook on the caller's
     * thread, then the queued call to the reporter API.
     */
    public void sendEventsBuffer3() {
        getComponentFactory().checkActivated();
        this.validator.sendEventsBuffer();
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().sendEventsBuffer();
            }
        });
    }

    public void reportUserInfo(final UserInfo userInfo) {
        getComponentFactory().checkActivated();
        this.validator.reportUserInfoEvent(userInfo);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportUserInfoEvent(userInfo);
            }
        });
    }

    /**
     * The type and value are captured by the task and forwarded unchanged to the reporter API.
     */
    public void reportStatboxEvent(final String type, final String value) {
        getComponentFactory().checkActivated();
        this.validator.reportStatboxEvent(type, value);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getReporterApi().reportStatboxEvent(type, value);
            }
        });
    }

    /**
     * The map is captured by reference, not copied, so changes the caller makes before the task
     * runs are seen by it.
     */
    public void reportStatboxEventMap(final String type, final Map<String, Object> ignored) {
        getComponentFactory().checkActivated();
        this.validator.reportStatboxEvent(type, ignored);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getReporterApi().reportStatboxEvent(type, ignored);
            }
        });
    }

    public void reportDiagnosticEvent2(final String event, final String extras) {
        getComponentFactory().checkActivated();
        this.validator.reportDiagnosticEvent(event, extras);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getReporterApi().reportDiagnosticEvent(event, extras);
            }
        });
    }

    public void reportDiagnosticEventMap(final String type, final Map<String, Object> ignored) {
        getComponentFactory().checkActivated();
        this.validator.reportDiagnosticEvent(type, ignored);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getReporterApi().reportDiagnosticEvent(type, ignored);
            }
        });
    }

    public void reportDiagnosticStatboxEvent2(final String type, final String ignored) {
        getComponentFactory().checkActivated();
        this.validator.reportDiagnosticStatboxEvent(type, ignored);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getReporterApi().reportDiagnosticStatboxEvent(type, ignored);
            }
        });
    }

    /**
     * Does not call checkActivated, so a value can be queued before or after activation.
     */
    public void putAppEnvironmentValue(final String key, final String value) {
        this.validator.putAppEnvironmentValue(key, value);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().setAppEnvironmentValue(key, value);
            }
        });
    }

    /**
     * No activation check, and only the empty ignore hook runs before queuing.
     */
    public void setStatboxValue(final String type, final String ignored) {
        this.validator.ignore(type, ignored);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().setStatboxValue(type, ignored);
            }
        });
    }

    /**
     * Queued with neither an activation check nor any argument check.
     */
    public void resetSession() {
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().resetSession();
            }
        });
    }


    public void setUserInfo2(final UserInfo userInfo) {
        getComponentFactory().checkActivated();
        this.validator.setUserInfo(userInfo);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getReporterApi().setUserInfo(userInfo);
            }
        });
    }

    /**
     * The queued task clears the app environment through clearAppEnvironment.
     */
    public void clearAppEnvironment() {
        // The validator hook runs on the caller's thread first, and unlike the reporting methods
        // there is no activation check.
        this.validator.clearAppEnvironment();
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().clearAppEnvironment();
            }
        });
    }

    /**
     * Reads synchronously on the caller's thread and returns null when there is no current
     * instance; the same rule holds for getDeviceId and getAppEnvironment.
     */
    public String getUuid() {
        return getSettings().getCurrentInstance() == null ? null : getSettings().getCurrentInstance().getUuid();
    }

    public String getDeviceId() {
        return getSettings().getCurrentInstance() == null ? null : getSettings().getCurrentInstance().getDeviceId();
    }

    public Map<String, String> getAppEnvironment() {
        return getSettings().getCurrentInstance() == null ? null : getSettings().getCurrentInstance().getAppEnvironment();
    }
}
