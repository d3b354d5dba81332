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

import q1.g;

import r1.e;

/**
 * Writes a value as a JSON request body through the given adapter. The bytes are always UTF-8,
 * matching the charset declared in the media type.
 */
public final class b<T> implements e<T, RequestBody> {

    public static final MediaType c = MediaType.a("application/json; charset=UTF-8");
    /**
     * Must stay in step with the charset in the media type above, or the server would decode the
     * bytes wrongly.
     */
    public static final Charset d = Charset.forName("UTF-8");

    public final Gson a;
    public final TypeAdapter<T> b;


    public b(Gson gson, TypeAdapter<T> adapter) {
        a = gson;
        b = adapter;
    }


    @Override
    public RequestBody a(T value) throws IOException {
        Buffer buffer = new Buffer();

        Writer writer = new OutputStreamWriter(new g(buffer), d);
        Gson _gson = a;
        JsonWriter jsonWriter = new JsonWriter(writer);
        // The prefix goes straight to the writer, ahead of any JSON, so it opens the body.
        if(_gson.g) {
            writer.write(")]}'\n");
        }
        if(_gson.h_3) {
            // Formatting is set before the adapter runs, so it covers the whole document.
            jsonWriter.d_4 = "  ";
            jsonWriter.e = ": ";
        }
        jsonWriter.i = _gson.f;

        b.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter. Reading the buffer before this could miss bytes
        // it still holds.
        jsonWriter.close();
        return RequestBody.a_4.create(c, buffer.b());
    }

}
