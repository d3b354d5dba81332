/*
 * Turns an encrypted OkHttp Response into an ApiResult. The payload is decrypted with
 * CoreService's second decryptor, keyed by the SecretVersion header, and the plaintext is then
 * deserialized with jsoniter. The method returns null when decryption yields nothing or parsing
 * throws.
 */
package app.chat.mapper;

import app.api.ApiResult;
import app.api.CoreService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

public final class SecretLoader extends Lambda implements Function1 {
   public static final SecretLoader INSTANCE = new SecretLoader();

   public SecretLoader() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Response $receiver = (Response) o;
      Object result = null;
      if ($receiver == null) {
         Intrinsics.checkNotNullParameter(null, "$receiver");
         throw null;
      } else {
         CoreService core = CoreService.instance;
         byte[] encrypted = d.i.a.b.e.r.f.a($receiver);
         // OkHttp returns null for a missing header, so the decryptor may receive a null version.
         String secretId = $receiver.headers().get("SecretVersion");
         byte[] decrypted = core.getDecryptor2().decrypt(encrypted, secretId);
         // A null decryption result skips parsing, and result stays null.
         if (decrypted != null) {
            try {
               com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
               builder.omitDefaultValue(true);
               builder.escapeUnicode(false);
               result = com.jsoniter.JsonIterator.deserialize(builder.build(), decrypted, ApiResult.class);
            } catch (Exception e) {
               // an unreadable payload yields null
            }
         }
         return result;
      }
   }
}
