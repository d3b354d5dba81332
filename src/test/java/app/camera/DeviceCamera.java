package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraManager;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import app.JobHost;

/**
 * The device's back camera, which Robolectric lacks, for the barcode scanner's view (BarcodeView): the device has
 * the camera, the window gives the view's texture its surface, and the camera's preview frames show a code held in
 * front of it, frame after frame, as the lens would.
 */
public final class DeviceCamera {
    private DeviceCamera() {
    }

    /** The device has a back camera (before the scanner opens it). */
    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Holds the code before the scanner's camera, frame after frame, until the condition holds (30 s at most). */
    public static void hold(BarcodeView scanner, BarcodeFormat format, String text, BooleanSupplier until) throws Exception {
        if (!scanner.isPreviewActive()) {
            // the view lays its texture out once the camera's preview size is known, and the window gives it its surface
            TextureView texture = (TextureView) scanner.getChildAt(0);
            JobHost.waitFor(() -> scanner.getPreviewSize() != null && texture.getWidth() > 0 && !texture.isLayoutRequested());
            SurfaceTexture surface = new SurfaceTexture(0);
            texture.setSurfaceTexture(surface);
            texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
            JobHost.waitFor(scanner::isPreviewActive);
        }
        CameraManager manager = ReflectionHelpers.callInstanceMethod(scanner.getCameraInstance(), "getCameraManager");
        Camera camera = manager.getCamera();
        int width = manager.getPreviewSize().width;
        int height = manager.getPreviewSize().height;
        // the code fills the scanner's frame on a white ground (its luminance; the colour half of the frame grey)
        android.graphics.Rect inFrame = scanner.getPreviewFramingRect();
        BitMatrix code = new MultiFormatWriter().encode(text, format, inFrame.width(), inFrame.height());
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame[y * width + x] = (byte) (inFrame.contains(x, y) && code.get(x - inFrame.left, y - inFrame.top) ? 0 : 255);
            }
        }
        JobHost.waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return until.getAsBoolean();
        });
    }
}
