/*
 * Converts an HTTP response into a CarList. The body is decrypted with CoreService's decryptor,
 * keyed by the SecretVersion header, and the resulting bytes are deserialized with jsoniter.
 */
package app.cars.map;

import com.yandex.mobile.drive.model.entity.CarList;

import app.api.CoreService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

public final class CarListParser extends Lambda implements Function1 {
    public static final CarListParser instance = new CarListParser();

    public CarListParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Response response = (Response) obj;
        Object carList = null;
        if (response != null) {
            byte[] decrypted = CoreService.instance.getDecryptor().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"));
            // A null decryption result and any deserialization exception both leave carList null,
            // so callers get null instead of an error for a response that cannot be read.
            if (decrypted != null) {
                try {
                    com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder().omitDefaultValue(true).escapeUnicode(false);
                    carList = com.jsoniter.JsonIterator.deserialize(builder.build(), decrypted, CarList.class);
                } catch (Exception e) {
                }
            }
            return (CarList) carList;
        }
        Intrinsics.checkNotNullParameter(null, "");
        throw null;
    }
}
