/*
 * Loads whole byte sources into newly allocated direct ByteBuffers. Asset and raw-resource loaders
 * open a stream and hand it to fromInputStream, which drains it into memory. fromFile reads a file
 * of known length, and every path ends in fromByteArray, which copies the bytes into the direct
 * buffer.
 */
package com.yandex.runtime;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferUtils {

    /**
     * The stream opened here is closed by fromInputStream.
     */
    public static ByteBuffer fromAsset(AssetManager assetManager, String assetName) throws IOException {
        return fromInputStream(assetManager.open(assetName));
    }

    public static ByteBuffer fromByteArray(byte[] buffer) {
        final ByteBuffer direct = ByteBuffer.allocateDirect(buffer.length);
        direct.put(buffer);
        return direct;
    }

    public static ByteBuffer fromFile(String fileName) throws IOException {
        final File file = new File(fileName);
        final FileInputStream fs = new FileInputStream(file);
        final DataInputStream ds = new DataInputStream(fs);
        try {
            // The array is sized from the file length, so readFully throws EOFException if the
            // file ends sooner.
            final byte[] data = new byte[(int) file.length()];
            ds.readFully(data);
            return fromByteArray(data);
        } finally {
            fs.close();
        }
    }

    public static ByteBuffer fromInputStream(InputStream is) throws IOException {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // Reads in 16 KiB chunks until read returns -1, and closes the stream in finally even
            // when reading fails.
            byte[] buffer = new byte[16384];
            for (int len; (len = is.read(buffer, 0, buffer.length)) != -1; )
                os.write(buffer, 0, len);
            os.flush();
            return fromByteArray(os.toByteArray());
        } finally {
            is.close();
        }
    }

    public static ByteBuffer fromResource(Resources r, int resourceId) throws IOException {
        return fromInputStream(r.openRawResource(resourceId));
    }
}
