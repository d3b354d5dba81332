/*
 * Holds the application context, the event logger and the platform info for the speech library,
 * and hands them to native code. initialize must run first: it loads the native library that every
 * native_ method here depends on. It then registers the context and key, the logger and the
 * platform info, in that order.
 */
package ru.yandex.speechkit;

import android.content.Context;

import loader.NativeLibraryLoader;
import ru.yandex.speechkit.internal.EventLoggerImpl;
import ru.yandex.speechkit.internal.PlatformInfoImpl;
import ru.yandex.speechkit.internal.SKLog;

class BaseSpeechKit {

    public Context context;
    public EventLoggerImpl eventLogger;
    public PlatformInfoImpl platformInfo;

    /**
     * The logger and platform info exist from construction, so their getters work before
     * initialize, but context stays null until initialize succeeds.
     */
    public BaseSpeechKit() {
        eventLogger = new EventLoggerImpl();
        platformInfo = new PlatformInfoImpl();
    }

    private native void native_init(Context context, String apiKey);

    private native void native_setEventLogger(EventLogger eventLogger);

    public static String getVersion() {
        return "4.16.5";
    }

    public Context getContext() {
        return context;
    }

    public EventLoggerImpl getEventLogger() {
        return eventLogger;
    }

    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    private native String native_getUuid();

    public String getUuid() {
        return native_getUuid();
    }

    private native void native_setUuid(String uuid);

    public void setUuid(String uuid) {
        native_setUuid(uuid);
    }

    private native void native_setDeviceId(String deviceId);

    public void setDeviceId(String deviceId) {
        native_setDeviceId(deviceId);
    }

    public void initialize(Context applicationContext, String apiKey) throws SpeechKitException {
        SKLog.logMethod(apiKey);
        try {
            NativeLibraryLoader.load(applicationContext, "YandexSpeechKitJni.4.16.5");
        } catch (Throwable th) {
            SKLog.e("Cannot load native SpeechKit so. " + th.getMessage());
            // When loading fails, the error is rethrown as SpeechKitException, and the context and
            // native state are left unset.
            throw new SpeechKitException(th);
        }
        // Stores the application-wide context instead of the one passed in, so an Activity given
        // by a caller is not the object kept here.
        this.context = applicationContext.getApplicationContext();
        native_init(this.context, apiKey);
        native_setEventLogger(eventLogger);
        native_setPlatformInfo(platformInfo);
    }

    private native void native_setPlatformInfo(PlatformInfo platformInfo);

}
