package app.json.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jsoniter.JsonIterator;
import com.jsoniter.spi.Config;
import com.yandex.mobile.drive.model.entity.Error;

import org.junit.Test;

/**
 * The API's entities are read by their @JsonField names, the way the app's parsers read them
 * (the same reader settings).
 */
public class JsonAnnotationsTest {
    private static <T> T parse(String json, Class<T> type) {
        JsonAnnotations.install();
        Config.Builder builder = new Config.Builder();
        builder.omitDefaultValue(true);
        builder.escapeUnicode(false);
        return JsonIterator.deserialize(builder.build(), json.getBytes(), type);
    }

    @Test
    public void errorBodyTellsPaymentRequired() {
        Error error = parse("{\"error_details\":{\"ui_message\":\"Pay the debt\",\"special_info\":{\"error_code\":\"payment_required\"}}}", Error.class);
        assertEquals("Pay the debt", error.getMessage());
        assertTrue(error.isPaymentRequired());
    }
}
