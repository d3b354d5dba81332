/*
 * Decodes an encrypted HTTP response into an ApiResult. Each call decrypts the value f.a returns
 * for the response with CoreService.instance's decryptor, keyed by the response's SecretVersion
 * header, and deserializes the bytes with jsoniter. Null decrypted bytes or an exception while
 * decoding give null, but an exception from decrypt is not caught. The seven shared instances,
 * modes 0 to 6, run the same steps and differ only in mode.
 */
package unnamed;

import app.api.ApiResult;
import app.api.CoreService;
import d.i.a.b.e.r.f;
import com.jsoniter.spi.Config;
import com.jsoniter.JsonIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Response;

public final class SecretModelDecoder extends Lambda implements Function1 {
   /**
    * Seven shared instances, one per mode from 0 to 6. Since every mode decodes the same way, they
    * give the same result for the same response.
    */
   public static final SecretModelDecoder defaultType = new SecretModelDecoder(0);
   public static final SecretModelDecoder secondType = new SecretModelDecoder(1);
   public static final SecretModelDecoder thirdType = new SecretModelDecoder(2);
   public static final SecretModelDecoder fourthType = new SecretModelDecoder(3);
   public static final SecretModelDecoder fifthType = new SecretModelDecoder(4);
   public static final SecretModelDecoder sixthType = new SecretModelDecoder(5);
   public static final SecretModelDecoder seventhType = new SecretModelDecoder(6);
   /**
    * Fixed at construction. Only 0 to 6 are handled, and invoke throws a NullPointerException for
    * any other value.
    */
   public final int mode;

   public SecretModelDecoder(int mode) {
      super(1);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object arg) {
      int i = this.mode;
      // Declared once outside the switch and assigned in whichever branch runs.
      byte[] secretBytes;
      switch(i) {
         case 0: {
            Response response = (Response) arg;
            // A null response makes Intrinsics throw, naming the parameter $receiver, and nothing
            // is decrypted.
            if (response == null) {
               Intrinsics.checkNotNullParameter(null, "$receiver");
               throw null;
            } else {
               // Decryption takes the value f.a returns and the SecretVersion header. OkHttp's
               // header lookup returns null when the header is missing, and decrypt receives that
               // null unchanged.
               secretBytes = CoreService.instance.getDecryptor().decrypt(f.a(response), response.header("SecretVersion"));
               Object decoded = null;

               try {
                  // When decrypt returns null, the deserializer is skipped and decoded stays null,
                  // which is what gets returned.
                  if (secretBytes != null) {
                     Config.Builder builderL = new Config.Builder();
                     builderL.omitDefaultValue(true);
                     builderL.escapeUnicode(false);
                     // jsoniter maps the decrypted bytes straight onto ApiResult, and a fresh
                     // Config is built for every response.
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, ApiResult.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         // Mode 1 repeats mode 0 step for step. Any change to the decoding has to be made in each
         // of the seven branches to keep them alike.
         case 1: {
            Response response = (Response) arg;
            if (response == null) {
               Intrinsics.checkNotNullParameter(null, "$receiver");
               throw null;
            } else {
               // As in mode 0, an exception thrown by decrypt leaves before the try and reaches
               // the caller.
               secretBytes = CoreService.instance.getDecryptor().decrypt(f.a(response), response.header("SecretVersion"));
               Object decoded = null;

               try {
                  if (secretBytes != null) {
                     Config.Builder builderL = new Config.Builder();
                     builderL.omitDefaultValue(true);
                     builderL.escapeUnicode(false);
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, ApiResult.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         // Mode 2 applies the same null check, decryption and ApiResult decoding as mode 0.
         case 2: {
            Response response = (Response) arg;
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
                     // escapeUnicode(false) and omitDefaultValue(true) are set on the builder
                     // before build(), so the Config passed to deserialize carries both settings.
                     builderL.escapeUnicode(false);
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, ApiResult.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         // Mode 3 runs the same steps as mode 0, and the result is an ApiResult or null.
         case 3: {
            Response response = (Response) arg;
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
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, ApiResult.class);
                  }

                  // Returns decoded, which is null when no bytes came back from decrypt.
                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         // Mode 4 runs the same steps as mode 0.
         case 4: {
            Response response = (Response) arg;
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
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, ApiResult.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  // Swallows the exception, so the caller sees only null.
                  return null;
               }
            }
         }
         // Mode 5 runs the same steps as mode 0, including the uncaught path for decrypt failures.
         case 5: {
            Response response = (Response) arg;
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
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, ApiResult.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }

         // Mode 6 is the last handled mode and matches mode 0.
         case 6: {
            Response response = (Response) arg;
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
                     decoded = JsonIterator.deserialize(builderL.build(), secretBytes, ApiResult.class);
                  }

                  return decoded;
               } catch (Exception exception) {
                  return null;
               }
            }
         }
         default:
            // Reached for any mode outside 0 to 6; throw null raises a NullPointerException.
            throw null;
      }

   }
}
