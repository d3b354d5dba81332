/*
 * Receives identifiers from the metrics library and stores in AppPrefs whichever of the uuid and
 * device id are present. It then passes the stored pair, uuid first, to the optional callback. A
 * request error is handled as an empty reply, so the callback still gets the values stored
 * earlier, possibly both null.
 */
package app.drive.common;

import com.yandex.metrica.IIdentifierCallback;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class DeviceIdCallback implements IIdentifierCallback {
    public final Function2 callback;

    public DeviceIdCallback(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Map<String, String> map) {
        String uuid;
        if (!(map == null || (uuid = map.get("yandex_mobile_metrica_uuid")) == null)) {
            AppPrefs.INSTANCE.setUuid(uuid);
        }
        String deviceId;
        if (!(map == null || (deviceId = map.get("yandex_mobile_metrica_device_id")) == null)) {
            AppPrefs.INSTANCE.setDeviceId(deviceId);
        }
        if (this.callback != null) {
            if (AppPrefs.INSTANCE.getDeviceId() != null || AppPrefs.INSTANCE.getUuid() != null) {
            }
            this.callback.invoke(AppPrefs.INSTANCE.getUuid(), AppPrefs.INSTANCE.getDeviceId());
        }
    }

    @Override
    public void onRequestError(IIdentifierCallback.Reason reason) {
        onReceive(null);
    }
}
