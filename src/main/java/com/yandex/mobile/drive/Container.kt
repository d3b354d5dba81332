/*
 * An Android activity hosts a Flutter engine and forwards native events to Dart through a
 * FlutterBridge. onCreate builds the bridge on the engine's Dart executor and stores it in the
 * companion field, where the location listener, push collector, key handler and intent handling
 * read it; onDestroy disposes it only if this instance created it. Launch and new intents both
 * pass through handleIntent, which sends Dart either a parsed payload or the raw URI. onStart and
 * onStop come in pairs: they attach and detach providers, start and cancel push collection,
 * register and unregister the Wi-Fi receiver, and resume and suspend location updates.
 */
package com.yandex.mobile.drive

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import ar.AppComponents
import ar.AppTheme
import ar.BaseActivity
import ar.WifiStateTracker
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.location.Purpose
import com.yandex.mobile.drive.core.notifications.MessagingService
import cr.AppAnalytics
import cr.AppMetricaIds
import cr.DeepLinkHandler
import gr.AnalyticsParamsProvider
import gr.FlutterHandle
import gr.ReceiverRegistry
import io.appmetrica.analytics.AppMetrica
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import Ir.NavigationHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lr.IntentLogger
import lr.IntentParser
import push.PushEvent as PushMessage
import nr.LocationConverter
import com.yandex.mobile.drive.R
import org.json.JSONException
import pr.InsetsObserver
import utils.lazyValue
import rr.FlutterBridge
import Sr.PermissionEvents
import Sr.StartupHelper
import Sr.StartupTrace
import sr.FlutterBridgeBuilder
import Vr.WindowController

class Container : BaseActivity(), AnalyticsParamsProvider {

    private val windowController by lazyValue {
        WindowController(window)
    }

    private val configProvider by lazyValue {
        AppComponents.of(this).configProvider
    }

    private val sessionProvider by lazyValue {
        AppComponents.of(this).sessionProvider
    }

    private val navigationHelper by lazyValue {
        NavigationHelper(this)
    }

    /**
     * Kept as one instance so the object passed to subscribeForLocationUpdates is the same one
     * later passed to unsubscribe.
     */
    private val locationListener = MapKitLocationListener()
    /**
     * The Metrica id load and the push collection run here, and both stop when onDestroy cancels
     * the scope.
     */
    private val scope = MainScope()

    /**
     * Starts as a fresh handle so onDestroy can call remove() even on the duplicate-launch path,
     * where onCreate never builds one.
     */
    private var bridgeHandle: FlutterHandle = FlutterHandle.create()
    /**
     * Remembers the bridge this instance created, so onDestroy can tell whether a newer instance
     * has since replaced the shared one.
     */
    private var ownBridge: FlutterBridge? = null
    private val wifiStateTracker = WifiStateTracker()
    private var wifiJob: Job? = null
    /**
     * Stays null on the duplicate-launch path or if MapKit returns no manager, so every use is
     * null-checked.
     */
    private var locationManager: LocationManager? = null
    private val wifiStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any state other than enabled counts as off, including enabling, disabling and a
            // missing extra, which defaults to unknown.
            val isOn = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_UNKNOWN
            ) == WifiManager.WIFI_STATE_ENABLED
            wifiStateTracker.update(isOn)
        }
    }

    val contentView: View?
        get() = findViewById(R.id.content_view)

    /**
     * Does nothing if the intent is null or no bridge exists yet. A parsed payload wins, and the
     * data URI is sent only when parsing yields null.
     */
    fun handleIntent(intent: Intent?) {
        var intent = intent ?: return
        val bridge = Container.bridge ?: return
        val payload = IntentParser.parse(intent)
        if (payload != null) {
            bridge.sendPayload(payload)
        } else {
            val data = intent.data
            if (data != null) {
                bridge.sendUri(data)
            }
        }
        IntentLogger().log(intent.extras)
    }

    /**
     * Appends key and value as two consecutive entries, giving a flat alternating list; a null
     * value drops its key as well.
     */
    private fun addParam(out: MutableList<String>, key: String, value: String?) {
        if (value == null) return
        out.add(key)
        out.add(value)
    }

    override fun collectAnalyticsParams(): List<String> {
        val out = mutableListOf<String>()
        addParam(out, "adId", AppMetricaIds.adId)
        addParam(out, "deviceId", AppMetrica.getDeviceId(context))
        addParam(out, "uuid", AppMetrica.getUuid(context))
        addParam(out, "device", "${Build.BRAND}.${Build.MODEL}.${Build.DEVICE}")
        addParam(out, "manufacturer", Build.MANUFACTURER)
        // For SDK level 34 this yields "Android34".
        addParam(out, "osVersion", "Android${Build.VERSION.SDK_INT}")
        return out
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate on both paths, so content is laid out edge to edge and the
        // insets listener below handles system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Started from the launcher while the task already exists: close this duplicate instance.
        if (isLauncherIntent(this)) {
            // super.onCreate still has to run before finish, because Android requires it from
            // every onCreate.
            super.onCreate(savedInstanceState)
            finish()
        } else {
            StartupTrace.attach(this)
            StartupTrace.log("Container::onCreating")
            StartupHelper.onCreate(this, savedInstanceState)
            // Theme and MapKit are set up before super.onCreate, so they are in place while the
            // base activity creates its content.
            getApplicationContext().setTheme(AppTheme.THEME)
            MapKitFactory.initialize(this)
            super.onCreate(savedInstanceState)
            // Throws if the layout has no content_view.
            val root = contentView!!
            // Colour 0 is fully transparent, so the app draws behind the status bar.
            window.statusBarColor = 0
            // The root applies the insets itself, then passes the same insets to the window
            // controller and observers, and returns them unconsumed.
            root.setOnApplyWindowInsetsListener { _, windowInsets ->
                val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                root.onApplyWindowInsets(windowInsets)
                windowController.applyInsets(windowInsetsCompat)
                InsetsObserver.publish(windowInsetsCompat)
                windowInsets
            }
            val bridge = FlutterBridge(getFlutterEngine()!!.getDartExecutor())
            // Overwrites any bridge left by an earlier instance; ownBridge records this one for
            // the identity check in onDestroy.
            Container.bridge = bridge
            ownBridge = bridge
            bridgeHandle = FlutterBridgeBuilder.create(this, bridge, navigationHelper).build()
            val mapKitInstance = MapKitFactory.getInstance()
            // Ids load asynchronously; if the load returns null, MapKit simply gets no Metrica
            // ids.
            scope.launch {
                val metricaIds = AppMetricaIds.loadIds()
                if (metricaIds != null) {
                    mapKitInstance.setMetricaIds(metricaIds.deviceId, metricaIds.uuid)
                }
            }
            // Only on a fresh start, not on recreation from saved state, so the app open and route
            // are reported once and the launch intent is not replayed.
            if (savedInstanceState == null) {
                AppMetrica.reportAppOpen(this)
                AppAnalytics.report(navigationHelper.route())
                val intent = getIntent()
                val applicationContext = getApplicationContext()
                DeepLinkHandler.handle(intent, applicationContext)
                handleIntent(intent)
            }
            StartupTrace.log("Container::onCreated")
            val createdManager = mapKitInstance.createLocationManager()
            locationManager = createdManager
            if (createdManager != null) {
                // Updates flow to locationListener until onDestroy unsubscribes; between onStop
                // and onStart the manager is suspended.
                createdManager.subscribeForLocationUpdates(
                    0.0,
                    1000L,
                    0.0,
                    false,
                    FilteringMode.ON,
                    Purpose.GENERAL,
                    locationListener
                )
            }
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first, so pending id loading and push collection stop before the
        // bridge is disposed.
        scope.cancel()
        PermissionEvents.clear()
        bridgeHandle.remove()
        val bridge = Container.bridge
        // The identity check matters when a newer Container has already installed its own bridge:
        // this older instance then leaves that bridge alone.
        if (bridge != null && bridge === ownBridge) {
            bridge.dispose()
            Container.bridge = null
        }
        val manager = locationManager
        if (manager != null) {
            manager.unsubscribe(locationListener)
        }
        super.onDestroy()
        StartupTrace.log("Container::onDestroy")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the press-down of a volume key notifies Dart; the event still goes to super, so the
        // system volume change still happens.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) && event.action == KeyEvent.ACTION_DOWN) {
            val bridge = Container.bridge
            bridge?.sendEvent(FlutterBridge.Event.create("volume_keydown"))
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppMetrica.reportAppOpen(this)
        val applicationContext = getApplicationContext()
        DeepLinkHandler.handle(intent, applicationContext)
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array counts as a cancelled request; otherwise only the first grant
        // result is forwarded, or null if there is none.
        if (permissions.isNotEmpty()) {
            PermissionEvents.onPermissionResult(requestCode, grantResults.getOrNull(0))
        } else {
            PermissionEvents.onPermissionCancelled(requestCode)
        }
    }

    override fun onStart() {
        super.onStart()
        val manager = locationManager
        manager?.resume()
        val bridge = Container.bridge
        if (bridge != null) {
            // Providers are attached only when a bridge exists, yet onStop detaches them
            // unconditionally.
            configProvider.attach(bridge)
            sessionProvider.attach(bridge)
        }
        // Cancelling any previous job first keeps repeated onStart calls from stacking several
        // push collectors.
        wifiJob?.cancel()
        wifiJob = scope.launch {
            MessagingService.events.collect(
                PushMessageHandler
            )
        }
        val wifiFilter = IntentFilter()
        wifiFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        ReceiverRegistry.register(wifiStateReceiver, activity, wifiFilter, exported = false)
        val systemService = activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)
        val wifiManager = systemService as? WifiManager
        // Seeds the tracker with the current state; a missing Wi-Fi service counts as off.
        wifiStateTracker.update(wifiManager?.isWifiEnabled ?: false)
    }

    override fun onStop() {
        wifiJob?.cancel()
        // Undoes each onStart step, and the location manager is suspended rather than unsubscribed
        // so onStart can resume it.
        ReceiverRegistry.unregister(wifiStateReceiver, activity)
        configProvider.detach()
        sessionProvider.detach()
        val manager = locationManager
        manager?.suspend()
        super.onStop()
    }

    companion object {
        var bridge: FlutterBridge? = null
            private set

        private fun isLauncherIntent(activity: Activity): Boolean {
            // A duplicate is recognised only when the activity is not the task root and the intent
            // is a MAIN action with the LAUNCHER category.
            return !activity.isTaskRoot &&
                    activity.intent.hasCategory("android.intent.category.LAUNCHER") &&
                    activity.intent.action == "android.intent.action.MAIN"
        }
    }

    private class MapKitLocationListener : LocationListener {
        override fun onLocationStatusUpdated(status: LocationStatus) {
            // Status changes are not used.
        }

        @Throws(JSONException::class)
        override fun onLocationUpdated(location: Location) {
            // Only latitude and longitude are copied; accuracy, time and other fields keep their
            // defaults.
            val androidLocation = android.location.Location("mapkit")
            val position = location.position
            androidLocation.latitude = position.latitude
            androidLocation.longitude = position.longitude
            AppAnalytics.updateLocation(androidLocation)
            val converted = LocationConverter.convert(androidLocation)
            // The update is dropped if no bridge is set.
            Container.bridge?.sendLocation(converted)
        }
    }

    private object PushMessageHandler : FlowCollector<PushMessage> {
        // Messages explicitly marked with auto_open = false are not forwarded to Flutter.
        override suspend fun emit(pushMessage: PushMessage) {
            // opt returns null for a missing key, which is not false, so such messages are
            // forwarded; only the Boolean false blocks forwarding, and the string "false" does
            // not.
            if (pushMessage.payload().opt("auto_open") != false) {
                Container.bridge?.sendPayload(pushMessage.payload())
            }
        }
    }
}
