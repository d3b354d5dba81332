/*
 * Decrypts byte arrays with AES in CBC mode with PKCS5 padding, choosing the key by a version
 * string. The instance initializer fills the key map for versions 0, 1 and 2 from VersionKeys and
 * builds the IV, and decrypt reuses both for each decryption.
 */
package app.keys;

import android.util.Base64;

import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {

    // Decrypts with the key registered for the version; returns the input unchanged when no key applies.
    public final byte[] decrypt(byte[] bytes, String version) {
        byte[] decryptedBytes = bytes;
        // A null input comes back as null.
        if (bytes != null) {
            if (!((version == null || kotlin.text.StringsKt.isBlank((CharSequence) version)) ? true : false) && keys.get(version) != null) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, keys.get(version), iv);
                    decryptedBytes = cipher.doFinal(bytes);
                } catch (Throwable ignoredThrowable) {
                    decryptedBytes = null;
                }
            }
        }

        return decryptedBytes;
    }

    public final HashMap<String, SecretKeySpec> keys;
    public final IvParameterSpec iv;

    {
        keys = new HashMap<>();

        for (String it : kotlin.collections.CollectionsKt.listOf(new String[]{"0", "1", "2"})) {
            String key = VersionKeys.INSTANCE.buildKey(it);
            // A version whose key is null gets no map entry, so decrypt leaves that version's data
            // as it is.
            if (key != null) {
                byte[] bytes = Base64.decode(key, 0);
                keys.put(it, new SecretKeySpec(bytes, "AES"));
            }
        }

        // All-zero IV.
        byte[] iv = new byte[16];
        this.iv = new IvParameterSpec(iv);
    }

}
