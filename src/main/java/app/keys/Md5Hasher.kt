package app.keys

import java.io.InputStream
import java.security.MessageDigest

/** The MD5 checksums the API asks for with uploaded files (feedback photos, chat media). */
object Md5Hasher {
    /** The MD5 of everything the stream still holds, as 32 lower-case hex digits. */
    @JvmStatic
    fun md5Hex(input: InputStream): String {
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

/** See [Md5Hasher.md5Hex]. */
fun InputStream.md5Hex(): String = Md5Hasher.md5Hex(this)
