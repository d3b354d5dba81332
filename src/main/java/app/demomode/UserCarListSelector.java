package app.demomode;

import app.api.CoreService;
import app.json.JsonDecoder;
import app.json.config.JsonConfigBuilder;
import app.ui.util.ViewUtilsKt;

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
        // The response's "SecretVersion" header is passed to the decryptor with the body. A null
        // result from decrypt gives a null list.
        byte[] bytes = CoreService.Companion.getDecryptor2().decrypt(ViewUtilsKt.readBody(response), response.header("SecretVersion"));
        Object listResponse;
        if (bytes != null) {
            try {
                JsonConfigBuilder builder = new JsonConfigBuilder();
                builder.ignoreUnknownKeys = true;
                // Unknown keys are ignored and parsing is lenient, so extra or loosely formatted
                // fields in the payload do not fail decoding.
                builder.strict = false;
                listResponse = JsonDecoder.decode(builder.build(), bytes, DemoModeCarList.class);
            } catch (Exception ex) {
                listResponse = null;
            }
        } else {
            listResponse = null;
        }

        DemoModeCarList demoModeList = (DemoModeCarList) listResponse;
        if (demoModeList != null) {
            DemoModeCarList.Options options = demoModeList.options;
            if (options != null) {
                carList = options.user_app_car_list;
            }
        }
        // Null if decryption, decoding, options or the list itself is missing.
        return carList;
    }

}
