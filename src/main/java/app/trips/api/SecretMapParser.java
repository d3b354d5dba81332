/*
 * Decrypts an HTTP response and parses the plaintext JSON into a HashMap, used as a one-argument
 * function through the shared INSTANCE. The response, passed through f.a, and its SecretVersion
 * header go to the core decryptor. If decryption returns null, or parsing throws any exception,
 * the caller gets null instead of an error.
 */
package app.trips.api;

import java.util.HashMap;

import app.api.CoreService;

import d.i.a.b.e.r.f;
import com.jsoniter.JsonIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

public final class SecretMapParser extends Lambda implements Function1 {
    public static final SecretMapParser INSTANCE = new SecretMapParser();

    public SecretMapParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Response httpResponse = (Response) obj;
        // Stays null unless both decryption and parsing succeed.
        Object result = null;
        if (httpResponse == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        byte[] decrypt = CoreService.instance.getDecryptor().decrypt(f.a(httpResponse), httpResponse.header("SecretVersion"));
        if (decrypt != null) {
            try {
                com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder().omitDefaultValue(true).escapeUnicode(false);
                result = JsonIterator.deserialize(builder.build(), decrypt, HashMap.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
