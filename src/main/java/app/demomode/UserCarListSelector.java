/*
 * Turns a fetched HTTP response into the user's car list, or null. The body is decrypted with the
 * response's SecretVersion header, parsed with jsoniter into DemoModeCarList, and the list is read
 * from its options. DemoModeCarListLoader hands the singleton INSTANCE to fetchCars.
 */
package app.demomode;

import app.api.CoreService;
import com.jsoniter.JsonIterator;
import com.jsoniter.spi.Config;

import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.DemoModeCarList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

// Decrypts the response body and takes the user car list out of the demo mode payload.
public final class UserCarListSelector extends Lambda implements Function1 {
    public static final UserCarListSelector INSTANCE = new UserCarListSelector();

    public UserCarListSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Response response = (Response) o;
        CarList carList = null;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Only parsing sits inside the try below, so an exception from the decryptor propagates to
        // the caller. OkHttp's header returns null when the header is absent, and the decryptor
        // then receives that null.
        byte[] bytes = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"));
        Object listResponse;
        if (bytes != null) {
            try {
                Config.Builder builder = new Config.Builder();
                builder.omitDefaultValue(true);
                // The parser skips unknown keys, so extra fields in the payload do not fail
                // decoding.
                builder.escapeUnicode(false);
                listResponse = JsonIterator.deserialize(builder.build(), bytes, DemoModeCarList.class);
            } catch (Exception ex) {
                listResponse = null;
            }
        } else {
            listResponse = null;
        }

        // Every null along the chain yields null rather than an exception: no bytes, a parse
        // failure, no options or no list.
        DemoModeCarList demoModeList = (DemoModeCarList) listResponse;
        if (demoModeList != null) {
            DemoModeCarList.Options options = demoModeList.options;
            if (options != null) {
                carList = options.user_app_car_list;
            }
        }
        return carList;
    }

}
