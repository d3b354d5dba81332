/*
 * Decodes an encrypted HTTP response into a List. Each call decrypts the value f.a returns for the
 * response with CoreService.instance's decryptor, using the SecretVersion header, and then
 * deserializes the bytes with jsoniter. Null decrypted bytes or a decoding exception yield null.
 * The three shared instances, modes 0 to 2, run the same steps.
 */
package unnamed;

import app.api.CoreService;
import d.i.a.b.e.r.f;
import com.jsoniter.spi.Config;
import com.jsoniter.JsonIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Response;

import java.util.List;

public final class SecretListDecoder extends Lambda implements Function1 {
   public static final SecretListDecoder defaultDecoder = new SecretListDecoder(0);
   public static final SecretListDecoder alternateDecoder = new SecretListDecoder(1);
   public static final SecretListDecoder fallbackDecoder = new SecretListDecoder(2);
   /**
    * Selects one of three identical branches; any other value makes invoke throw a
    * NullPointerException.
    */
   public final int mode;

   public SecretListDecoder(int mode) {
      super(1);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object arg) {
      int i = this.mode;
      byte[] secretBytes;
      switch(i) {
         case 0: {
            Response response = (Response)arg;
            // A null response is reported by Intrinsics under the name $receiver, which throws
            // before anything is decrypted.
            if (response == null) {
               Intrinsics.checkNotNullParameter(null, "$receiver");
               throw null;
            } else {
               // The decrypt call sits outside the try, so any exception it throws reaches the
               // caller instead of becoming null. OkHttp's header lookup returns null when
               // SecretVersion is absent, and that null is passed on to decrypt.
               secretBytes = CoreService.instance.getDecryptor().decrypt(f.a(response), response.header("SecretVersion"));
               Object decoded = null;

               try {
                  if (secretBytes != null) {
                     Config.Builder builderL = new Config.Builder();
                     builderL.omitDefaultValue(true);
                     builderL.escapeUnicode(false);
                     // A new jsoniter Config, with omitDefaultValue on and escapeUnicode off, is
                     // built on every call.
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, List.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         case 1: {
            Response response = (Response)arg;
            if (response == null) {
               Intrinsics.checkNotNullParameter(null, "$receiver");
               throw null;
            } else {
               secretBytes = CoreService.instance.getDecryptor().decrypt(f.a(response), response.header("SecretVersion"));
               Object decoded = null;

               try {
                  if (secretBytes != null) {
                     Config.Builder builderL = new Config.Builder();
                     builderL.omitDefaultValue(true);
                     builderL.escapeUnicode(false);
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, List.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         case 2: {
            Response response = (Response)arg;
            if (response == null) {
               Intrinsics.checkNotNullParameter(null, "$receiver");
               throw null;
            } else {
               secretBytes = CoreService.instance.getDecryptor().decrypt(f.a(response), response.header("SecretVersion"));
               Object decoded = null;

               try {
                  if (secretBytes != null) {
                     Config.Builder builderL = new Config.Builder();
                     builderL.omitDefaultValue(true);
                     builderL.escapeUnicode(false);
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, List.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         default:
            throw null;
      }
   }
}
