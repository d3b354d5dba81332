/*
 * Retrofit request converter that serializes one value to JSON with a given Gson TypeAdapter and
 * returns it as a UTF-8 application/json body. The value is written through a UTF-8 writer into an
 * in-memory Okio buffer, and the buffer's bytes then become the request body.
 */
package r1.r.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;


import retrofit2.Converter;

public final class b<T> implements Converter<T, RequestBody> {

    public static final MediaType c = MediaType.get("application/json; charset=UTF-8");
    /**
     * Must agree with the charset named in the media type above, since these are the bytes the
     * body advertises as UTF-8.
     */
    public static final Charset d = Charset.forName("UTF-8");

    public final Gson a;
    public final TypeAdapter<T> b;


    public b(Gson gson, TypeAdapter<T> adapter) {
        a = gson;
        b = adapter;
    }


    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();

        Writer writer = new OutputStreamWriter(buffer.outputStream(), d);
        Gson _gson = a;
        // newJsonWriter writes the non-executable prefix and sets indent, HTML safety and null
        // serialization from the Gson settings before the adapter runs.
        JsonWriter jsonWriter = _gson.newJsonWriter(writer);
        b.write(jsonWriter, value);
        // Closing flushes the chain down to the buffer; reading the bytes before this could lose
        // characters still held in the OutputStreamWriter.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds exactly the bytes written for this
        // value.
        return RequestBody.create(buffer.readByteString(), c);
    }

}
