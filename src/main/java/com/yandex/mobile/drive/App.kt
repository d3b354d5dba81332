/*
 * Starts the app in whichever process Android launches and gives access to per-process services.
 * onCreate first sets up listeners, the API environment and metrics in every process. It then
 * checks whether this is the main app process or the sign-in SDK's process and does only that
 * process's setup: maps, accounts, image loading and activity tracking in the main one; component
 * setup, manifest checks and a startup sync in the sign-in one. The companion's accessors reach
 * the lazily built chat and trip services from any Context by casting its application context to
 * App. onTrimMemory passes memory pressure on to each active screen.
 */
package com.yandex.mobile.drive

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.IReporterInternal
import com.yandex.metrica.PulseConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.metrica.YandexMetricaInternalConfig
import app.chat.queue.ChatDependencies as ChatsServiceProvider
import app.drive.common.AppPrefs
import app.drive.common.DriveSdkConfig
import app.drive.common.ListenerHolder
import app.drive.common.MarkerImages
import com.yandex.mobile.drive.core.Host
import app.accounts.Accounts
import com.yandex.mobile.drive.core.api.ApiEnvironment
import app.api.HttpClients
import app.internet.UserPreferences
import app.map.marker.PlainPinStyle
import app.trips.service.loader.TripsServiceLocator as TripsServiceProvider
import com.yandex.strannik.R
import com.yandex.strannik.api.Passport
import com.yandex.strannik.api.PassportCredentials
import com.yandex.strannik.api.PassportEnvironment
import com.yandex.strannik.internal.AccountRequest
import com.yandex.strannik.internal.Logger
import com.yandex.strannik.internal.ManifestValidator
import com.yandex.strannik.internal.MetricaUncaughtHandler
import com.yandex.strannik.internal.PassportConstants
import com.yandex.strannik.internal.PermissionConstants
import com.yandex.strannik.internal.StartupSyncTask
import com.yandex.strannik.internal.di.ComponentHolder
import com.yandex.strannik.internal.di.component.DaggerAppComponent
import com.yandex.strannik.internal.provider.InternalProvider
import androidx.appcompat.widget.VectorEnabledTintResources
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

class App : Application() {
    /**
     * Built on first access and then kept for the life of the process; Kotlin's default lazy is
     * synchronized, so concurrent first calls still build one instance.
     */
    val chatsServiceProvider: ChatsServiceProvider by lazy { ChatsServiceProvider(this) }

    /**
     * Same once-per-process lazy rule as the chats provider; each process that touches it builds
     * its own instance.
     */
    val tripsServiceProvider: TripsServiceProvider by lazy { TripsServiceProvider(this) }

    /**
     * Everything before the process check runs in every process of the app; what follows the check
     * depends on which process this is.
     */
    override fun onCreate() {
        super.onCreate()
        ListenerHolder.listener = UserPreferences.instance
        ApiEnvironment.instance
                .update(DriveSdkConfig.environment())
        MarkerImages.listener = PlainPinStyle()
        // The offers of a car are asked for from the user's location (ApiConfig.createOffer).
        app.api.ApiConfig.locationProvider = DriveSdkConfig.eventBus
        // This one config feeds metrics, the process-name check through appId, and the account
        // client id and secret in both branches below.
        val accountsConfig =
                DriveSdkConfig(this, "com.yandex.mobile.drive", "<METRICA_API_KEY>",
                        "ADRIVE", "jUy0SNeXvsmAUMbshyyOp62hxmyBS+e84VjhKRLfW6gXg3D4hb5X1WwDbjWcgldH",
                        "jk2zTdSV5JzUDJK/hyyNp8xm0gGPBaaRn/uJgqTAyeeoTIlGqVbJ3V4nk4A75buH", false, "1.8.4", 5716, "release", "/user_app", "AC_AppBuild")
        // Metrics are turned on here, before the process split, so both the main and the sign-in
        // process report.
        App.Companion.initMetrica(accountsConfig)
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = android.os.Process.myPid()
        val processes = activityManager.runningAppProcesses
        // True only when some running process has the app id as its name and also this pid. A
        // secondary process named like "appId:other" fails the name test and falls through to the
        // branches below.
        val isMain = processes.any {
            it.processName == accountsConfig.appId && it.pid == myPid
        }

        if (isMain) {
            MapKitFactory.setApiKey("<MAPKIT_API_KEY>")
            //yandex accounts
            Accounts.init(accountsConfig.context)
            // The sign-in provider runs in this process when the manifest gives it no process of its own.
            if (InternalProvider.isCreated) {
                initPassportComponent(accountsConfig.context,
                        Accounts.createProperties(accountsConfig.clientId, accountsConfig.clientSecret))
            }

            //init glide
            val client = HttpClients.instance.getDefaultClient()
            // Image loading is routed through OkHttp: the default client is copied with newBuilder
            // and given a 15 s connect timeout and 20 s read and write timeouts. The resulting
            // loader replaces Glide's handler for GlideUrl-to-stream loads, in the main process
            // only.
            val registry = Glide.get(this).registry
            val builder = client.newBuilder()
            builder.connectTimeout(15L, TimeUnit.SECONDS)
            builder.readTimeout(20L, TimeUnit.SECONDS)
            builder.writeTimeout(20L, TimeUnit.SECONDS)
            registry.replace(GlideUrl::class.java, InputStream::class.java,
                    OkHttpUrlLoader.Factory(builder.build()))
            // Activity lifecycle callbacks go to Host only in the main process; the sign-in
            // process never registers it.
            registerActivityLifecycleCallbacks(Host())

            if (AppPrefs.prefs.getBoolean("adjust_q5j3o2", false)) {
            }
            // The flag is set true after the check above, so from the second main-process start
            // onward that check reads true.
            AppPrefs.prefs.edit().putBoolean("adjust_q5j3o2", true)?.apply()
        } else if (Passport.isInPassportProcess()) {
            val context: Context = accountsConfig.context
            val properties = Accounts.createProperties(accountsConfig.clientId, accountsConfig.clientSecret)
            // set up the Passport library inside its own process
            if (InternalProvider.isCreated) {
                initPassportComponent(context, properties)

                val validator = ManifestValidator(context)
                Logger.log("ap", "validateAndThrow: start")
                // Entries in fatalErrorList always abort startup. Entries in errorList are only
                // promoted to fatal when validator.isStrict() holds.
                val fatalErrorList = ArrayList<Exception>()
                val errorList = ArrayList<Exception>()
                // An exception thrown by any check ends the remaining checks and is added,
                // wrapped, to errorList, so it becomes fatal only in strict mode.
                try {
                    validator.b(fatalErrorList)
                    validator.c(fatalErrorList)
                    validator.d(fatalErrorList)
                    // 0x8000 is ApplicationInfo.FLAG_ALLOW_BACKUP, so this adds a fatal error when
                    // the manifest lets the app be backed up.
                    if ((validator.packageManager.getApplicationInfo(validator.packageName, 0).flags and 0x8000) == 0x8000) {
                        ManifestValidator.addError(fatalErrorList, "allowBackup='true' is not allowed")
                    }
                    validator.checkComponent(errorList, "com.yandex.strannik.internal.core.announcing.AccountsChangedReceiver",
                            "reaction to system events", 3, true)
                    validator.checkIntentFilter(errorList, "com.yandex.strannik.internal.core.announcing.AccountsChangedReceiver",
                            validator.intentOf("android.accounts.LOGIN_ACCOUNTS_CHANGED", null), 3)
                    validator.checkIntentFilter(errorList, "com.yandex.strannik.internal.core.announcing.AccountsChangedReceiver",
                            validator.intentOf("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", null), 3)
                    validator.e(errorList)
                    validator.g(errorList)
                    validator.h(errorList)
                    val syncService = validator.checkComponent(errorList, "com.yandex.strannik.internal.core.sync.SyncService",
                            "accounts backup", 2, false)
                    // Stays false both when the service has no such metadata and when the package
                    // manager can't find the service, since NameNotFoundException is caught.
                    // Either way the contacts-metadata error below is added.
                    var hasContactsMetadata = false
                    try {
                        // 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData
                        // would be null and the metadata test would always fail.
                        val serviceInfo = validator.packageManager.getServiceInfo(syncService, 128)
                        validator.checkSyncService(errorList, serviceInfo)
                        val metaData = serviceInfo.metaData
                        hasContactsMetadata = metaData != null && metaData.get("android.provider.CONTACTS_STRUCTURE") != null
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    if (!hasContactsMetadata) {
                        ManifestValidator.addError(errorList,
                                "Passport library verification error: There is no contacts metadata in BackupAccountsService declaration please copy \n<meta-data\nandroid:name=\"android.provider.CONTACTS_STRUCTURE\"\nandroid:resource=\"@xml/contacts\" />\nto declaration of com.yandex.auth.sync.BackupAccountsService in AndroidManifest.xml")
                    }
                    validator.checkComponent(errorList, "com.yandex.strannik.internal.ui.router.RouterActivity", "authenticate users.", 1,
                            true)
                    validator.checkIntentFilter(errorList, "com.yandex.strannik.internal.ui.router.RouterActivity",
                            validator.intentOf("com.yandex.intent.ADD_ACCOUNT", "android.intent.category.DEFAULT"), 1)
                    validator.checkIntentFilter(errorList, "com.yandex.strannik.internal.ui.router.RouterActivity",
                            validator.intentOf("com.yandex.strannik.ACTION_SYSTEM_ADD_ACCOUNT", "android.intent.category.DEFAULT"),
                            1)
                    validator.l(errorList)
                } catch (e: Exception) {
                    errorList.add(IllegalStateException("Passport library verification error", e))
                }
                // Each list is logged on its own before the merge, so non-fatal errors appear once
                // in the log even in strict mode.
                validator.log(errorList)
                validator.log(fatalErrorList)
                if (validator.isStrict()) {
                    fatalErrorList.addAll(errorList)
                }
                Logger.log("ap",
                        "validateAndThrow: end: errorList.size()=" + errorList.size + " fatalErrorList.size()="
                                + fatalErrorList.size)
                // Only the first fatal error is thrown; the rest were logged above. Throwing stops
                // this process's startup, so the sync task and WebView setup below don't run.
                if (fatalErrorList.size > 0) {
                    throw fatalErrorList[0] as IllegalStateException
                }
                // The startup sync runs on a new thread so onCreate returns without waiting for
                // it.
                Thread(StartupSyncTask.INSTANCE).start()
                (ComponentHolder.getComponent() as DaggerAppComponent).pushNotificationsCheckerProvider.get().passportAccounts.isPushNotificationsEnabled()
                // From Android 9, two processes of one app may not share a WebView data directory,
                // so the sign-in process gets its own suffix. The call must come before any
                // WebView is used in this process.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix("passport")
                }
            }
            // This is set in the Passport process whether or not the InternalProvider.isCreated block ran.
            VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Each screen returned by activeScreens is asked to trim whatever the level; level is
        // passed only to super.
        val iterator = DriveSdkConfig.activeScreens().iterator()
        while (iterator.hasNext()) {
            iterator.next().trimMemory()
        }
    }

    companion object {
        /**
         * Builds the sign-in SDK's component in the process its provider runs in; gives the
         * reporter it was built with.
         */
        private fun initPassportComponent(context: Context, properties: Any): IReporterInternal {
            // The reporter is fetched first because both the crash handler and the component below
            // use it.
            val reporter = YandexMetricaInternal.getReporter(context, "<PASSPORT_METRICA_API_KEY>")
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            // The previous default handler is passed into the new one rather than dropped.
            Thread.setDefaultUncaughtExceptionHandler(MetricaUncaughtHandler(defaultHandler, reporter))
            val passportProperties = properties as AccountRequest
            Logger.log(6, "=".repeat(20), null)
            Logger.log(6, "LOGGER ENABLED IN RELEASE BUILD", null)
            Logger.log(6, "=".repeat(20), null)
            // A custom account type is taken to begin with the default "com.yandex.strannik",
            // whose 19 characters substring skips. The rest is appended to the permission and
            // package names: for "com.yandex.strannik.test" the suffix is ".test", giving
            // "com.yandex.permission.READ_CREDENTIALS.test". With the default type both values
            // stay unchanged.
            val accountType = context.getString(R.string.passport_account_type)
            if (accountType != "com.yandex.strannik") {
                val suffix = accountType.substring(19)
                PermissionConstants.readCredentialsPermission = "com.yandex.permission.READ_CREDENTIALS" + suffix
                PassportConstants.packageName = "com.yandex.strannik" + suffix
            }
            Logger.log("ag", "initialize component")
            // A null reporter stops here with NullPointerException before ComponentHolder is
            // initialized, so the component is never built without a reporter.
            if (reporter == null) {
                throw NullPointerException()
            }
            ComponentHolder.initialize(context, reporter, passportProperties)
            return reporter
        }

        /** The chats' services of the app that runs the context. */
        @JvmStatic
        fun chatsServiceProvider(context: Context): ChatsServiceProvider =
                (context.applicationContext as App).chatsServiceProvider

        /** The trips' services of the app that runs the context. */
        @JvmStatic
        fun tripsServiceProvider(context: Context): TripsServiceProvider =
                (context.applicationContext as App).tripsServiceProvider

        /**
         * Picks one of two metrics configs. With a redirect URI it uses an internal config with a
         * crash-reporting flag and a pulse config built from that URI; without one, a plain config
         * from the API key alone. Activity auto-tracking and location tracking are then enabled in
         * both cases. Any Throwable on the way is caught, so app startup goes on without metrics.
         */
        private fun initMetrica(accountsConfig: DriveSdkConfig) {
            val context = accountsConfig.context
            val apiKey = accountsConfig.apiKey
            val redirectUri = accountsConfig.redirectUri
            var isDebug = accountsConfig.debugEnabled
            // After the flip, crash reporting in the internal config is on exactly when
            // debugEnabled is false.
            isDebug = !isDebug
            try {
                if (redirectUri != null) {
                    var newBuilder = YandexMetricaInternalConfig.newBuilder(apiKey)
                    newBuilder = newBuilder.withCrashReporting(isDebug)
                    newBuilder = newBuilder.withPulseConfig(PulseConfig.newBuilder(context, redirectUri).build())
                    com.yandex.metrica.YandexMetrica.activate(context, newBuilder.build())
                } else {
                    val newConfigBuilder = YandexMetricaConfig.newConfigBuilder(apiKey)
                    com.yandex.metrica.YandexMetrica.activate(context, newConfigBuilder.build())
                }
                com.yandex.metrica.YandexMetrica.enableActivityAutoTracking(context)
                com.yandex.metrica.YandexMetrica.setLocationTracking(true)
            } catch (e: Throwable) {
            }

        }
    }
}
