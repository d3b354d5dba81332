/*
 * Four shared one-argument functions with identical bodies turn an okhttp3 Response into a
 * Boolean. Each passes the value of d.i.a.b.e.r.f.a for the response, together with the response's
 * "SecretVersion" header, to the SecretDecryptor singleton. It then parses the decrypted bytes as
 * JSON with a freshly built jsoniter Config. A null response throws before decryption starts.
 */
package unnamed;

import d.app.mobile.client.core.data.crypto.SecretDecryptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Decodes an encrypted Boolean from a response; null when it is missing or cannot be read.
public final class SecretDecryptLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The four constants differ only in kind and all run the same steps, so any one of them can be
     * used wherever this conversion is needed.
     */
    public static final SecretDecryptLambda FIRST = new SecretDecryptLambda(0);
    public static final SecretDecryptLambda SECOND = new SecretDecryptLambda(1);
    public static final SecretDecryptLambda THIRD = new SecretDecryptLambda(2);
    public static final SecretDecryptLambda FOURTH = new SecretDecryptLambda(3);
    public final int kind;

    /**
     * super(1) marks the function as taking one argument.
     */
    public SecretDecryptLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                okhttp3.Response response = (okhttp3.Response) obj;
                // A null response throws through checkNotNullParameter under the name "$receiver",
                // so decryption never receives null.
                if (response == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                // okhttp's header returns null when "SecretVersion" is absent, and that null is
                // passed on to decrypt unchanged.
                byte[] bytes = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"));
                // value stays null unless both decryption and parsing succeed, which is how
                // missing or unreadable data becomes a null result.
                Object value = null;
                if (bytes != null) {
                    try {
                        // A new Config is built on every call; omitDefaultValue(true) and
                        // escapeUnicode(false) are set before build(), because the built config is
                        // what deserialize uses.
                        com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                        builder.omitDefaultValue(true);
                        builder.escapeUnicode(false);
                        // Any exception thrown while parsing is swallowed by the catch below,
                        // leaving value as null.
                        value = com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, Boolean.class);
                    } catch (Exception unused) {
                    }
                }
                // Callers get a Boolean or null and never a parsing exception; exceptions from
                // decrypt are outside the try and are not caught here.
                return value;
            // Kinds 1, 2 and 3 repeat kind 0 step for step, so a change to the decoding has to be
            // made in all four cases.
            case 1:
                okhttp3.Response response2 = (okhttp3.Response) obj;
                if (response2 == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                byte[] bytes2 = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response2), response2.header("SecretVersion"));
                Object value2 = null;
                if (bytes2 != null) {
                    try {
                        com.jsoniter.spi.Config.Builder builder2 = new com.jsoniter.spi.Config.Builder();
                        builder2.omitDefaultValue(true);
                        builder2.escapeUnicode(false);
                        value2 = com.jsoniter.JsonIterator.deserialize(builder2.build(), bytes2, Boolean.class);
                    } catch (Exception unused2) {
                    }
                }
                return value2;
            case 2:
                okhttp3.Response response3 = (okhttp3.Response) obj;
                if (response3 == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                byte[] bytes3 = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response3), response3.header("SecretVersion"));
                Object value3 = null;
                if (bytes3 != null) {
                    try {
                        com.jsoniter.spi.Config.Builder builder3 = new com.jsoniter.spi.Config.Builder();
                        builder3.omitDefaultValue(true);
                        builder3.escapeUnicode(false);
                        value3 = com.jsoniter.JsonIterator.deserialize(builder3.build(), bytes3, Boolean.class);
                    } catch (Exception unused3) {
                    }
                }
                return value3;
            case 3:
                okhttp3.Response response4 = (okhttp3.Response) obj;
                if (response4 == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                byte[] bytes4 = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response4), response4.header("SecretVersion"));
                Object value4 = null;
                if (bytes4 != null) {
                    try {
                        com.jsoniter.spi.Config.Builder builder4 = new com.jsoniter.spi.Config.Builder();
                        builder4.omitDefaultValue(true);
                        builder4.escapeUnicode(false);
                        value4 = com.jsoniter.JsonIterator.deserialize(builder4.build(), bytes4, Boolean.class);
                    } catch (Exception unused4) {
                    }
                }
                return value4;
            default:
                // Kinds outside 0 to 3 throw NullPointerException.
                throw null;
        }
    }
}
