/*
 * Retrofit converter factory that sends every request and response body type through the single
 * Gson instance it was built with. For each Java type Retrofit asks about, it looks up Gson's
 * TypeAdapter for that type. It then pairs the adapter with the same Gson, using c to decode
 * response bodies and b to encode request bodies. Parameter and method annotations are ignored.
 */
package r1.r.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a extends Converter.Factory {

    /**
     * Every converter this factory creates shares this instance, so adapters and reader or writer
     * settings all come from it.
     */
    public final Gson a;

    public a(Gson gson) {
        a = gson;
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            final Type type,
            final Annotation[] annotations,
            final Retrofit retrofit
    ) {
        final TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new c<>(a, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            final Type type,
            final Annotation[] annotations,
            final Annotation[] methodAnnotations,
            final Retrofit retrofit
    ) {
        final TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b<>(a, adapter);
    }

}
