/*
 * Handles the service side of event reporting. Events arrive through start intents, binder calls
 * (onReport, onTransact) and files in a watched directory. Each one becomes a ReportRequest plus a
 * ReportEvent and is sent through a reporter that EventManager creates. onCreate has to run before
 * the other entry points, because it builds the lifecycle observer, registers the TaskRunner
 * callbacks, subscribes to PackageEvent, and loads the StartupState and EventDispatcher that later
 * calls read. The cached StartupState is shared by the observer updates, startup dispatching and
 * identity updates; onDestroy stops the watcher and unsubscribes.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.yandex.metrica.CounterConfiguration;
import com.yandex.metrica.MetricaService;
import com.yandex.metrica.impl.ac.StartupStore;

import java.io.File;

public class MetricaServiceImpl implements ServiceHandler {

    public FileWatcher fileWatcher;
    public final ReportController.ControllerFactory controllerFactory;
    public final MetricaService.e serviceCallback;
    public final PackageInfoStorage packageInfoStorage;
    public final Context context;
    public final PreferenceStorage2 preferenceStorage;
    public EventDispatcher eventDispatcher;
    public EventManager eventManager;
    public final TaskExecutor taskExecutor;
    public StartupState startupState;
    public ReportController reportController;
    public final TaskRunner taskRunner;
    public Observer lifecycleListener;

    /**
     * Runs one binder-delivered event off the calling thread: it prepares the dispatcher, ignores
     * foreign requests, and sends only when the bundle yields a ReportRequest. Unlike
     * dispatchRequest, it does not register the sender as a client with EventManager.
     */
    public final class RequestRunnable implements Runnable {
        public final Context appContext;
        public final ReportEvent event;
        public final Bundle extras;

        public RequestRunnable(Context context, ReportEvent event, Bundle extras) {
            this.appContext = context.getApplicationContext();
            this.event = event;
            this.extras = extras;
        }

        @Override
        public void run() {
            MetricaServiceImpl.this.eventDispatcher.prepare();
            BundleWrapper wrapper = new BundleWrapper(this.extras);
            if (!MetricaServiceImpl.this.isForeignRequest(wrapper)) {
                ReportRequest request = ReportRequest.fromBundle(wrapper);
                if (request != null) {
                    RequestContext requestContext = new RequestContext(wrapper);
                    MetricaServiceImpl.this.eventManager.createReporter(request, requestContext).send(this.event, requestContext);
                }
            }

        }
    }

    public MetricaServiceImpl(Context context, MetricaService.e wrapper) {
        this(context, wrapper, new PreferenceStorage2(context));
    }

    public MetricaServiceImpl(Context context, MetricaService.e wrapper, PreferenceStorage2 storage) {
        // In the default wiring, EventManager shares the same preference storage, and package info
        // storage is backed by the storage of the Dependencies singleton.
        this(context, wrapper, storage, new EventManager(context, storage), new TaskRunner(), new ReportController.ControllerFactory(), new PackageInfoStorage(Dependencies.getInstance(context).getStorage()), new ServiceFactory());
    }

    public MetricaServiceImpl(Context context, MetricaService.e wrapper, PreferenceStorage2 storage, EventManager handler, TaskRunner dispatcher, ReportController.ControllerFactory factory, PackageInfoStorage infoStorage, ServiceFactory serviceFactory) {
        this.context = context;
        this.serviceCallback = wrapper;
        this.eventManager = handler;
        this.preferenceStorage = storage;
        this.taskRunner = dispatcher;
        this.controllerFactory = factory;
        this.packageInfoStorage = infoStorage;
        // AppComponents must be set up before construction, because the executor is fetched here.
        this.taskExecutor = AppComponents.getInstance().getExecutors().getTaskExecutor();
        // Each file the watcher reports from the service factory's directory goes to onFileReady;
        // watching starts in onCreate and stops in onDestroy.
        FileWatcher watcher = new FileWatcher(serviceFactory.getWatchDir(this.context), new ResultCallback<File>() {
            @Override
            public void onResult(File file) {
                MetricaServiceImpl.this.onFileReady(file);
            }
        });
        this.fileWatcher = watcher;
    }

    private boolean isInvalidIntent(Intent intent) {
        return intent == null || intent.getData() == null;
    }

    /**
     * Drops intents without data, foreign requests, malformed events and internal events; any
     * throwable from parsing or dispatching the request is swallowed, so the caller sees no
     * exception.
     */
    private void processIntent(Intent intent) {
        if (!this.isInvalidIntent(intent)) {
            BundleWrapper wrapper = new BundleWrapper(intent.getExtras());
            if (!this.isForeignRequest(wrapper)) {
                ReportEvent event = ReportEvent.fromBundle(intent.getExtras());
                // The non-short-circuit & evaluates both flags; either flag being set skips the
                // event.
                if (!event.isMalformed() & !event.isInternal()) {
                    try {
                        ReportRequest request = ReportRequest.fromBundle(wrapper);
                        this.dispatchRequest(request, event, new RequestContext(wrapper));
                    } catch (Throwable error) {
                    }

                }
            }
        }
    }

    private void handleServiceIntent(Intent intent, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Lets the bundle unparcel library classes before its extras are read in
                // processIntent.
                extras.setClassLoader(CounterConfiguration.class.getClassLoader());
            }
            processIntent(intent);
        }

        // Called for every start, including a null intent, so each start id is released after its
        // intent has been handled.
        this.serviceCallback.stopSelfResult(startId);
    }

    public boolean isForeignRequest(BundleWrapper wrapper) {
        // A request counts as foreign when the wrapper or its source is missing, when the source
        // package differs from this app's package, or when the source type is anything other than
        // 83; foreign requests are never sent.
        return wrapper == null || wrapper.getSource() == null || !this.context.getPackageName().equals(wrapper.getSource().getPackageName()) || wrapper.getSource().getType() != 83;
    }

    private void dispatchRequest(ReportRequest request, ReportEvent event, RequestContext requestContext) {
        this.eventManager.createReporter(request, requestContext).send(event, requestContext);
        // After sending, the sender's package, pid and psid are registered as a client;
        // handleClientUri unregisters them and pauses the session once none remain.
        this.eventManager.registerClient(request.getPackageName(), request.getPid(), request.getPsid());
    }

    private void startRequestTask(ReportEvent request, Bundle extras) {
        // Internal events are never queued; all others run on the task executor as a
        // RequestRunnable.
        if (!request.isInternal()) {
            MetricaServiceImpl.RequestRunnable requestTask = new MetricaServiceImpl.RequestRunnable(this.context, request, extras);
            this.taskExecutor.execute(requestTask);
        }

    }

    private void refreshStartup() {
        if (this.startupState != null) {
            this.reportStartup(this.startupState);
        }

        // The observer is updated even when no startup state exists, in which case it receives
        // null.
        this.notifyListener(this.startupState);
    }

    private void flushPending() {
        if (startupState != null) {
            // Only a non-null state is dispatched; the check callback calls this before it creates
            // a new report controller.
            AppComponents.getInstance().getStartupDispatcher().dispatchStartup(this.startupState);
        }

    }

    public void reportStartup(StartupState state) {
        SdkSettings settings = state.sdkSettings;
        // Without SDK settings, the sticky StateEvent is cleared so subscribers don't keep
        // outdated settings; otherwise a new StateEvent is posted.
        if (settings == null) {
            EventBus.getInstance().clearSticky(StateEvent.class);
        } else {
            EventBus.getInstance().post(new StateEvent(settings));
        }
    }

    private void onSessionResume() {
        // reportController exists only after the check callback has run, so pause and resume
        // before that do nothing.
        if (this.reportController != null) {
            this.reportController.resume();
        }
    }

    private void onSessionPause() {
        if (this.reportController != null) {
            this.reportController.pause();
        }
    }

    private void notifyListenerStart() {
        Observer observer = this.lifecycleListener;
        if (observer != null) {
            observer.startTracking(this);
        }
    }

    private void notifyListenerStop() {
        Observer observer = this.lifecycleListener;
        if (observer != null) {
            observer.stopTracking(this);
        }
    }

    private void runStartupTasks() {
        PackageInfoReporter reporter = new PackageInfoReporter(this.context);
        // Package info is sent on the serial executor, and any failure is caught and ignored.
        AppComponents.getInstance().getExecutors().getSerialExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    reporter.sendPackageInfo();
                } catch (Throwable ignored) {
                }

            }
        });
    }

    private void notifyListener(StartupState state) {
        Observer observer = this.lifecycleListener;
        if (observer != null) {
            observer.updateStartupState(state, this.taskRunner.isActive());
        }
    }

    /**
     * The order matters: the state is cached first so the observer and later callbacks read it,
     * and eventDispatcher must already have been built in onCreate for the identity update.
     */
    private void setStartupInfo(StartupState state) {
        this.startupState = state;
        this.runStartupTasks();
        this.notifyListener(state);
        AppComponents.getInstance().setStartupInfo(state);
        this.eventDispatcher.update(this.startupState.identity);
    }

    private void registerCallbacks() {
        // Every TaskRunner phase first refreshes the observer with the current startup state.
        // Create then starts tracking, start stops tracking, and check flushes startup and builds
        // a report controller; pause and resume go to that controller.
        this.taskRunner.addCreateCallback(new TaskRunner.TaskCallback() {
            @Override
            public void execute() {
                MetricaServiceImpl.this.notifyListener(startupState);
                MetricaServiceImpl.this.notifyListenerStart();
            }
        });
        this.taskRunner.addStartCallback(new TaskRunner.TaskCallback() {
            @Override
            public void execute() {
                MetricaServiceImpl.this.notifyListener(startupState);
                MetricaServiceImpl.this.notifyListenerStop();
            }
        });
        this.taskRunner.addCheckCallback(new TaskRunner.TaskCallback() {
            @Override
            public void execute() {
                MetricaServiceImpl.this.notifyListener(startupState);
                MetricaServiceImpl.this.flushPending();
                // Each check replaces any previous controller with a new one.
                MetricaServiceImpl.this.reportController = MetricaServiceImpl.this.controllerFactory.create(context);
            }
        });
        this.taskRunner.addPauseCallback(new TaskRunner.TaskCallback() {
            @Override
            public void execute() {
                MetricaServiceImpl.this.onSessionPause();
            }
        });
        this.taskRunner.addResumeCallback(new TaskRunner.TaskCallback() {
            @Override
            public void execute() {
                MetricaServiceImpl.this.onSessionResume();
            }
        });
    }

    @Override
    public void onBind(Intent intent) {
        this.taskRunner.dispatchBind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        this.taskRunner.dispatchRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        this.handleServiceIntent(intent, startId);
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        this.handleServiceIntent(intent, startId);
    }

    @Override
    public void onUnbind(Intent intent) {
        this.taskRunner.dispatchUnbind(intent);
        String action;
        Uri uri;
        String authority;
        if (intent != null) {
            action = intent.getAction();
            uri = intent.getData();
            if (uri == null) {
                authority = null;
            } else {
                authority = uri.getEncodedAuthority();
            }

            // Only unbinds with the metrica service action release a client; the URI's encoded
            // authority is passed as the package name.
            if ("com.yandex.metrica.IMetricaService".equals(action)) {
                this.handleClientUri(uri, authority);
            }
        }

    }

    /**
     * For the /client path the pid query parameter must be numeric; otherwise parseInt throws
     * NumberFormatException. With no clients registered afterwards, the session is paused.
     */
    public void handleClientUri(Uri clientUri, String packageName) {
        if (clientUri != null && clientUri.getPath().equals("/client")) {
            int pid = Integer.parseInt(clientUri.getQueryParameter("pid"));
            String psid = clientUri.getQueryParameter("psid");
            this.eventManager.unregisterClient(packageName, pid, psid);
        }

        // This check runs for any URI, including a null one or a different path, so the session
        // pauses whenever no clients are registered.
        if (this.eventManager.getClientCount() <= 0) {
            this.onSessionPause();
        }

    }

    /**
     * The order matters: preferences are migrated first, and the observer is built before
     * callbacks are registered and startup state is pushed, because those calls forward to it and
     * skip a null observer. File watching starts last, once the dispatcher and startup state
     * exist.
     */
    @Override
    public void onCreate() {
        (new PreferenceMigrator(this.context)).migrate(this.context);
        SystemServices.getInstance().init(this.context);
        this.lifecycleListener = new Observer(LocationController.getInstance(this.context), AppComponents.getInstance().getLifecycleSettings(), ConfigStore.getInstance(this.context), this.packageInfoStorage);
        this.registerCallbacks();
        Subscription subscription = Subscription.create(new EventCallback<PackageEvent>() {
            @Override
            public void onEvent(PackageEvent event) {
                MetricaServiceImpl.this.setStartupInfo(event.startupInfo);
            }
        }).filter(new EventFilter<PackageEvent>() {
            @Override
            public boolean accept(PackageEvent event) {
                // Only PackageEvents from other packages update the startup info; events that name
                // this app's package are filtered out.
                return !context.getPackageName().equals(event.packageName);
            }
        }).build();
        EventBus.getInstance().subscribe(this, PackageEvent.class, subscription);
        // The loaded state supplies the identity for the EventDispatcher and is saved to
        // StartupStore before listeners are refreshed.
        StartupState startup = (StartupState) ObjectLoader.instance.load(StartupState.class).withContext(this.context).get();
        this.startupState = startup;
        this.eventDispatcher = new EventDispatcher(this.packageInfoStorage, this.context, startup.identity);
        StartupStore.getInstance().save(this.context, this.startupState);
        this.refreshStartup();
        AppComponents.getInstance().getStartupTasks().start();
        AppComponents.getInstance().getPeriodicTasks().start();
        this.fileWatcher.start();
    }

    @Override
    public void onDestroy() {
        this.fileWatcher.stop();
        this.notifyListenerStop();
        this.preferenceStorage.release();
        EventBus.getInstance().unsubscribe(this);
    }

    public void onFileReady(File file) {
        // The file is loaded on the task executor. Its fields become a request and an event, which
        // are dispatched with a fresh RequestContext; this also registers the file's package, pid
        // and psid as a client.
        FileLoadTask task = new FileLoadTask(this.context, file, new ResultCallback<ReportFile>() {
            @Override
            public void onResult(ReportFile file) {
                ReportRequest request = ReportRequest.create(file.getPackageName(), file.getApiKey(), file.getPid(), file.getPsid(), file.getSessionType(), file.getSessionId());
                ReportEvent event = RequestState.fromFile(file.getEventName(), file.getEventId(), file.getEventValue(), file.getEventTimestamp(), VersionUtils.toLibraryVersion(file.getApiKey()));
                RequestContext context = new RequestContext(new Serializer.SerializerBuilder(), new RequestContext.RequestBuilder(), null);
                MetricaServiceImpl.this.dispatchRequest(request, event, context);
            }
        });
        this.taskExecutor.execute(task);
    }

    @Override
    public void onReport(String psid, int pid, String clientPackage, Bundle extras) throws RemoteException {
        // The event is built from the caller's package, psid and pid rather than read from the
        // bundle, and RequestRunnable parses the request from the bundle later.
        ClassLoader loader = CounterConfiguration.class.getClassLoader();
        extras.setClassLoader(loader);
        ReportEvent request = new ReportEvent(clientPackage, psid, pid);
        this.startRequestTask(request, extras);
    }

    @Override
    public void onTransact(Bundle extras) throws RemoteException {
        ClassLoader loader = CounterConfiguration.class.getClassLoader();
        extras.setClassLoader(loader);
        // Unlike onReport, the event itself is read from the bundle; it is then handled in the
        // same way.
        ReportEvent request = ReportEvent.fromBundle(extras);
        this.startRequestTask(request, extras);
    }
}
