package ru.yandex.speechkit.internal;

import android.content.Context;
import android.media.AudioManager;

import ru.yandex.speechkit.SpeechKit;

/**
 * Stand-in for the maker's SpeechKit Bluetooth headset helper (missing from the checkout): it
 * reads whether audio goes over Bluetooth SCO; it connects no headset itself, so it knows no
 * device name or class ("").
 */
public final class BluetoothConnector {
    private static final BluetoothConnector INSTANCE = new BluetoothConnector();

    private BluetoothConnector() {
    }

    public static BluetoothConnector getInstance() {
        return INSTANCE;
    }

    public boolean isScoConnected() {
        Context context = SpeechKit.getInstance().getContext();
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isBluetoothScoOn();
    }

    public String getBluetoothDeviceName() {
        return "";
    }

    public String getBluetoothDeviceClass() {
        return "";
    }
}
