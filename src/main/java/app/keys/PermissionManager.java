/*
 * Process-wide permission and location hub for one attached activity. attach stores weak
 * references to the activity, the location observer and the alert helper; the other methods read
 * them and do nothing or return false once the activity is gone. Request methods queue a Boolean
 * callback under a request code and then call requestPermission, which either answers at once or
 * opens the system dialog. onPermissionResult runs and clears the queued callbacks, then does the
 * follow-up for that code: placing a call, restarting location tracking or offering the settings
 * screen. detach stops the running tracker.
 */
package app.keys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.yandex.metrica.YandexMetrica;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.drive.common.StringResources;
import app.location.LocationObserver;
import app.location.LocationTracker;
import d.i.a.b.e.r.f;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionManager {

    /**
     * All state lives in static fields, so every reference to the manager shares the same
     * activity, callbacks and tracker.
     */
    public static final PermissionManager INSTANCE = new PermissionManager();
    /** The same manager, under the name most callers use. */
    public static final PermissionManager instance = INSTANCE;

    /**
     * Request codes keep the results of different permissions apart. onPermissionResult branches
     * on them, and a code without a branch, like this one, only has its queued callbacks run.
     */
    private static final int REQ_CAMERA = 669;

    private static final int REQ_CALL_PHONE = 671;

    /**
     * The only public code, so callers can pass it to requestPermission themselves. This class has
     * no request method of its own for location.
     */
    public static final int REQ_LOCATION = 670;

    private static final int REQ_READ_STORAGE = 674;

    private static final int REQ_WRITE_STORAGE = 675 ;

    private static final int REQ_RECEIVE_DEVICE_ID = 676;

    /**
     * Weak, so a destroyed activity can still be collected. attach replaces it.
     */
    public static WeakReference<Activity> activityRef;

    public static WeakReference<LocationObserver> listenerRef;

    public static WeakReference<AlertDialogHelper> alertRef;

    /**
     * Stored by callPhone and read when the call result arrives, so a second callPhone before that
     * result changes the number that gets dialed.
     */
    public static String phoneNumber;

    /**
     * Callbacks waiting on each request code. The request methods create the lists lazily, and
     * each list is emptied, not removed, after a result. Duplicate entries are kept, and every one
     * of them is invoked.
     */
    public static final HashMap<Integer, ArrayList<Function1<Boolean, Unit>>> callbacksByRequest = new HashMap<Integer, ArrayList<Function1<Boolean, Unit>>>();

    /**
     * Current tracker. Each location grant replaces it, and detach stops it and sets it to null.
     */
    public static LocationTracker tracker;

    /**
     * True only if there is an attached activity, f.b returns true for the fine-location
     * permission string, and the LocationManager from f.h reports the network or GPS provider
     * enabled. Any exception counts as false.
     */
    public final boolean isLocationEnabled() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {

            return false;
        }
        try {
            if (!f.b(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                return false;
            }
            LocationManager locationManager = f.h(activity);

            return locationManager != null && (locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps"));
        } catch (Throwable th) {

            return false;
        }
    }

    /**
     * Every callback queued under the code gets the same granted value, and the list is emptied
     * afterwards, so each callback fires once per result. If attach was never called, nothing
     * happens here, and the callbacks are neither run nor cleared.
     */
    public final void onPermissionResult(int requestCode, boolean granted) {
        WeakReference<Activity> currentRef = activityRef;
        if (currentRef != null) {
            ArrayList<Function1<Boolean, Unit>> arrayList = callbacksByRequest.get(requestCode);
            if (arrayList != null) {

                for (Function1<Boolean, Unit> invoke : arrayList) {
                    invoke.invoke(granted);
                }
            }

            ArrayList<Function1<Boolean, Unit>> arrayList2 = callbacksByRequest.get(requestCode);
            if (arrayList2 != null) {
                arrayList2.clear();
            }
            // Read before branching, but only the failed-call path below uses it.
            WeakReference<AlertDialogHelper> weakReference = alertRef;

            // Call follow-up. A grant dials phoneNumber from the application context; a denial
            // offers the settings screen with the call-permission message.
            if (requestCode == REQ_CALL_PHONE) {
                if (granted) {
                    try {
                        // ACTION_CALL places the call directly and throws SecurityException
                        // without the call permission. The catch below then shows cant_call and
                        // reports the exception.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Activity activity2 = currentRef.get();
                        if (activity2 != null) {
                            Context applicationContext = activity2.getApplicationContext();
                            if (applicationContext != null) {
                                applicationContext.startActivity(intent);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (SecurityException e) {
                        AlertDialogHelper alertDialogHelper = weakReference != null ? weakReference.get() : null;
                        if (alertDialogHelper != null) {
                            alertDialogHelper.showMessage(StringResources.cant_call);
                        }
                        try {
                            String message = e.getMessage();
                            // The error report needs text, so a fallback is used when the
                            // exception has no message. A failure of the report itself is
                            // swallowed.
                            if (message == null) {
                                message = "empty message";
                            }
                            YandexMetrica.reportError(message, e);
                        } catch (Throwable unused) {
                        }
                    }
                } else {
                    showSettingsAlert(StringResources.required_call_permissions);
                }

            } else if (requestCode == REQ_LOCATION) {
                if (granted) {
                    // Any previous tracker is stopped before the new one starts, so repeated
                    // grants leave a single tracker feeding LocationCallback.
                    LocationTracker locationTracker = tracker;
                    if (locationTracker != null) {
                        locationTracker.stopTracking(currentRef.get());
                    }
                    LocationTracker locationTracker2 = new LocationTracker(new LocationCallback(currentRef));
                    locationTracker2.startTracking(currentRef.get());
                    tracker = locationTracker2;
                }

            } else if (requestCode != REQ_READ_STORAGE) {

                // Read, write and device-id denials each open the settings alert with their own
                // message. Their grants, and every other code, need nothing beyond the callbacks.
                if (requestCode != REQ_WRITE_STORAGE) {

                    if (requestCode != REQ_RECEIVE_DEVICE_ID) {

                    } else if (!granted) {
                        showSettingsAlert(StringResources.required_imei_permissions);
                    }
                } else if (!granted) {
                    showSettingsAlert(StringResources.required_write_permissions);
                }
            } else if (!granted) {
                showSettingsAlert(StringResources.required_read_permissions);
            }
        }
    }

    // True while the system would not show a rationale for the permission.
    public final boolean isPermissionDenied(String permission) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        boolean denied = false;
        if (activity == null) {

            return false;
        }

        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after the user chose not to be asked again, so true here covers both cases.
        // requestPermission relies on this to decide whether to open the system dialog.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            denied = true;
        }
        return denied;
    }

    /**
     * Shows the helper's dialog with the given message and a settings button that opens this app's
     * details screen. It does nothing unless both the activity and the helper are still alive.
     */
    public final void showSettingsAlert(int messageId) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {

            // The button action holds the application context and starts the settings screen from
            // it, so AppSettingsOpener adds the new-task flag.
            WeakReference<Context> weakReference = new WeakReference<>(activity.getApplicationContext());
            AlertDialogHelper alertDialogHelper = alertRef != null ? alertRef.get() : null;
            if (alertDialogHelper != null) {
                // 65150 marks the arguments left at their defaults
                AlertDialogHelper.showDialog$default(alertDialogHelper, Integer.valueOf(messageId), null, null, null, null, null, null, Integer.valueOf(StringResources.settings), new AppSettingsOpener(weakReference), null, null, null, null, null, false, null, 65150);
            }
        }
    }

    /**
     * Returns f.b's answer for the camera permission string, or false when no activity is
     * attached.
     */
    public final boolean hasCameraPermission() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {

            return false;
        }

        return f.b(activity, "android.permission.CAMERA");
    }

    /**
     * True only when f.b returns true for the write-storage string and isPermissionDenied also
     * returns true for it. Without an attached activity the result is false.
     */
    public final boolean hasWriteStoragePermission() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        boolean granted = false;
        if (activity == null) {

            return false;
        }

        if (f.b(activity, "android.permission.WRITE_EXTERNAL_STORAGE") && isPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE")) {
            granted = true;
        }
        return granted;
    }

    /**
     * Must run before any request or check. Each call replaces all three weak references, so only
     * the latest activity, observer and helper are used. The tracker and the queued callbacks are
     * left untouched.
     */
    public final void attach(Activity activity, LocationObserver locationObserver, AlertDialogHelper alertDialogHelper) {
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(locationObserver);
        alertRef = new WeakReference<>(alertDialogHelper);
    }

    /**
     * Queues the callback under the camera code, then requests. Calling this twice with the same
     * callback queues it twice, so it runs twice on the next result.
     */
    public final void requestCamera(Function1<? super Boolean, Unit> function1) {
        Map map = callbacksByRequest;
        Integer valueOf = Integer.valueOf(REQ_CAMERA);
        Object callbacks = map.get(valueOf);
        if (callbacks == null) {
            callbacks = new ArrayList();
            map.put(valueOf, callbacks);
        }
        ((ArrayList) callbacks).add(function1);
        requestPermission("android.permission.CAMERA", REQ_CAMERA);
    }

    /**
     * Follows the same queue-then-request order as requestCamera. A denial also opens the settings
     * alert with the read-storage message.
     */
    public final void requestReadStorage(Function1<? super Boolean, Unit> function1) {
        Map map = callbacksByRequest;
        Integer valueOf = Integer.valueOf(REQ_READ_STORAGE);
        Object callbacks = map.get(valueOf);
        if (callbacks == null) {
            callbacks = new ArrayList();
            map.put(valueOf, callbacks);
        }
        ((ArrayList) callbacks).add(function1);
        requestPermission("android.permission.READ_EXTERNAL_STORAGE", REQ_READ_STORAGE);
    }

    /**
     * Follows the same queue-then-request order as requestCamera. A denial also opens the settings
     * alert with the write-storage message.
     */
    public final void requestWriteStorage(Function1<? super Boolean, Unit> function1) {
        Map map = callbacksByRequest;
        Integer valueOf = Integer.valueOf(REQ_WRITE_STORAGE);
        Object callbacks = map.get(valueOf);
        if (callbacks == null) {
            callbacks = new ArrayList();
            map.put(valueOf, callbacks);
        }
        ((ArrayList) callbacks).add(function1);
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", REQ_WRITE_STORAGE);
    }

    /**
     * Three outcomes. If f.b accepts, the grant is reported at once. If no rationale would be
     * shown, the system dialog is opened and the result arrives later under requestCode. Otherwise the
     * request is reported denied at once. With no activity nothing happens and callbacks stay
     * queued.
     */
    public final void requestPermission(String permission, int requestCode) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {

            if (f.b(activity, permission)) {
                onPermissionResult(requestCode, true);
            } else if (isPermissionDenied(permission)) {
                Activity activity2 = activityRef != null ? activityRef.get() : null;
                if (activity2 != null) {

                    // The system delivers the result outside this class, and it reaches the queued
                    // callbacks only if onPermissionResult is then called with this requestCode.
                    ActivityCompat.requestPermissions(activity2, new String[]{permission}, requestCode);
                    return;
                }
                return;
            } else {
                // The rationale case is reported as denied at once. For call, storage and
                // device-id codes this opens the settings alert in place of the system dialog.
                onPermissionResult(requestCode, false);
            }
        }
    }

    /**
     * The number is stored first because onPermissionResult dials phoneNumber. If the grant is
     * reported at once, the call starts before this method returns.
     */
    public final void callPhone(String number) {
        phoneNumber = number;
        requestPermission("android.permission.CALL_PHONE", REQ_CALL_PHONE);
    }

    /**
     * Starts the system location-source settings from the application context, which is why the
     * new-task flag is added. It does nothing without an attached activity.
     */
    public final void openLocationSettings() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {

            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Stops the tracker, passing the activity if it is still alive, and forgets it. The weak
     * references and queued callbacks stay in place.
     */
    public final void detach() {
        LocationTracker locationTracker = tracker;
        if (locationTracker != null) {
            WeakReference<Activity> weakReference = activityRef;
            locationTracker.stopTracking(weakReference != null ? weakReference.get() : null);
        }
        tracker = null;
    }
}
