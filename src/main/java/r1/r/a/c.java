/*
 * Retrofit response converter that decodes a whole response body into one value with a Gson
 * TypeAdapter. It reads the body as characters through a JsonReader configured by the Gson
 * instance.
 */
package r1.r.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.gson.JsonIOException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class c<T> implements Converter<ResponseBody, T> {

    public final Gson a;
    public final TypeAdapter<T> b_3;


    public c(Gson gson, TypeAdapter<T> adapter) {
        a = gson;
        b_3 = adapter;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = a.newJsonReader(value.charStream());
        try {
            T result = b_3.read(jsonReader);
            // Any token left after the adapter's value makes the conversion fail instead of being
            // silently ignored.
            if(jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether reading succeeds or throws.
            value.close();
        }
    }

}
