/*
 * Reads the EXIF orientation from encoded image bytes and, when that orientation calls for
 * rotation or mirroring, decodes the bytes and returns a new bitmap turned upright. The shared
 * instance holds no state. The orientation is read from a stream over the array, the stream is
 * closed, and only then is the full image decoded from the same array. A null result means no
 * change is needed or something failed.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;

import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

public final class ExifRotator {
    public static final ExifRotator instance = new ExifRotator();

    // Decodes the image rotated by its EXIF orientation; returns null when the orientation
    // records neither rotation nor mirroring, or when anything fails.
    public final Bitmap decodeRotated(byte[] source) {
        Intrinsics.checkParameterIsNotNull(source, "source");

        ByteArrayInputStream stream;
        try {
            stream = new ByteArrayInputStream(source);
        } catch (Throwable t) {
            f.b(t);
            return null;
        }

        int degrees;
        boolean mirror;
        int orientation;

        try {
            ExifInterface exif = new ExifInterface(stream);
            // A missing orientation tag reads as ORIENTATION_NORMAL, which leads to a null result.
            orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
        } catch (Throwable t) {
            // On a read failure the stream is closed with the error attached and the error is
            // rethrown into the inner catch, so the method returns null.
            try {
                kotlin.io.CloseableKt.closeFinally(stream, t);
                throw t;
            } catch (Throwable e) {
                f.b(e);
                return null;
            }
        }

        // Maps EXIF orientations to degrees. Values outside 1–8 count as no rotation.
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                degrees = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }

        // Mirroring applies to the four flip orientations only; for example ORIENTATION_TRANSPOSE
        // gives degrees 90 with mirror true.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                mirror = true;
                break;
            default:
                mirror = false;
        }

        try {
            kotlin.io.CloseableKt.closeFinally(stream, null);
            boolean transform;
            // Only an orientation that changes the image goes on. ORIENTATION_NORMAL, an unknown
            // value or a missing tag give degrees 0 and no mirror, so the caller gets null instead
            // of a bitmap.
            if (degrees != 0) {
                transform = true;
            } else {
                transform = mirror;
            }

            if (!transform) {
                return null;
            }

            Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
            Matrix matrix = new Matrix();
            // Rotation is applied first and the horizontal flip second, both post-concatenated.
            // For example, ORIENTATION_FLIP_VERTICAL becomes a 180-degree turn followed by a
            // left-right mirror.
            matrix.postRotate((float) degrees);
            if (mirror) {
                matrix.postScale(-1f, 1f);
            }

            // decodeByteArray returns null for bytes it cannot decode; this check then throws, and
            // the catch below turns that into a null result.
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            // The filter flag smooths resampled pixels. The decoded bitmap is recycled after the
            // transformed one is made, so only the returned bitmap stays usable.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return rotated;
        } catch (Throwable t) {
            f.b(t);
            return null;
        }
    }
}
